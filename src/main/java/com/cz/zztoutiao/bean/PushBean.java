/*
 * Declares an empty class with no fields or methods.
 */
package com.cz.zztoutiao.bean;

public class PushBean {
}
