/*
 * Covers sign-in against the backend from Device.connect. The guide hands off to LoginActivity, a
 * code is requested, read back from the server and entered, and a successful login finishes the
 * screen, starts MainActivity and stores the token. A second test checks the refusals
 * LoginActivity shows as toasts. The login field is shared by the type and click helpers, so it
 * must be assigned before they run.
 */
package com.cz.zztoutiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.cz.zztoutiao.Accounts;
import com.cz.zztoutiao.App;
import com.cz.zztoutiao.MainActivity;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.api.UserAPI;
import com.cz.zztoutiao.backend.BackendServer;
import com.cz.zztoutiao.bean.UserBean;
import com.cz.zztoutiao.callback.DialogCallback;
import com.cz.zztoutiao.callback.LzyResponse;
import com.cz.zztoutiao.device.Device;
import com.lzy.okgo.model.Response;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private BackendServer backend;
    private LoginActivity login;

    @Before
    public void setUp() {
        backend = Device.connect();
    }

    @Test
    public void guideLeadsToLoginWhichSignsInAndTheTokenIsSent() {
        String phone = Accounts.signUp(backend, "").isdn;
        // Clearing the stored token and the cached user makes the app start as signed out.
        SPUtils.getInstance().put("token", "");
        App.getInstance().setUserBean(new UserBean());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.tv_start).performClick();
        // Tapping start is expected to mark the first run as over by setting isfirst to false.
        assertFalse(SPUtils.getInstance().getBoolean("isfirst", true));
        // LoginActivity is built from the intent the guide started, so any extras the guide put on
        // it reach the login screen.
        login = Robolectric.buildActivity(LoginActivity.class, next()).setup().get();

        type(R.id.et_phone, phone);
        click(R.id.tv_get_code);
        // The code is sent asynchronously, and the backend keeps the last code per phone, which
        // the test reads.
        Device.waitFor(() -> backend.lastCode(phone) != null);
        type(R.id.et_code, backend.lastCode(phone));
        click(R.id.tv_login);
        Device.waitFor(login::isFinishing);

        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // The stored token must be the one the server issued for this user. The follow-up
        // QueryUserInfo, called with an empty first argument, must still return this phone's
        // profile.
        assertEquals(backend.user(phone).token, SPUtils.getInstance().getString("token"));
        assertEquals(phone, App.getInstance().getUserBean().isdn);
        AtomicReference<UserBean> info = new AtomicReference<>();
        UserAPI.QueryUserInfo("", new DialogCallback<LzyResponse<UserBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UserBean>> response) {
                info.set(response.body().data);
            }
        });
        Device.waitFor(() -> info.get() != null);
        assertEquals(phone, info.get().isdn);
    }

    @Test
    public void refusalsAreShownAsToasts() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(R.id.tv_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        // A phone that has never signed up, so the register path is taken.
        String phone = Accounts.newPhone();
        type(R.id.et_phone, phone);
        click(R.id.tv_get_code);
        Device.waitFor(() -> backend.lastCode(phone) != null);
        type(R.id.et_code, backend.lastCode(phone));
        // An invite code the server does not know is expected to be refused with a toast.
        type(R.id.et_invite, "NOSUCH1");
        click(R.id.tv_register);
        Device.waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));

        // Chooses a code that differs from the one issued: 111111 if the server issued 000000,
        // otherwise 000000.
        type(R.id.et_code, "000000".equals(backend.lastCode(phone)) ? "111111" : "000000");
        type(R.id.et_invite, "");
        click(R.id.tv_register);
        Device.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal creates a user, and the login screen stays open.
        assertNull(backend.user(phone));
        assertFalse(login.isFinishing());
    }

    /**
     * Removes and returns the next activity started through the application, or null if none is
     * queued.
     */
    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Idles the main looper first so work posted by earlier steps has run before the click.
     */
    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(id).performClick();
    }
}
