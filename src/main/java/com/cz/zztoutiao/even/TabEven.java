/*
 * Posting one with type 1 moves the main pager to page 1.
 */
package com.cz.zztoutiao.even;

/**
 * Asks MainActivity to show a tab: 0 home, 1 make.
 */
public class TabEven {
    public int type;
}
