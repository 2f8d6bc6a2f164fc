/*
 * Robolectric tests for the news list fragment. The first test drives the real main activity and
 * finds the visible news fragment among the home fragment's child fragments. It waits for a first
 * page of ten rows, checks each row's layout against its item type, and checks that tapping an
 * article or an ad starts WebViewActivity with different extras. It then scrolls to the bottom to
 * load a short second page, after which loading must stop. The second test hosts a fragment for
 * category 99 on its own and expects its empty view.
 */
package com.cz.zztoutiao.activity.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cz.zztoutiao.Accounts;
import com.cz.zztoutiao.MainActivity;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.activity.WebViewActivity;
import com.cz.zztoutiao.device.Device;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    @Before
    public void setUp() {
        // Runs before each test, so both tests load their lists through a connected backend with a
        // signed-up account.
        Accounts.signUp(Device.connect(), "");
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for a row that is not
     * laid out yet, so the wait covers the layout pass.
     */
    private static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        Device.waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Returns the next intent recorded by Robolectric's shadow application, which is null if the
     * click started nothing; each call takes one intent off that queue.
     */
    private static Intent tap(RecyclerView rv, int i) {
        row(rv, i).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeListPagesShowsRowsByTypeAndOpensArticles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment[] news = new Fragment[1];
        // Searched again on every poll because the child fragments attach later. Only the fragment
        // with the user-visible hint and a view counts, which picks the current tab. The one-slot
        // array lets the lambda store its find.
        Device.waitFor(() -> {
            for (Fragment home : main.getSupportFragmentManager().getFragments())
                if (home instanceof HomeFragment)
                    for (Fragment f : home.getChildFragmentManager().getFragments())
                        if (f instanceof NewsFragment && f.getUserVisibleHint() && f.getView() != null) news[0] = f;
            return news[0] != null;
        });
        RecyclerView rv = news[0].getView().findViewById(R.id.rec_lv);
        // The first page must hold exactly ten items before any row is checked.
        Device.waitFor(() -> rv.getAdapter().getItemCount() == 10);

        View three = row(rv, 0);
        assertNotNull(three.findViewById(R.id.iv_three));
        // Formatted in the JVM's default time zone, as the adapter is expected to do, so the
        // assertion holds in any zone.
        assertEquals(new SimpleDateFormat("MM-dd HH:mm").format(new Date(1735700000000L)),
                ((TextView) three.findViewById(R.id.tv_sub)).getText().toString());
        View one = row(rv, 1);
        assertNull(one.findViewById(R.id.iv_three));
        assertTrue(Device.texts(one).contains("冬季养生&饮食指南"));
        assertEquals(2, rv.getAdapter().getItemViewType(2));
        TextView adSub = row(rv, 3).findViewById(R.id.tv_sub);
        // The ad row shows an empty subtitle, but index 0 of getCompoundDrawables (the left
        // drawable) must be set.
        assertEquals("", adSub.getText().toString());
        assertNotNull(adSub.getCompoundDrawables()[0]);

        Intent article = tap(rv, 0);
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("c0-1", article.getStringExtra("news_id"));
        assertEquals("城市地铁新线今日开通", article.getStringExtra("url_title"));
        // An article opens by id and title with no url, while the ad at row 3 carries a url and
        // is_ad=true.
        assertFalse(article.hasExtra("url"));
        Intent ad = tap(rv, 3);
        assertEquals("https://www.newsapp.example/ad/1.html", ad.getStringExtra("url"));
        assertTrue(ad.getBooleanExtra("is_ad", false));

        SmartRefreshLayout refresh = news[0].getView().findViewById(R.id.refreshLayout);
        // Scrolling far past the end triggers load-more; 12 items means the page of ten plus a
        // second page of two.
        rv.scrollBy(0, 100000);
        Device.waitFor(() -> rv.getAdapter().getItemCount() == 12 && !refresh.isLoading());
        // The second page had fewer than ten rows, so scrolling to the end again must not start
        // another load.
        rv.scrollBy(0, 100000);
        assertFalse("no more data after a short page", refresh.isLoading());
    }

    @Test
    public void categoryWithoutArticlesShowsEmptyView() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewsFragment news = NewsFragment.newInstance(99);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        // Added directly, with no pager, so nothing else sets the user-visible hint that the first
        // test uses to mark the active fragment.
        news.setUserVisibleHint(true);
        View empty = news.getView().findViewById(R.id.layout_empty);
        Device.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) news.getView().findViewById(R.id.rec_lv)).getAdapter().getItemCount());
    }
}
