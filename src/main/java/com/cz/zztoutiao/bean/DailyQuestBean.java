/*
 * Holds a name and an integral value, both as strings.
 */
package com.cz.zztoutiao.bean;

public class DailyQuestBean {
    public String name;
    public String integral;
}
