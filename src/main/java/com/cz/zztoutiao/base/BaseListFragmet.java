/*
 * Paged list fragment that mirrors BaseListActivity on top of BaseFragment. initView inflates
 * include_refresh_layout, and initUI wires the layout manager, the adapter hook and the refresh
 * listener. Nothing starts a refresh automatically, so the first load must come from the refresh
 * layout or from the subclass, for instance by calling autoRefresh. page drives paging the same
 * way as in the activity: it resets to 1 on refresh, advances after non-empty results, and page ==
 * 1 selects replace over append.
 */
package com.cz.zztoutiao.base;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ada.common.util.CollectionUtil;
import com.blankj.utilcode.util.ObjectUtils;
import com.cz.zztoutiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public abstract class BaseListFragmet<T> extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rec_lv)
    RecyclerView recLv;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.layout_empty)
    ConstraintLayout layoutEmpty;


    /**
     * The next page to request, counting from 1.
     */
    private int page = 1;

    /**
     * 返回视图
     *
     * @param inflater           充气筒
     * @param container          容器
     * @param savedInstanceState 存储实例的状态
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.include_refresh_layout, container, false);
    }

    @Override
    protected void initUI() {
        // The host activity is the context here; initUI runs inside onCreateView, when the
        // fragment is attached.
        recLv.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindRecyclerView(recLv);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    public void autoRefresh() {
        refreshLayout.autoRefresh();
        page = 1;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the current page, which was already advanced past the last page loaded.
        loadData(page, 10);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // A refresh always restarts at page 1, so bindData receives true.
        loadData(page, 10);
    }

    /**
     * 出现success的情况调用
     *
     * @param data 数据
     */
    protected void onGetDataSuc(List<T> data) {
        // isRefresh is read before page++, so the first page after a refresh is bound as a
        // replacement.
        bindData(isRefresh(), data);
        if (!ObjectUtils.isEmpty(data)) {
            page++;
        }
        // Checks the subclass's full data, so the empty view reflects the whole list, not just
        // this page.
        checkData();
        //刷新那里根据返回的数据条数如果未达到一页那就给他显示没有更多数据
        if (CollectionUtil.getSize(data) < 10) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // Here the animations stop after the no-more-data state is set, whereas the activity
        // version stops them first.
        finishRefresh(refreshLayout);
    }

    private void checkData() {
        //如果数据为空给显示empty的view
        if (!ObjectUtils.isEmpty(getData())) {
            layoutEmpty.setVisibility(View.GONE);
        } else {
            layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    protected final void onGetDataFail() {
        // Only stops the animations; page is unchanged, so a retry requests the same page.
        finishRefresh(refreshLayout);
    }

    public void setEmptyDesc(String desc) {
        // An empty description is ignored, keeping the layout's own text.
        if (!ObjectUtils.isEmpty(desc)) {
            tvDesc.setText(desc);
        }
    }

    private boolean isRefresh() {
        return page == 1;
    }

    /**
     * 加载数据
     *
     * @param page     页码
     * @param pageSize 一页的条数
     */
    protected abstract void loadData(int page, int pageSize);

    /**
     * 外部绑定数据
     *
     * @param isRefresh 刷新
     * @param data      数据
     */
    protected abstract void bindData(boolean isRefresh, List<T> data);

    /**
     * 内部adapter绑定数据
     *
     * @param recyclerView rv
     */
    protected abstract void bindRecyclerView(RecyclerView recyclerView);

    /**
     * @return Data
     */
    protected abstract List<T> getData();
}
