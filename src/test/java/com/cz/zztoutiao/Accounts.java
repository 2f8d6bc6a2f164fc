/*
 * signUp drives the app's own UserAPI against the test backend. It asks for a code and waits until
 * the backend has recorded it, then registers with that code and waits for the callback. Last, it
 * stores the token and the user as a signed-in app would.
 */
package com.cz.zztoutiao;

import com.blankj.utilcode.util.SPUtils;
import com.cz.zztoutiao.api.UserAPI;
import com.cz.zztoutiao.backend.BackendServer;
import com.cz.zztoutiao.bean.UserBean;
import com.cz.zztoutiao.callback.DialogCallback;
import com.cz.zztoutiao.callback.LzyResponse;
import com.cz.zztoutiao.device.Device;
import com.lzy.okgo.model.Response;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Test helper: a new user registered through the app's own API, signed in as the app does it.
 */
public final class Accounts {
    /**
     * Seeded from the clock, so consecutive runs start at different numbers.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.currentTimeMillis() % 10000000));

    private Accounts() {
    }

    public static String newPhone() {
        // 139 plus eight digits: a counter of 1234568 gives "13901234568".
        return String.format("139%08d", NEXT.incrementAndGet() % 100000000);
    }

    /**
     * Registers a new phone number (with the given invite code, may be empty), saves the token
     * and sets App's user; returns the backend's record of that user.
     */
    public static BackendServer.User signUp(BackendServer backend, String promoterCode) {
        String phone = newPhone();
        AtomicReference<UserBean> user = new AtomicReference<>();
        // The reply is ignored; the code is read from the backend instead.
        UserAPI.GetCodeByMobile("", phone, new DialogCallback<LzyResponse<String>>() {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
            }
        });
        Device.waitFor(() -> backend.lastCode(phone) != null);
        UserAPI.UserRegister("", phone, backend.lastCode(phone), promoterCode, 1080, 1920,
                new DialogCallback<LzyResponse<UserBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserBean>> response) {
                        user.set(response.body().data);
                    }
                });
        Device.waitFor(() -> user.get() != null);
        SPUtils.getInstance().put("token", user.get().token);
        App.getInstance().setUserBean(user.get());
        // Returns the backend's record, not the UserBean the app received.
        return backend.user(phone);
    }
}
