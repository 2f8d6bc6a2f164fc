/*
 * Exercises DailyQuestActivity's two expandable task lists against the test backend. The helpers
 * tap a row's header, find its expanded body and its action button, and tell a greyed-out button
 * by its background colour. The tests cover WeChat binding with and without a profile, the
 * invite-code dialog, the banner link, sharing, opening the profile and jumping to the make tab.
 * They check both the screen and the backend's records.
 */
package com.cz.zztoutiao.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cz.zztoutiao.Accounts;
import com.cz.zztoutiao.App;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.backend.BackendServer;
import com.cz.zztoutiao.device.Device;
import com.cz.zztoutiao.even.TabEven;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import iammert.com.expandablelib.ExpandableLayout;

@RunWith(RobolectricTestRunner.class)
public class DailyQuestActivityTest {
    private BackendServer backend;
    /**
     * The last TabEven posted while this test is registered, filled in by onTab.
     */
    private TabEven tab;

    @Before
    public void setUp() {
        backend = Device.connect();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Clears the WeChat profile, so a later test's authorization fails unless that test sets
        // its own.
        UMShareAPI.setProfile(null);
    }

    @Subscribe
    public void onTab(TabEven even) {
        tab = even;
    }

    private DailyQuestActivity open() {
        DailyQuestActivity a = Robolectric.buildActivity(DailyQuestActivity.class).setup().get();
        // Nine tasks in the list means the task request has been answered.
        Device.waitFor(() -> a.taskBeanList.size() == 9);
        return a;
    }

    /**
     * Clicking the first child of a section, its header, opens or closes that row.
     */
    private static void tap(ExpandableLayout list, int section) {
        ((ViewGroup) list.getChildAt(section)).getChildAt(0).performClick();
    }

    private static View child(ExpandableLayout list, int section) {
        ViewGroup box = (ViewGroup) list.getChildAt(section);
        // The body exists only while the row is open; a closed row gives null.
        return box.getChildCount() > 1 ? box.getChildAt(1) : null;
    }

    private static TextView go(ExpandableLayout list, int section) {
        return child(list, section).findViewById(R.id.tv_go);
    }

    private static boolean disabled(TextView go) {
        // A grey background is what marks a button as disabled.
        return ((GradientDrawable) go.getBackground()).getColor().getDefaultColor()
                == go.getResources().getColor(R.color.colorGray);
    }

    @Test
    public void bannerListsAndWeChatBind() {
        // Signing up with an invite code means the invite row starts as done.
        BackendServer.User user = Accounts.signUp(backend, "BDYEVK4");
        int points = user.points();
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "wx-open-1");
        profile.put("name", "微信昵称");
        profile.put("gender", "男");
        profile.put("profile_image_url", "/img/wx.jpg");
        // UMShareAPI will answer the authorization with this profile.
        UMShareAPI.setProfile(profile);
        DailyQuestActivity a;
        synchronized (backend) { // the task list is answered only after a row is open
            a = Robolectric.buildActivity(DailyQuestActivity.class).setup().get();
            // Opens row 1 before the task list arrives, so the check below shows that an open row
            // is filled once the data comes.
            tap(a.findViewById(R.id.el_new_task), 1);
        }
        Device.waitFor(() -> a.taskBeanList.size() == 9);
        assertEquals("已完成", go(a.findViewById(R.id.el_new_task), 1).getText().toString());
        tap(a.findViewById(R.id.el_new_task), 1);

        View banner = a.findViewById(R.id.banner);
        Device.waitFor(() -> Device.texts(banner).contains("每日任务"));
        ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getChildAt(1).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.newsapp.example/act/invite.html", web.getStringExtra("url"));
        assertEquals("邀请有礼", web.getStringExtra("url_title"));

        ExpandableLayout news = a.findViewById(R.id.el_new_task);
        ExpandableLayout limit = a.findViewById(R.id.el_limit_task);
        // Opening a row in one list closes the open row of the other list, while rows in the same
        // list stay open together, as the next checks show.
        tap(news, 0);
        assertNotNull(child(news, 0));
        tap(limit, 0);
        assertNotNull(child(limit, 0));
        assertNull(child(news, 0));
        tap(news, 0);
        assertNull(child(limit, 0));
        tap(news, 1);
        tap(news, 2);
        assertEquals("已完成", go(news, 1).getText().toString());
        assertTrue(disabled(go(news, 1)));
        assertEquals("前往", go(news, 2).getText().toString());
        assertFalse(disabled(go(news, 2)));

        // Binds WeChat: the button turns to "已绑定", and the backend stores the openid, gender "男"
        // as "1" and 300 extra points.
        go(news, 0).performClick();
        Device.waitFor(() -> "已绑定".equals(go(news, 0).getText().toString()));
        user = backend.user(user.isdn);
        assertEquals("1", user.sex);
        assertEquals("wx-open-1", user.openid);
        assertEquals(points + 300, user.points());
        assertEquals("wx-open-1", App.getInstance().getUserBean().openid);
        // Closing and reopening the row must keep the bound text, the grey colour and no click
        // listener.
        tap(news, 0);
        tap(news, 0);
        assertEquals("已绑定", go(news, 0).getText().toString());
        assertTrue(disabled(go(news, 0)));
        assertFalse(go(news, 0).hasOnClickListeners());
    }

    @Test
    public void weChatWithoutProfileFailsAndInviteCodeDialogBinds() {
        BackendServer.User user = Accounts.signUp(backend, "");
        ExpandableLayout news = open().findViewById(R.id.el_new_task);
        tap(news, 0);
        go(news, 0).performClick();
        // Without a profile the authorization fails with this toast, and nothing is bound.
        Device.waitFor(() -> "Authorize fail".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(user.openid);

        tap(news, 1);
        // A code the backend doesn't know comes first, then a known one; only the second binds.
        for (String code : new String[]{"NOPE999", "BDYEVK4"}) {
            go(news, 1).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(code);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            if (code.startsWith("NOPE")) {
                Device.waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
                assertNull(user.inviter);
            }
        }
        Device.waitFor(() -> "已绑定".equals(go(news, 1).getText().toString()));
        assertEquals("BDYEVK4", backend.user(user.isdn).inviter);
    }

    @Test
    public void shareProfileAndTabSections() {
        Accounts.signUp(backend, "");
        DailyQuestActivity a = open();
        ExpandableLayout news = a.findViewById(R.id.el_new_task);
        // Cleared, so the check below sees only what this tap shares.
        ShareAction.lastShared = null;
        tap(news, 2);
        go(news, 2).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // The WeChat button in the share dialog shares to WEIXIN and closes the dialog.
        share.findViewById(R.id.tv_weicha).performClick();
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShared.platform);
        assertFalse(share.isShowing());

        tap(news, 3);
        // Row 3's button opens PersonActivity.
        go(news, 3).performClick();
        Intent person = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonActivity.class.getName(), person.getComponent().getClassName());

        ExpandableLayout limit = a.findViewById(R.id.el_limit_task);
        tap(limit, 1);
        // Limit row 1 posts TabEven type 1, caught by onTab, and finishes this screen.
        go(limit, 1).performClick();
        assertEquals(1, tab.type);
        assertTrue(a.isFinishing());
    }
}
