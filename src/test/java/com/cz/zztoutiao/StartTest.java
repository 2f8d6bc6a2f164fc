/*
 * Starts MainActivity in Robolectric against the test backend. When signed in it shows two tabs,
 * which TabEven events switch. Without a token it finishes and opens either the guide or the login
 * screen.
 */
package com.cz.zztoutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.cz.zztoutiao.activity.GuideActivity;
import com.cz.zztoutiao.activity.LoginActivity;
import com.cz.zztoutiao.backend.BackendServer;
import com.cz.zztoutiao.bean.UserBean;
import com.cz.zztoutiao.device.Device;
import com.cz.zztoutiao.even.TabEven;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = Device.connect();
    }

    @Test
    public void signedInUserGetsTheTabsAndTheirProfile() {
        BackendServer.User user = Accounts.signUp(backend, "");
        // Replaces the signed-up user with an empty one, so the wait below only passes once
        // MainActivity has reloaded the profile from the server.
        App.getInstance().setUserBean(new UserBean());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList("首页", "赚钱"), Device.texts(main.tabs));
        Device.waitFor(() -> user.isdn.equals(App.getInstance().getUserBean().isdn));

        ViewPager pager = main.pager;
        TabEven tab = new TabEven();
        tab.type = 1;
        EventBus.getDefault().post(tab);
        // Checked right after posting, so the pager must switch during the post.
        assertEquals(1, pager.getCurrentItem());
        tab.type = 0;
        EventBus.getDefault().post(tab);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void withoutTokenTheGuideThenTheLoginOpens() {
        // With no "isfirst" saved the guide opens; once it is false, the login screen opens.
        assertEquals(GuideActivity.class.getName(), launchWithoutToken());
        SPUtils.getInstance().put("isfirst", false);
        assertEquals(LoginActivity.class.getName(), launchWithoutToken());
    }

    private String launchWithoutToken() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        // Each call takes the next started intent, so the two launches are checked in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
