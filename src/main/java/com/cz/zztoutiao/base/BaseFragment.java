/*
 * Base for fragments: onCreateView gets the view from initView, binds it with ButterKnife, may
 * register with EventBus, runs initUI, then tries lazyLoad. lazyLoad calls initData at most once
 * per created view. It does so only after the view exists and visibility has been reported through
 * setUserVisibleHint or onHiddenChanged, so whichever of the two comes last triggers the load.
 * onDestroyView releases the bindings and the EventBus registration made in onCreateView.
 */
package com.cz.zztoutiao.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * fragment的基类，所有fragment的父类
 * 封装公用的方法
 * 简化fragment的使用
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set true in onCreateView once the view is bound; lazyLoad refuses to run before that.
     */
    private boolean isPrepared;// 是否准备好
    protected String fragmentTitle;
    protected LayoutInflater inflater;
    /**
     * Starts false, so lazyLoad does nothing until setUserVisibleHint(true) or
     * onHiddenChanged(false) arrives.
     */
    private boolean isVisible;
    /**
     * Reset to true in every onCreateView, so a recreated view loads its data again.
     */
    private boolean isFirstLoad = true;
    Unbinder unbinder;

    /**
     * 返回视图
     *
     * @param inflater           充气筒
     * @param container          容器
     * @param savedInstanceState 存储实例的状态
     */
    protected abstract View initView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState);

    /**
     * 初始化UI逻辑
     */
    protected abstract void initUI();

    /**
     * 初始化数据逻辑
     */
    protected abstract void initData();

    /**
     * fragment变为不可见时调用
     */
    protected void onInvisible() {
    }

    /**
     * fragment变为可见时调用
     */
    protected void onVisible() {
        // The default triggers lazyLoad; an override that skips super loses lazy loading.
        lazyLoad();
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        this.inflater = inflater;
        isFirstLoad = true;
        final View view = initView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        if (isBindEventBus())
            EventBus.getDefault().register(this);
        initUI();
        // 进行数据加载
        lazyLoad();
        return view;
    }

    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 懒加载
     */
    protected void lazyLoad() {
        // For example, setUserVisibleHint(true) arriving before the view exists returns here
        // because isPrepared is false, and the lazyLoad at the end of onCreateView then runs
        // initData. A later visible event returns because isFirstLoad is already false.
        if (!isPrepared || !isVisible || !isFirstLoad) {
            return;
        }
        isFirstLoad = false;
        initData();
    }

    /**
     * 获取到fragmentTitle
     *
     * @return {@link String} 空
     */
    public String getTitle() {
        // Returns "" instead of null when no title is set.
        return TextUtils.isEmpty(fragmentTitle) ? "" : fragmentTitle;
    }

    /**
     * 设置标题
     *
     * @param titile { @link String} 空
     */
    public void setTitle(final String titile) {
        fragmentTitle = titile;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Assumes onCreateView completed and stored the unbinder.
        unbinder.unbind();
        if (isBindEventBus())
            EventBus.getDefault().unregister(this);
    }

    public void finishRefresh(SmartRefreshLayout refreshLayout) {
        // A null layout is ignored.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(0);
            refreshLayout.finishLoadMore(0);
        }
    }
}
