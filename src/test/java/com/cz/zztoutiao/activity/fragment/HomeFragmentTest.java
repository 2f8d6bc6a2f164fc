/*
 * Tests the red packet icon on MainActivity's home page, whose action depends on the type field of
 * the backend's main config. Each tap sets that type, opens a new MainActivity, waits for its
 * loading dialog to close and taps the icon. setUp keeps a deep copy of the config, and restore
 * puts the original type back after every test because the config lives on the shared backend.
 * nextStarted is package-visible and is also used by MakeFragmentTest.
 */
package com.cz.zztoutiao.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cz.zztoutiao.Accounts;
import com.cz.zztoutiao.MainActivity;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.activity.DailyQuestActivity;
import com.cz.zztoutiao.activity.DialogActivity;
import com.cz.zztoutiao.activity.WebViewActivity;
import com.cz.zztoutiao.backend.BackendServer;
import com.cz.zztoutiao.device.Device;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private BackendServer backend;
    private BackendServer.User user;
    private JsonObject saved;

    @Before
    public void setUp() {
        backend = Device.connect();
        user = Accounts.signUp(backend, "");
        // A deep copy, so later changes to mainCfg leave the saved values for restore and for the
        // expected point and link untouched.
        saved = backend.mainCfg.deepCopy();
    }

    @After
    public void restore() {
        setType(saved.get("type").getAsInt());
    }

    private void setType(int type) {
        // Writes take the backend's lock, the same lock used for its other shared state.
        synchronized (backend) {
            backend.mainCfg.addProperty("type", type);
        }
    }

    /** Opens Main with the config of this type, taps the red packet once the config is in. */
    private MainActivity tapPacket(int type) {
        setType(type);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loading dialog closing is taken to mean the config has arrived, so the tap acts on
        // this type.
        Device.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        main.findViewById(R.id.iv_pack).performClick();
        return main;
    }

    static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // Polls until an activity start is queued and stores it in a one-element array, because
        // the lambda cannot assign a local. Reading removes the intent from the queue.
        Device.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Counts click records of kind main that belong to this test's user, under the backend's lock.
     */
    private long mainClicks() {
        synchronized (backend) {
            return backend.clicks.stream().filter(c -> c.get("kind").getAsString().equals("main")
                    && c.get("userId").getAsString().equals(user.id)).count();
        }
    }

    @Test
    public void tapReportsTheClickOpensThePointsDialogAndHidesTheIcon() {
        MainActivity main = tapPacket(3);
        Intent intent = nextStarted();
        assertEquals(DialogActivity.class.getName(), intent.getComponent().getClassName());
        // Type 3 opens DialogActivity as type 0, with the config's point value and the red text
        // set to the OK label. The -9 default cannot match by accident.
        assertEquals(0, intent.getIntExtra("type", -9));
        assertEquals(saved.get("point").getAsInt(), intent.getIntExtra("point", 0));
        assertEquals("确定", intent.getStringExtra("red"));
        // Exactly one main click is reported, and the icon hides after the reward.
        assertEquals(1, mainClicks());
        assertEquals(View.GONE, main.findViewById(R.id.iv_pack).getVisibility());

        // Paid once: a second tap shows the server's refusal, no points dialog.
        tapPacket(3);
        Device.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该红包已领取", ShadowToast.getTextOfLatestToast());
        // The refusal starts no activity and reports no further click.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, mainClicks());
    }

    @Test
    public void typesOpenTheWebPageOrDailyQuestOrTheMakeTabsSecondPage() {
        // Type 0 opens the config's linkurl in WebViewActivity, type 2 opens DailyQuestActivity,
        // and type 1 moves the main pager to its second tab and the MakeFragment's own pager to
        // its second page.
        tapPacket(0);
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(saved.get("linkurl").getAsString(), web.getStringExtra("url"));

        tapPacket(2);
        assertEquals(DailyQuestActivity.class.getName(), nextStarted().getComponent().getClassName());

        MainActivity main = tapPacket(1);
        ViewPager tabs = main.findViewById(R.id.pager);
        Device.waitFor(() -> tabs.getCurrentItem() == 1);
        // The MakeFragment is found among the main activity's fragments to reach its inner pager.
        ViewPager make = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MakeFragment).findFirst().get().getView().findViewById(R.id.pager);
        assertEquals(1, make.getCurrentItem());
    }
}
