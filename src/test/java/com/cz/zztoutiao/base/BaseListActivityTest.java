/*
 * Screen fills BaseListActivity's abstract hooks: it records each page that is asked for and
 * merges the results it is fed. pull sends a drag gesture to the refresh layout. The test feeds
 * results by hand through onGetDataSuc and walks the paging rules: page 1 loads on setup, a full
 * page allows load-more, a short page stops it, an empty result does not advance the page, a pull
 * down resets to page 1 and replaces the data, and an empty refresh shows the empty view.
 */
package com.cz.zztoutiao.base;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.cz.zztoutiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseListActivityTest {
    /**
     * Public and static so Robolectric can create it as an activity; loadData only records, so
     * results must be delivered through onGetDataSuc.
     */
    public static class Screen extends BaseListActivity<String> {
        final List<Integer> pages = new ArrayList<>();
        final List<String> data = new ArrayList<>();

        @Override
        protected void loadData(int page, int pageSize) {
            pages.add(page);
        }

        @Override
        protected void bindData(boolean isRefresh, List<String> d) {
            // A refresh clears the data first; a null list adds nothing.
            if (isRefresh) data.clear();
            if (d != null) data.addAll(d);
        }

        @Override
        protected void bindRecyclerView(RecyclerView recLv) {
        }

        @Override
        protected List<String> getData() {
            return data;
        }
    }

    /**
     * Presses at y=300, then moves and releases at 300+dy, all with the same timestamp. A negative
     * dy drags upward, which loads more; a positive dy drags down, which refreshes.
     */
    private static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            MotionEvent ev = MotionEvent.obtain(t, t, e[0], 100, 300 + e[1] * dy, 0);
            layout.dispatchTouchEvent(ev);
            ev.recycle();
        }
    }

    private static List<String> items(int n) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add("item" + i);
        return list;
    }

    @Test
    public void pagesRefreshesLoadsMoreAndShowsEmptyView() {
        Screen s = Robolectric.buildActivity(Screen.class).setup().get();
        View empty = s.findViewById(R.id.layout_empty);
        assertEquals(Arrays.asList(1), s.pages);
        s.onGetDataSuc(items(10));
        assertEquals(View.GONE, empty.getVisibility());
        // Ten items make a full page, so dragging up asks for page 2.
        pull(s.refreshLayout, -200);
        assertEquals(Arrays.asList(1, 2), s.pages);
        s.onGetDataSuc(items(3));
        assertEquals(13, s.data.size());
        pull(s.refreshLayout, -200);
        // The last page held 3 items, fewer than 10, so the drag must not ask again.
        assertEquals("no more data under 10", 2, s.pages.size());
        s.onLoadMore(s.refreshLayout);
        s.onGetDataSuc(Collections.<String>emptyList());
        s.onLoadMore(s.refreshLayout);
        // onLoadMore called directly asks for page 3. The empty answer leaves the page unchanged,
        // so the next call asks for page 3 again: [1, 2, 3, 3].
        assertEquals("page advances only on non-empty results", Arrays.asList(1, 2, 3, 3), s.pages);
        // The empty load-more leaves the 13 items in place, so the empty view stays hidden.
        assertEquals(View.GONE, empty.getVisibility());
        pull(s.refreshLayout, 200);
        // The downward drag is the fifth request and must restart at page 1.
        assertEquals(1, (int) s.pages.get(4));
        s.onGetDataSuc(items(2));
        assertEquals(items(2), s.data);
        s.onRefresh(s.refreshLayout);
        s.onGetDataSuc(Collections.<String>emptyList());
        // A refresh that returns nothing leaves no data, so the empty view shows.
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
