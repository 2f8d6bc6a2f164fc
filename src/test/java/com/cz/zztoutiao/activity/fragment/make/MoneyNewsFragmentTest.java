/*
 * Opens the second page of the main pager, then the second page of MakeFragment's own pager, where
 * a list of challenges is shown. It snapshots the backend's challenges and waits until the list
 * holds the same number. Each row's texts are checked against its challenge's fields, and a click
 * must open SearchNoticesActivity only for status 1. Finally every OkGo request is made to fail,
 * and the test checks that a pull-to-refresh still finishes.
 */
package com.cz.zztoutiao.activity.fragment.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cz.zztoutiao.Accounts;
import com.cz.zztoutiao.MainActivity;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.activity.SearchNoticesActivity;
import com.cz.zztoutiao.activity.fragment.MakeFragment;
import com.cz.zztoutiao.backend.BackendServer;
import com.cz.zztoutiao.bean.ActivityBean;
import com.cz.zztoutiao.device.Device;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoneyNewsFragmentTest {

    @Test
    public void rowsShowTheChallengesAndOnlyAnOngoingOneOpens() {
        BackendServer backend = Device.connect();
        Accounts.signUp(backend, "");
        List<JsonObject> challenges;
        // Copied under the backend's lock, as the tests do for every access to its state, so the
        // list is a stable snapshot while the checks run.
        synchronized (backend) {
            challenges = new ArrayList<>(backend.challenges);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        // Only fragments of the outer manager are searched; the challenge list lives in
        // MakeFragment's view, under its own pager.
        View make = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MakeFragment).findFirst().get().getView();
        ((ViewPager) make.findViewById(R.id.pager)).setCurrentItem(1);
        RecyclerView list = make.findViewById(R.id.rec_lv);
        Device.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == challenges.size());

        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        // Indexed by the status field, 0 to 3. For example, status 1 shows "进行中", which is also
        // the only status whose row opens a screen.
        String[] badges = {"待开始", "进行中", "待开奖", "已开奖"};
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (int i = 0; i < challenges.size(); i++) {
            JsonObject c = challenges.get(i);
            list.scrollToPosition(i);
            // Gives the list time to bind the row just scrolled to before its view holder is
            // fetched.
            Device.settle(20);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Expected texts in view order: title, remarks, start and end joined by "至", total
            // followed by "已参与", then the status badge. A challenge with total 5, for example,
            // shows "5已参与".
            assertEquals(List.of(c.get("title").getAsString(), c.get("remarks").getAsString(),
                    format.format(c.get("stime").getAsLong()) + "至" + format.format(c.get("etime").getAsLong()),
                    c.get("total").getAsString() + "已参与", badges[c.get("status").getAsInt()]), Device.texts(row));
            // Runs all pending main-looper work before the click, so nothing queued earlier lands
            // between the click and the intent check.
            shadowOf(Looper.getMainLooper()).idle();
            row.performClick();
            Device.settle(20);
            Intent next = app.getNextStartedActivity();
            if (c.get("status").getAsInt() != 1) {
                // A click on a row that is not ongoing must start nothing, so the queue yields
                // null.
                assertNull(next);
            } else {
                assertEquals(SearchNoticesActivity.class.getName(), next.getComponent().getClassName());
                ActivityBean opened = next.getParcelableExtra("activity");
                assertEquals(c.get("id").getAsString(), opened.id);
            }
        }

        // The list's direct parent is taken to be the refresh layout.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        OkHttpClient online = OkGo.getInstance().getOkHttpClient();
        // The interceptor throws on every request, so the refresh below fails as if offline; the
        // test checks that the refresh indicator still stops.
        OkGo.getInstance().setOkHttpClient(online.newBuilder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        try {
            assertTrue(refresh.autoRefresh());
            Device.waitFor(() -> !refresh.isRefreshing());
        } finally {
            // Restored in finally because OkGo.getInstance() is process-wide, and a failing client
            // left in place would break every later request.
            OkGo.getInstance().setOkHttpClient(online);
        }
    }
}
