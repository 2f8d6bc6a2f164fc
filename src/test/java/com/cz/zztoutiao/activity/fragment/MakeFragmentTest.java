/*
 * Checks the banner and marquee on MainActivity's MakeFragment page against the backend's banner
 * list. The test puts a type 5 banner with an empty pic at the front of the list. It expects the
 * banner to show only the existing type 5 entries, so that tapping the visible page opens that
 * entry's own link. The added entry is always removed in finally because the list lives on the
 * shared backend. The marquee must flip only while the activity is started.
 */
package com.cz.zztoutiao.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cz.zztoutiao.Accounts;
import com.cz.zztoutiao.MainActivity;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.activity.WebViewActivity;
import com.cz.zztoutiao.backend.BackendServer;
import com.cz.zztoutiao.device.Device;
import com.google.gson.JsonObject;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MakeFragmentTest {

    @Test
    public void bannerShowsTitlesAndOpensTheCurrentPagesLinkAndMarqueeFlipsWhileStarted() {
        BackendServer backend = Device.connect();
        Accounts.signUp(backend, "");
        List<JsonObject> type5 = new ArrayList<>();
        JsonObject noPic = new JsonObject();
        synchronized (backend) {
            // Collects the type 5 banners before the extra entry goes in, so type5 holds exactly
            // what the banner should show, in order.
            backend.banners.stream().filter(b -> b.get("type").getAsString().equals("5")).forEach(type5::add);
            noPic.addProperty("type", "5");
            noPic.addProperty("pic", "");
            noPic.addProperty("name", "无图");
            noPic.addProperty("linkurl", "https://www.newsapp.example/act/nopic.html");
            // Inserted at index 0 so that, if the picture-less entry were kept as a page, every
            // later index would shift by one.
            backend.banners.add(0, noPic);
        }
        try {
            bannerIndexesTheBannersShown(type5);
        } finally {
            synchronized (backend) {
                backend.banners.remove(noPic);
            }
        }
    }

    private void bannerIndexesTheBannersShown(List<JsonObject> type5) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(1);
        View make = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MakeFragment).findFirst().get().getView();
        Banner banner = make.findViewById(R.id.banner);
        // The Banner's first child is the ViewPager that holds its pages.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        Device.waitFor(() -> pages.getAdapter() != null);
        // The page count equals the original type 5 entries, so the added entry is not among the
        // pages.
        assertEquals(type5.size(), pages.getAdapter().getCount());
        // Device.texts yields only the title of the page shown, here the first type 5 entry.
        assertEquals(List.of(type5.get(0).get("name").getAsString()), Device.texts(banner));
        pages.setCurrentItem(1, false);
        assertEquals(List.of(type5.get(1).get("name").getAsString()), Device.texts(banner));
        // Lets the page change settle before looking for the page at the current scroll position.
        Device.settle(50);
        // The child whose left edge equals the pager's scroll offset is the page on screen, and
        // only that page is clicked.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) pages.getChildAt(i).performClick();
        }
        Intent web = HomeFragmentTest.nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The started link must be the second entry's, the one now on screen.
        assertEquals(type5.get(1).get("linkurl").getAsString(), web.getStringExtra("url"));

        MarqueeView marquee = make.findViewById(R.id.marqueeView);
        // Pausing and stopping halts the marquee's flipping, and starting again resumes it.
        controller.pause().stop();
        assertFalse(marquee.isFlipping());
        controller.start();
        assertTrue(marquee.isFlipping());
    }
}
