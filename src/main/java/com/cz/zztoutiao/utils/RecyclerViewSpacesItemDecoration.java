/*
 * Gives every item the same four offsets, read from the shared map at each layout pass.
 */
package com.cz.zztoutiao.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * Item offsets from the keys top_decoration, bottom_decoration, left_decoration and
 * right_decoration (pixels).
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final HashMap<String, Integer> spaces;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> spaces) {
        // The caller's map is kept, not copied, so later changes to it show at the next layout.
        this.spaces = spaces;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // All four keys must be present: a missing one unboxes null and throws
        // NullPointerException.
        outRect.top = spaces.get("top_decoration");
        outRect.bottom = spaces.get("bottom_decoration");
        outRect.left = spaces.get("left_decoration");
        outRect.right = spaces.get("right_decoration");
    }
}
