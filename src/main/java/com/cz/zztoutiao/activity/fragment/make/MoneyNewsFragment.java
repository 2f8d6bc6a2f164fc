/*
 * Shows a pull-to-refresh list of activities from the server and opens a notices screen for a
 * tapped entry. initData starts the first load by triggering a refresh. Both refresh and load-more
 * call getData, which fetches the activities through UserAPI and replaces the adapter's whole list
 * with the result.
 */
package com.cz.zztoutiao.activity.fragment.make;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.activity.SearchNoticesActivity;
import com.cz.zztoutiao.adapter.BaiwanAdapter;
import com.cz.zztoutiao.api.UserAPI;
import com.cz.zztoutiao.base.BaseFragment;
import com.cz.zztoutiao.bean.ActivityBean;
import com.cz.zztoutiao.callback.DialogCallback;
import com.cz.zztoutiao.callback.LzyResponse;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MoneyNewsFragment extends BaseFragment implements OnRefreshLoadMoreListener{

    @BindView(R.id.rec_lv)
    RecyclerView recLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaiwanAdapter baiwanAdapter;

    @Override
    protected View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_money_news,viewGroup,false);
    }

    @Override
    protected void initUI() {
        recLv.setLayoutManager(new LinearLayoutManager(getActivity()));
        baiwanAdapter = new BaiwanAdapter();
        recLv.setAdapter(baiwanAdapter);
        // This fragment takes both refresh and load-more callbacks. The listener must be in place
        // before initData triggers the first refresh.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        baiwanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes the adapter's current data, which is the list set by the
                // latest successful response.
                ActivityBean activityBean = (ActivityBean) adapter.getData().get(position);
                // Only entries with status 1 open the notices screen, which gets the whole bean
                // under the key "activity". Taps on any other entry are ignored.
                if(activityBean.status != 1) return;
                Intent intent = new Intent(getActivity(),SearchNoticesActivity.class);
                intent.putExtra("activity",activityBean);
                startActivity(intent);
            }

        });
    }

    @Override
    protected void initData() {
        // Runs the refresh animation and, through the listener set in initUI, calls onRefresh and
        // so makes the first getData call.
        refreshLayout.autoRefresh();


    }

    private void getData() {

        UserAPI.queryxractivity(MoneyNewsFragment.this, "", new DialogCallback<LzyResponse<ActivityBean>>(){

            @Override
            public void onSuccess(Response<LzyResponse<ActivityBean>> response) {

                // setNewData swaps in the new result instead of appending to it.
                baiwanAdapter.setNewData(response.body().data.result);
                finishRefresh(refreshLayout);
            }

            @Override
            public void onError(Response<LzyResponse<ActivityBean>> response) {
                super.onError(response);
                // The indicator is finished on failure too, so it is ended whichever way the
                // request completes.
                finishRefresh(refreshLayout);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

}
