/*
 * Checks the item-type rules of NewsBean and ActivityBean from their image fields. Each of three
 * beans is written to a Parcel and read back, and the test checks that every field survives and
 * that every byte written is read.
 */
package com.cz.zztoutiao.bean;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BeansTest {
    private static int newsType(String image, String bigImage) {
        NewsBean b = new NewsBean();
        b.image = image;
        b.bigImage = bigImage;
        return b.getItemType();
    }

    private static int activityType(String... tj) {
        ActivityBean b = new ActivityBean();
        b.tjImage1 = tj.length > 0 ? tj[0] : null;
        b.tjImage2 = tj.length > 1 ? tj[1] : null;
        b.tjImage3 = tj.length > 2 ? tj[2] : null;
        return b.getItemType();
    }

    /**
     * Rewinding to position 0 is needed before reading. The final check fails if the reader takes
     * fewer or more bytes than the writer wrote, which happens when the field lists differ.
     */
    private static <T extends Parcelable> T copy(T bean, Parcelable.Creator<T> creator) {
        Parcel p = Parcel.obtain();
        bean.writeToParcel(p, 0);
        p.setDataPosition(0);
        T out = creator.createFromParcel(p);
        assertEquals("all bytes read", p.dataSize(), p.dataPosition());
        p.recycle();
        return out;
    }

    @Test
    public void itemTypes() {
        // News: three image parts with a bigImage give 2, and without one give 0. Two parts, or a
        // trailing empty third part as in "a|b|", give 1.
        assertEquals(2, newsType("a|b|c", "big"));
        assertEquals(0, newsType("a|b|c", null));
        assertEquals(1, newsType("a|b", ""));
        assertEquals(1, newsType("a|b|", null));
        // Activity: three non-empty tj images give 0, one image or an empty third gives 1, and
        // none gives 2.
        assertEquals(0, activityType("a", "b", "c"));
        assertEquals(1, activityType("a"));
        assertEquals(1, activityType("a", "b", ""));
        assertEquals(2, activityType());
    }

    @Test
    public void parcelRoundTrips() {
        ActivityBean child = new ActivityBean();
        child.title = "子活动";
        ActivityBean a = new ActivityBean();
        // Covers a nested list of child beans and a list of strings, besides plain fields.
        a.result = Collections.singletonList(child);
        a.avatars = Arrays.asList("/h1.jpg", "/h2.jpg");
        a.stime = 1735700000000L;
        a.status = 2;
        a.remarks = "备注";
        ActivityBean a2 = copy(a, ActivityBean.CREATOR);
        assertEquals("子活动", a2.result.get(0).title);
        assertEquals(a.avatars, a2.avatars);
        assertEquals(1735700000000L, a2.stime);
        assertEquals(2, a2.status);
        assertEquals("备注", a2.remarks);

        NewsBean item = new NewsBean();
        item.id = "c0-1";
        NewsBean n = new NewsBean();
        n.result = Collections.singletonList(item);
        n.hasNextPage = true;
        n.createDate = 1735700000000L;
        n.updateDateString = "2025-01-01";
        n.avatars = Collections.singletonList("/h.jpg");
        NewsBean n2 = copy(n, NewsBean.CREATOR);
        assertEquals("c0-1", n2.result.get(0).id);
        assertTrue(n2.hasNextPage);
        assertEquals(1735700000000L, n2.createDate);
        assertEquals("2025-01-01", n2.updateDateString);
        assertEquals(n.avatars, n2.avatars);

        WithdrawBean w = new WithdrawBean();
        w.isSelect = true;
        w.cash = "10";
        w.point = "1000";
        WithdrawBean w2 = copy(w, WithdrawBean.CREATOR);
        assertTrue(w2.isSelect);
        assertEquals("10", w2.cash);
        assertEquals("1000", w2.point);
    }
}
