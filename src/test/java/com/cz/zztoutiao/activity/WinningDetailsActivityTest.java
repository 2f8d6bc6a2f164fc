/*
 * Opens WinningDetailsActivity as a freshly signed-up user and checks its toolbar title and its
 * three tab labels. It also checks that each ViewPager page is a NewsFragment whose list fills
 * with the two rows the backend returns.
 */
package com.cz.zztoutiao.activity;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.cz.zztoutiao.Accounts;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.activity.fragment.NewsFragment;
import com.cz.zztoutiao.device.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WinningDetailsActivityTest {
    @Before
    public void setUp() {
        // The user is created only for its side effect on the backend and app; the returned record
        // is not needed.
        Accounts.signUp(Device.connect(), "");
    }

    @Test
    public void threeTabsEachLoadANewsList() {
        WinningDetailsActivity activity = Robolectric.buildActivity(WinningDetailsActivity.class).setup().get();
        assertTrue(Device.texts(activity.findViewById(R.id.common_toolbar)).contains("中奖详情"));
        // Device.texts gathers the tab bar's texts in order, so the labels must appear in exactly
        // this sequence.
        assertEquals(Arrays.asList("中奖", "未中奖", "待开奖"), Device.texts(activity.findViewById(R.id.tabs)));
        ViewPager pager = activity.findViewById(R.id.pager);
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertTrue(page instanceof NewsFragment);
            // Each page's list loads asynchronously, and the wait ends once its adapter holds
            // exactly two rows.
            Device.waitFor(() -> page.getView() != null
                    && ((RecyclerView) page.getView().findViewById(R.id.rec_lv)).getAdapter().getItemCount() == 2);
        }
    }
}
