/*
 * Fills a message and a button label from the starting intent and closes when the button is
 * tapped. init chooses the message from the int extra "type" and uses "red" as the button label
 * when that extra is present. The only action on the screen is finish.
 */
package com.cz.zztoutiao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cz.zztoutiao.R;
import com.cz.zztoutiao.base.BaseActivity;

/**
 * Dialog-styled outcome of a red packet. Extra "type": 0 won "point" coins (button text from
 * "red"), -1 nothing won, -2 not started, -3 ended, -4 taken by a user not signed in, -5 full;
 * 24 not started and 23 ended (the red centre's status 0 and 2).
 */
public class DialogActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        String red = getIntent().getStringExtra("red");
        // getStringExtra returns null when "red" was not passed, and that case falls back to the
        // default label.
        tvConfirm.setText(red == null ? "确定" : red);
        // A missing "type" reads as 0, which shows the won-coins message. A type not listed here
        // leaves tv_content with whatever the layout holds.
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                // A missing "point" extra shows 0 coins.
                tvContent.setText("恭喜获得" + getIntent().getIntExtra("point", 0) + "友币");
                break;
            case -1:
                tvContent.setText("很遗憾，没有抽中");
                break;
            case -2:
            case 24:
                tvContent.setText("活动未开始");
                break;
            case -3:
            case 23:
                tvContent.setText("活动已结束");
                break;
            case -4:
                tvContent.setText("未登录用户领取了");
                break;
            case -5:
                tvContent.setText("人数已满了");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog;
    }

    @Override
    protected boolean isNeedTitleBar() {
        return false;
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        finish();
    }
}
