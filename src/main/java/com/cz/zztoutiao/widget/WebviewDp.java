/*
 * Adds nothing to WebView; layout inflation calls the two-argument constructor.
 */
package com.cz.zztoutiao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The article WebView, usable from layouts.
 */
public class WebviewDp extends WebView {

    public WebviewDp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
