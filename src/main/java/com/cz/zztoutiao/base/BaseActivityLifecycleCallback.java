/*
 * Activity lifecycle listener registered by the application. It logs every callback at verbose
 * level with the activity's toString. It also keeps the application's activity list in step by
 * adding a BaseActivity when it is created and removing it when it is destroyed; other activities
 * are only logged.
 */
package com.cz.zztoutiao.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;

/**
 * android生命周期可以自定义
 */
final class BaseActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "ActivityLifecycle";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtils.v(TAG, activity.toString());
        // Relies on BaseApplication.getInstance() being set. BaseApplication.onCreate assigns it
        // before it registers this callback.
        if (activity instanceof BaseActivity) {
            BaseApplication.getInstance().addActivity((BaseActivity) activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtils.v(TAG, activity.toString());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtils.v(TAG, activity.toString());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtils.v(TAG, activity.toString());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtils.v(TAG, activity.toString());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        LogUtils.v(TAG, activity.toString());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtils.v(TAG, activity.toString());
        if (activity instanceof BaseActivity) {
            BaseApplication.getInstance().removeActivity((BaseActivity) activity);
        }
    }
}
