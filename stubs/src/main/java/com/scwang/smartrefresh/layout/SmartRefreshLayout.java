// Replacement for the SmartRefreshLayout library: pull-down refresh and load-more at the list end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps one content view (its first child). Pulling down while the content is at its top starts a
 * refresh; pulling up at its end, or scrolling a RecyclerView content (the child itself or one of
 * the child's direct children) to its end, starts loading more.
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

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View target = getScrollTarget();
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).removeOnScrollListener(mScrollListener);
            ((RecyclerView) target).addOnScrollListener(mScrollListener);
        }
    }

    /**
     * @return the RecyclerView inside the content if there is one, else the content itself
     */
    private View getScrollTarget() {
        View content = getChildAt(0);
        if (content instanceof ViewGroup && !(content instanceof RecyclerView)) {
            ViewGroup group = (ViewGroup) content;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof RecyclerView) {
                    return group.getChildAt(i);
                }
            }
        }
        return content;
    }

    /**
     * Whether a vertical drag of dy (down is positive) may pull the content now.
     */
    private boolean canPull(float dy) {
        View target = getScrollTarget();
        if (target == null || mRefreshing || mLoading) {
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
                if (content != null && canPull(dy)) {
                    // Half the pull moves the content, as feedback.
                    content.setTranslationY(dy / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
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

    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    private void startLoadMore() {
        if (mRefreshing || mLoading || !mEnableLoadMore || mNoMoreData) {
            return;
        }
        mLoading = true;
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        if (delayed > 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshing = false;
                }
            }, delayed);
        } else {
            mRefreshing = false;
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        if (delayed > 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLoading = false;
                }
            }, delayed);
        } else {
            mLoading = false;
        }
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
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
