/*
 * Paged list screen built on BaseActivity: it uses include_refresh_layout, wires the RecyclerView
 * and refresh listener in init, and starts an automatic refresh. Refresh and load-more both call
 * loadData with the current page and a page size of 10. The subclass reports back through
 * onGetDataSuc or onGetDataFail. page is the only paging state: it resets to 1 on refresh and
 * advances after each non-empty result, and page == 1 tells bindData to replace rather than
 * append.
 */
package com.cz.zztoutiao.base;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ada.common.util.CollectionUtil;
import com.blankj.utilcode.util.ObjectUtils;
import com.cz.zztoutiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public abstract class BaseListActivity<T> extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;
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

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        recLv.setLayoutManager(new LinearLayoutManager(this));
        bindRecyclerView(recLv);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The first load goes through the refresh listener's onRefresh, which requests page 1.
        autoRefresh();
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
        loadData(page, 10);
    }

    /**
     * 出现success的情况调用
     *
     * @param data 数据
     */
    protected void onGetDataSuc(List<T> data) {
        finishRefresh(refreshLayout);
        // isRefresh is read before page++. A refresh binds page 1 with true and moves page to 2,
        // so the next load-more requests 2 and binds with false.
        bindData(isRefresh(), data);
        if (!ObjectUtils.isEmpty(data)) {
            page++;
        }
        // Uses the subclass's full data from getData, so the empty view reflects the whole list,
        // not just this page.
        checkData();
        //刷新那里根据返回的数据条数如果未达到一页那就给他显示没有更多数据
        if (CollectionUtil.getSize(data) < 10) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    private void checkData() {
        //如果数据为空给显示empty的view
        if (!ObjectUtils.isEmpty(getData())) {
            layoutEmpty.setVisibility(View.GONE);
        } else {
            layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only stops the animations; page is unchanged, so a retry requests the same page.
     */
    protected final void onGetDataFail() {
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

    @Override
    protected int getLayoutId() {
        // The layout must contain the refreshLayout, rec_lv, tv_desc and layout_empty ids that the
        // @BindView fields expect.
        return R.layout.include_refresh_layout;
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
     * @param recLv rv
     */
    protected abstract void bindRecyclerView(RecyclerView recLv);

    /**
     * @return Data
     */
    protected abstract List<T> getData();
}
