/*
 * Shows the intro layout without a title bar and does nothing until tv_start is tapped. Writing
 * false to "isfirst" is what stops MainActivity from sending a user without a token back here on
 * later launches.
 */
package com.cz.zztoutiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.base.BaseActivity;

/**
 * First-run page; its button marks the guide as seen and leads to LoginActivity.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState, View view) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean isNeedTitleBar() {
        return false;
    }

    @OnClick(R.id.tv_start)
    public void onViewClicked() {
        SPUtils.getInstance().put("isfirst", false);
        startActivity(new Intent(this, LoginActivity.class));
        // finish keeps the guide off the back stack, so pressing back on the login screen does not
        // return here.
        finish();
    }
}
