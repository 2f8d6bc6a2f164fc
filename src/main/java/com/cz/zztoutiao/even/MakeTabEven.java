package com.cz.zztoutiao.even;

/**
 * Asks MakeFragment to show its second page.
 */
public class MakeTabEven {
}
