// Replacement for the MarqueeView library: flips through lines of text.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows one line at a time and moves to the next every 3 seconds while flipping.
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed at 3 seconds, and layout attributes are not read, unlike MarqueeView, which takes
        // interval, text size and colour from them.
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    /**
     * Replaces the lines with the given ones and starts flipping.
     */
    public void startWithList(List<? extends CharSequence> lines) {
        removeAllViews();
        for (CharSequence line : lines) {
            TextView textView = new TextView(getContext());
            textView.setText(line);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        startFlipping();
    }
}
