// Replacement for the SmartRefreshLayout library: pull-down refresh and load-more at the list end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps one content view (its first child). Pulling down while the content is at its top starts a
 * refresh; pulling up at its end, or scrolling a RecyclerView content to its end, starts loading
 * more.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int mTouchSlop;
    /**
     * How far a finger must pull (60dp) before letting go starts a refresh or load-more.
     */
    private final float mTriggerDistance;
    private float mDownY;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private boolean mEnableLoadMore = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View target = getChildAt(0);
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).removeOnScrollListener(mScrollListener);
            ((RecyclerView) target).addOnScrollListener(mScrollListener);
        }
    }

    /**
     * Whether a vertical drag of dy (down is positive) may pull the content now.
     */
    private boolean canPull(float dy) {
        View target = getChildAt(0);
        if (mRefreshing || mLoading) {
            return false;
        }
        if (dy > mTouchSlop) {
            return !target.canScrollVertically(-1);
        }
        return dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData && !target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return canPull(ev.getY() - mDownY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (canPull(dy)) {
                    // Half the pull moves the content, as feedback.
                    content.setTranslationY(dy / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) >= mTriggerDistance && canPull(dy)) {
                    if (dy > 0) {
                        autoRefresh();
                    } else {
                        startLoadMore();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Starts a refresh unless one is running or more is loading.
     *
     * @return whether a refresh was started
     */
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        mRefreshListener.onRefresh(this);
        return true;
    }

    private void startLoadMore() {
        if (mRefreshing || mLoading || !mEnableLoadMore || mNoMoreData) {
            return;
        }
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
    }

    public RefreshLayout finishRefresh(int delayed) {
        // The delay is ignored and the flag clears at once, unlike SmartRefreshLayout, which waits
        // the given milliseconds and animates the header back.
        mRefreshing = false;
        return this;
    }

    public RefreshLayout finishLoadMore(int delayed) {
        // The delay is ignored here too, and no footer is drawn or animated.
        mLoading = false;
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoading() {
        return mLoading;
    }
}
