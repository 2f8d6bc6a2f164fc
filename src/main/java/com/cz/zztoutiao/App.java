/*
 * Sets up app-wide services at startup and keeps the signed-in user in memory for every screen.
 * init starts the utility library, gives OkGo an OkHttp client whose interceptor reads the saved
 * token on each request, and stores a device id in shared preferences. Activities reach the user
 * through getInstance().getUserBean() and replace it after login or a profile query.
 */
package com.cz.zztoutiao;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.cz.zztoutiao.base.BaseApplication;
import com.cz.zztoutiao.bean.UserBean;
import com.cz.zztoutiao.utils.DeviceUuidFactory;
import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The application: sets up the utilities and OkGo, and holds the signed-in user.
 */
public class App extends BaseApplication {

    /**
     * The signed-in user: set from the login/register answer and refreshed by QueryUserInfo; an
     * empty bean before sign-in.
     */
    private UserBean userBean = new UserBean();

    /**
     * Casts the instance the base class holds, so this works only while App is the application
     * class the platform starts.
     */
    public static App getInstance() {
        return (App) BaseApplication.getInstance();
    }

    @Override
    protected void init() {
        Utils.init(this);
        // Every request carries the saved token (if any) as header "token".
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // The token is read on every request rather than once, so a token saved
                        // after login applies at once without rebuilding the client.
                        String token = SPUtils.getInstance().getString("token");
                        if (!token.isEmpty()) {
                            // header() replaces any "token" header the request already carries
                            // instead of adding a second one.
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
        // UserLogin reads this id to derive fromUser.
        SPUtils.getInstance().put("device_id", new DeviceUuidFactory(this).getUuid().toString());
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }
}
