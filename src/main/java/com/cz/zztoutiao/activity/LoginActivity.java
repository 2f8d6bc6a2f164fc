/*
 * Reads the phone, code and invite fields and turns each of the three buttons into one UserAPI
 * call. All three buttons share the phone check. Login and register both report through
 * SignInCallback, which saves the token so App's interceptor adds it to later requests. When
 * MainActivity then starts, it finds the token and stays open.
 */
package com.cz.zztoutiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.cz.zztoutiao.App;
import com.cz.zztoutiao.MainActivity;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.api.UserAPI;
import com.cz.zztoutiao.base.BaseActivity;
import com.cz.zztoutiao.bean.UserBean;
import com.cz.zztoutiao.callback.DialogCallback;
import com.cz.zztoutiao.callback.LzyResponse;
import com.lzy.okgo.model.Response;

/**
 * Sign-in by phone and SMS code: get a code, log in, or register with an optional invite code.
 * Success saves the token, sets App's user and opens MainActivity.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_invite)
    EditText etInvite;

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        setMainTitle("登录");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login, R.id.tv_register})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        // The phone check runs before the button is identified, so even asking for a code needs a
        // non-empty number. The code field is not checked and may be sent empty.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        String code = etCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_get_code:
                UserAPI.GetCodeByMobile(this, phone, new DialogCallback<LzyResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        showToast("验证码已发送");
                    }
                });
                break;
            case R.id.tv_login:
                UserAPI.UserLogin(this, phone, code, new SignInCallback());
                break;
            case R.id.tv_register:
                // Register also sends the screen size in pixels, for example 1080 and 1920 on such
                // a display, along with the phone, the code and the trimmed invite code.
                DisplayMetrics dm = getResources().getDisplayMetrics();
                UserAPI.UserRegister(this, phone, code, etInvite.getText().toString().trim(),
                        dm.widthPixels, dm.heightPixels, new SignInCallback());
                break;
        }
    }

    /**
     * Login and register answer the same way: the user with its token.
     */
    private class SignInCallback extends DialogCallback<LzyResponse<UserBean>> {
        SignInCallback() {
            super(LoginActivity.this);
        }

        @Override
        public void onSuccess(Response<LzyResponse<UserBean>> response) {
            UserBean user = response.body().data;
            // The token is saved before MainActivity starts, because MainActivity's init checks
            // for a token and would otherwise route the user back to login.
            SPUtils.getInstance().put("token", user.token);
            App.getInstance().setUserBean(user);
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            // finish removes the login screen from the back stack, so pressing back in
            // MainActivity does not return here.
            finish();
        }
    }
}
