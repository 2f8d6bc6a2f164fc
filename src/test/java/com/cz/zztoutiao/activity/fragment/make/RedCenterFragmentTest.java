/*
 * Opens the red packet centre on the main pager's second page and waits until its fragment is
 * attached and the packets have loaded. Each of the nine image slots opens either DialogActivity,
 * with type and point extras, or WebViewActivity, with a url. The tap helper reduces that outcome
 * to a short string. The second test changes packet p3 on the backend, pulls to refresh, and
 * expects slot 3 to lead somewhere else.
 */
package com.cz.zztoutiao.activity.fragment.make;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.cz.zztoutiao.Accounts;
import com.cz.zztoutiao.MainActivity;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.activity.DialogActivity;
import com.cz.zztoutiao.activity.WebViewActivity;
import com.cz.zztoutiao.backend.BackendServer;
import com.cz.zztoutiao.device.Device;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RedCenterFragmentTest {
    /**
     * Slot n maps to SLOTS[n - 1], so the order must match slots 1 to 9.
     */
    private static final int[] SLOTS = {R.id.iv_red1, R.id.iv_red2, R.id.iv_red3, R.id.iv_red4,
            R.id.iv_red5, R.id.iv_red6, R.id.iv_red7, R.id.iv_red8, R.id.iv_red9};
    private BackendServer backend;
    private RedCenterFragment centre;

    @Before
    public void setUp() {
        backend = Device.connect();
        Accounts.signUp(backend, "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        Device.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getChildFragmentManager().getFragments().stream()
                        .anyMatch(c -> c instanceof RedCenterFragment && (centre = (RedCenterFragment) c) != null)));
        // Without this wait the slots would be tapped before any packet is bound to them.
        Device.waitFor(() -> !centre.redPacketBeanList.isEmpty());
    }

    /** Taps slot n (1..9) and returns "Class type point" or "Class url" of what it opened. */
    private String tap(int n) {
        shadowOf(Looper.getMainLooper()).idle();
        centre.getView().findViewById(SLOTS[n - 1]).performClick();
        Intent[] next = new Intent[1];
        // Polls until a start is recorded, keeping the intent in the one-slot array.
        Device.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Strips the package, so ".activity.DialogActivity" becomes "DialogActivity".
        String name = next[0].getComponent().getShortClassName().replaceAll(".*\\.", "");
        // Missing extras fall back to type 99 and point 0, so a 99 in a result means no type was
        // sent.
        return name.equals("WebViewActivity") ? name + " " + next[0].getStringExtra("url")
                : name + " " + next[0].getIntExtra("type", 99) + " " + next[0].getIntExtra("point", 0);
    }

    @Test
    public void eachSlotOpensItsPacketsOutcome() {
        // One outcome per slot. Slot 1, "DialogActivity 0 20", means type 0 with 20 points; slot 6
        // opens a web page instead.
        String[] expected = {"DialogActivity 0 20", "DialogActivity -1 0", "DialogActivity 24 0",
                "DialogActivity -5 0", "DialogActivity 23 0", "WebViewActivity https://www.newsapp.example/act/p6.html",
                "DialogActivity 0 100", "DialogActivity 24 0", "DialogActivity 23 0"};
        for (int n = 1; n <= 9; n++) {
            assertEquals("slot " + n, expected[n - 1], tap(n));
        }
    }

    @Test
    public void pullToRefreshReloadsThePackets() {
        JsonObject p3;
        synchronized (backend) {
            p3 = backend.packets.stream().filter(p -> p.get("id").getAsString().equals("p3")).findFirst().get();
            // Changed under the backend's lock, and set back to 0 in finally so later tests on
            // this backend see p3 as it was.
            p3.addProperty("status", 2);
        }
        try {
            SmartRefreshLayout refresh = centre.getView().findViewById(R.id.refreshLayout);
            refresh.autoRefresh();
            Device.waitFor(() -> !refresh.isRefreshing());
            // Before the refresh, slot 3 gave type 24 (see the first test); after reloading with
            // status 2 it must give 23.
            assertEquals("DialogActivity 23 0", tap(3));
        } finally {
            synchronized (backend) {
                p3.addProperty("status", 0);
            }
        }
    }
}
