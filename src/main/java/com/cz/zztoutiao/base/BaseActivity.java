/*
 * Base for activities: onCreate adapts screen density, then either puts the subclass layout from
 * getLayoutId inside a shared layout with a toolbar or inflates it alone, depending on
 * isNeedTitleBar. After setContentView it binds views with ButterKnife, may tint the status bar
 * and may register with EventBus, and only then calls init. Subclasses can therefore use their
 * bound fields inside init. Back-key handling goes through onBackEvent, and the title setters and
 * toast helpers are shared hooks. EventBus registration in onCreate and unregistration in
 * onDestroy both depend on the same isBindEventBus answer.
 */
package com.cz.zztoutiao.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Simple name of the runtime subclass, so each activity logs under its own class name.
     */
    protected String TAG = getClass().getSimpleName();
    protected Toolbar mToolbar;

    protected Context mContext;
    /**
     * Assigned only when the base layout was used and has a toolbar; otherwise it stays null,
     * which is why the title setters check mToolbar first.
     */
    private TextView mMainTitleTv;
    /**
     * Toolbar的右侧TextView
     */
    private TextView mSubTitleTv;

    /**
     * Called last in onCreate, after binding and any EventBus registration. The view is the
     * content root, which is the toolbar wrapper when a title bar is used.
     */
    protected abstract void init(Bundle savedInstanceState, View view);

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Runs when the toolbar's right-side text view is tapped; it does nothing unless overridden.
     */
    protected void onRightClickAction() {
    }

    /**
     * Return false to inflate getLayoutId directly with no toolbar; mToolbar and both title views
     * then stay null.
     */
    protected boolean isNeedTitleBar() {
        return true;
    }

    /**
     * When true, onCreate switches the status bar to light mode and paints it with the white color
     * resource.
     */
    protected boolean isChangeStatusBarColor() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The adaptation call is chosen by the current orientation; both branches pass the same
        // 360 design size.
        if (ScreenUtils.isPortrait()) {
            ScreenUtils.adaptScreen4VerticalSlide(this, 360);
        } else {
            ScreenUtils.adaptScreen4HorizontalSlide(this, 360);
        }
        View view;
        if (isNeedTitleBar()) {
            view = getLayoutInflater().inflate(R.layout.base_activity, null);
            LinearLayout rootLayout = view.findViewById(R.id.root_layout);
            // The subclass layout is inflated without a parent, so its own root layout params are
            // dropped and replaced here by MATCH_PARENT in both directions.
            rootLayout.addView(getLayoutInflater().inflate(getLayoutId(), null), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mToolbar = view.findViewById(R.id.common_toolbar);
            // If the base layout has no common_toolbar, the title views and click listeners are
            // never set up.
            if (mToolbar != null) {
                mMainTitleTv = view.findViewById(R.id.toolbar_title_tv);
                mSubTitleTv = view.findViewById(R.id.toolbar_subtitle_tv);
                mToolbar.setNavigationIcon(R.mipmap.back);
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The arrow goes through onBackPressed, so onBackEvent can intercept it
                        // just like the hardware back key.
                        onBackPressed();
                    }
                });

                mSubTitleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRightClickAction();
                    }
                });
            }
        } else {
            view = getLayoutInflater().inflate(getLayoutId(), null);
        }
        setContentView(view);
        // This must come after setContentView because binding looks views up under the window's
        // decor view.
        ButterKnife.bind(this);
        if (isChangeStatusBarColor()) {
            StatusBarUtil.StatusBarLightMode(this);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.colorWhite), 0);
        }
        // Registration happens before init, so the subclass is already subscribed when its init
        // runs.
        if (isBindEventBus())
            EventBus.getDefault().register(this);
        init(savedInstanceState, view);
    }

    protected boolean isBindEventBus() {
        return false;
    }

    /**
     * 返回true时拦截返回键
     */
    protected boolean onBackEvent() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // A true result from onBackEvent consumes the back press.
        if (onBackEvent()) {
            return;
        }
        // Any Throwable from the default back handling is swallowed, and the activity is finished
        // instead.
        try {
            super.onBackPressed();
        } catch (Throwable e) {
            finish();
        }
    }

    protected void setMainTitle(String mainTitle) {
        // A null or empty title leaves the current text unchanged.
        if (TextUtils.isEmpty(mainTitle)) {
            return;
        }
        if (mToolbar != null) {
            mMainTitleTv.setText(mainTitle);
        }
    }

    /**
     * The text is shown only when it is non-empty and a toolbar exists; otherwise the right-side
     * view, where there is a toolbar, is hidden.
     */
    protected void setSubTitle(String subTitle) {
        if (!TextUtils.isEmpty(subTitle) && mToolbar != null) {
            mSubTitleTv.setText(subTitle);
            mSubTitleTv.setVisibility(View.VISIBLE);
        } else if (mToolbar != null) {
            mSubTitleTv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置右侧文字，文字为空时显示图标，两者都没有时隐藏
     *
     * @param subTitle <string/>
     * @param resId    <drawable/>
     */
    protected void setMainSubTitle(String subTitle, int resId) {
        // Text takes priority over the icon. For example, ("", R.drawable.x) shows the icon with
        // empty text, and ("Save", R.drawable.x) shows only "Save" with the icon cleared.
        mSubTitleTv.setVisibility(View.VISIBLE);
        if (!ObjectUtils.isEmpty(subTitle)) {
            mSubTitleTv.setText(subTitle);
            mSubTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (resId > 0) {
            mSubTitleTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(resId), null, null, null);
            mSubTitleTv.setText("");
        } else {
            mSubTitleTv.setVisibility(View.GONE);
        }
    }

    protected void showToast(String msg) {
        // Null or empty messages show no toast.
        if (TextUtils.isEmpty(msg))
            return;
        ToastUtils.showShort(msg);
    }

    protected void showToast() {
        ToastUtils.showShort("操作成功");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This uses the same flag as onCreate, so the answer must not change during the activity's
        // life.
        if (isBindEventBus())
            EventBus.getDefault().unregister(this);
    }

    /**
     * Returns null when there is no title bar.
     */
    public Toolbar getmToolbar() {
        if (mToolbar != null)
            return mToolbar;
        return null;
    }

    /**
     * Ends both the refresh and load-more animations with zero delay. refreshLayout must not be
     * null here.
     */
    public void finishRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }
}
