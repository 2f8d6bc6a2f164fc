/*
 * Confirmation screen for one withdrawal option. init reads the WithdrawBean passed as "item" and
 * shows its cash amount and point cost. The confirm button sends the item's id through
 * savecashlogservice. Only a successful answer sets the result and closes the screen.
 */
package com.cz.zztoutiao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cz.zztoutiao.R;
import com.cz.zztoutiao.api.UserAPI;
import com.cz.zztoutiao.base.BaseActivity;
import com.cz.zztoutiao.bean.WithdrawBean;
import com.cz.zztoutiao.callback.DialogCallback;
import com.cz.zztoutiao.callback.LzyResponse;
import com.lzy.okgo.model.Response;

/**
 * Shows the cash option chosen in WithdrawActivity (extra "item"); confirming sends it and
 * returns RESULT_OK, which closes WithdrawActivity too.
 */
public class ConfirmExchangeActivity extends BaseActivity {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    private WithdrawBean item;

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        setMainTitle("确认兑换");
        // There is no null check, so the activity must be started with "item" set; otherwise the
        // next line fails.
        item = getIntent().getParcelableExtra("item");
        tvPrice.setText(item.cash + "元");
        tvIntegral.setText("需" + item.point + "友币");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_exchange;
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        UserAPI.savecashlogservice(this, item.id, new DialogCallback<LzyResponse<Object>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<Object>> response) {
                // On failure nothing is set and the screen stays open, so the caller receives
                // RESULT_OK only after the server has accepted the request.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
