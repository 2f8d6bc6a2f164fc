/*
 * Lists the cash-out options from UserAPI.querycashcfg in a two-column grid and shows the user's
 * point balance. Tapping an option stores it as the selection and highlights it in the adapter.
 * The exchange button opens ConfirmExchangeActivity with that option, and this screen closes when
 * that one returns RESULT_OK.
 */
package com.cz.zztoutiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cz.zztoutiao.App;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.adapter.WithdrawAdapter;
import com.cz.zztoutiao.api.UserAPI;
import com.cz.zztoutiao.base.BaseActivity;
import com.cz.zztoutiao.bean.WithdrawBean;
import com.cz.zztoutiao.callback.DialogCallback;
import com.cz.zztoutiao.callback.LzyResponse;
import com.cz.zztoutiao.utils.RecyclerViewSpacesItemDecoration;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.rec_lv)
    RecyclerView recLv;

    private WithdrawAdapter withdrawAdapter;
    /**
     * Stays null until the user taps an item; onViewClicked refuses to continue without it.
     */
    private WithdrawBean bean;

    @Override
    protected void init(Bundle savedInstanceState, View v) {
        setMainTitle("极速提现");
        recLv.setLayoutManager(new GridLayoutManager(this, 2));
        withdrawAdapter = new WithdrawAdapter();
        recLv.setAdapter(withdrawAdapter);
        UserAPI.querycashcfg(this, new DialogCallback<LzyResponse<WithdrawBean>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<WithdrawBean>> response) {
                // The loaded list replaces whatever data the adapter held.
                withdrawAdapter.setNewData(response.body().data.result);
            }
        });

        // The balance comes from the user object already cached in App, not from this request.
        tvIntegral.setText(App.getInstance().getUserBean().point);

        // Spacing in pixels: 8dp below and to the right of each cell, none above or to the left
        // (px2dp(0) is also 0).
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 0);
        map.put("bottom_decoration", SizeUtils.dp2px(8));
        map.put("left_decoration", SizeUtils.px2dp(0));
        map.put("right_decoration", SizeUtils.dp2px(8));
        recLv.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));

        withdrawAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                bean = (WithdrawBean) adapter.getData().get(position);
                // The adapter is told which option is selected so it can mark it in the grid.
                withdrawAdapter.setSelect(bean);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @OnClick(R.id.tv_exchange)
    public void onViewClicked() {
        if (bean == null) {
            showToast("请选择可用友币");
            return;
        }
        Intent intent = new Intent(WithdrawActivity.this, ConfirmExchangeActivity.class);
        // Passing the bean as an extra requires WithdrawBean to be Serializable or Parcelable.
        intent.putExtra("item", bean);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK closes this screen; request code 2 is the only request started here, so it
        // is not checked.
        if(resultCode==RESULT_OK){
            finish();
        }
    }
}
