/*
 * Edits the signed-in user's sex and birthday. init copies both from App's cached user into the
 * radio group and the text field. Saving sends them to the server, and only after success writes
 * the same values back into the cached user, so other screens see them without fetching again.
 */
package com.cz.zztoutiao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.cz.zztoutiao.App;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.api.UserAPI;
import com.cz.zztoutiao.base.BaseActivity;
import com.cz.zztoutiao.bean.UserBean;
import com.cz.zztoutiao.callback.DialogCallback;
import com.cz.zztoutiao.callback.LzyResponse;
import com.lzy.okgo.model.Response;

/**
 * Profile: sex (1 male, 2 female) and birthday ("yyyy-MM-dd"), preset from App's user and saved
 * with UpdateUserInfo.
 */
public class PersonActivity extends BaseActivity {

    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.et_birthday)
    EditText etBirthday;

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        setMainTitle("个人资料");
        UserBean user = App.getInstance().getUserBean();
        // Putting the literal first avoids a null check; any other value, including null, leaves
        // both buttons unchecked.
        if ("1".equals(user.sex)) {
            rgSex.check(R.id.rb_male);
        } else if ("2".equals(user.sex)) {
            rgSex.check(R.id.rb_female);
        }
        etBirthday.setText(user.birthday);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person;
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // With neither button checked the code sent is 0, for example when the stored sex was
        // neither "1" nor "2" and the user did not pick one.
        final int sex = rbMale.isChecked() ? 1 : rbFemale.isChecked() ? 2 : 0;
        final String birthday = etBirthday.getText().toString().trim();
        UserAPI.UpdateUserInfo(this, sex, birthday, new DialogCallback<LzyResponse<Object>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<Object>> response) {
                UserBean user = App.getInstance().getUserBean();
                // The value is stored as a string, so a sent 0 becomes "0", which init then treats
                // as unset.
                user.sex = String.valueOf(sex);
                user.birthday = birthday;
                showToast();
                finish();
            }
        });
    }
}
