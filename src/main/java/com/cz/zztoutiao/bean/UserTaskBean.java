/*
 * Pairs a task id string with an integer status and has no behaviour.
 */
package com.cz.zztoutiao.bean;

public class UserTaskBean {
    public String taskid;
    public int status;
}
