/*
 * Abstract application base that publishes itself as a static instance and runs the subclass's
 * init. It then registers a lifecycle callback that records each created BaseActivity as a weak
 * reference in mActivites. exitApp uses this list to finish tracked activities, unregister the
 * callback and kill this package's processes. isActivityInStack uses it to test whether an
 * activity of a given type is still alive. Cleared references are skipped rather than pruned. The
 * list has no locking and is changed from lifecycle callbacks on the main thread.
 */
package com.cz.zztoutiao.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.ada.common.util.CollectionUtil;
import com.blankj.utilcode.util.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>说明：给自己的项目的Application自定继承这个类即可，里面方法需要自己实现完成</p>
 * <p>
 * 1、应用的初始化和数据的初始化
 * 2、应用的结束和应用的进程的结束
 */
public abstract class BaseApplication extends Application {
    private static final String TAG = "BaseFrame.Application";
    /**
     * Stays null until onCreate runs, so getInstance returns null before that.
     */
    private static BaseApplication sInstance = null;

    public static BaseApplication getInstance() {
        return sInstance;
    }
    /**
     * activity管理器
     */
    private List<WeakReference<BaseActivity>> mActivites;

    private BaseActivityLifecycleCallback mActivityLifecycleCallback;


    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // init runs before mActivites exists; addActivity and removeActivity ignore calls while
        // the list is still null.
        init();
        mActivites = new ArrayList<>(8);
        // The default hook returns null, which makes registerLifecycleCallbacks create a
        // BaseActivityLifecycleCallback.
        registerLifecycleCallbacks(getActivityLifecycleCallback());
        initInMainProcess();
    }

    /**
     * Override to supply a custom callback; returning null keeps the default one.
     */
    protected BaseActivityLifecycleCallback getActivityLifecycleCallback() {
        return null;
    }

    /**
     * Empty hook that runs last in onCreate, after the lifecycle callback is registered.
     */
    protected void initInMainProcess() {

    }

    private void registerLifecycleCallbacks(BaseActivityLifecycleCallback activityLifecycleCallback) {
        if (activityLifecycleCallback == null) {
            mActivityLifecycleCallback = new BaseActivityLifecycleCallback();
        } else {
            mActivityLifecycleCallback = activityLifecycleCallback;
        }
        // The chosen instance is kept in a field so exitApp can unregister the same object.
        registerActivityLifecycleCallbacks(mActivityLifecycleCallback);
    }

    protected abstract void init();

    @Override
    public void onTerminate() {
        super.onTerminate();
        LogUtils.d(TAG, "onTerminate");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtils.d(TAG, "onTrimMemory level=", level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtils.d(TAG, "onLowMemory");
    }


    /**
     * 添加activity
     *
     * @param activity 顾名思义
     */
    final void addActivity(BaseActivity activity) {
        // Calls are ignored when the list is null or the activity is null.
        if (mActivites != null && activity != null) {
            WeakReference<BaseActivity> weakActivity = new WeakReference<BaseActivity>(activity);
            if (mActivites.contains(weakActivity)) {
                return;
            }
            mActivites.add(new WeakReference<BaseActivity>(activity));
        }
    }

    /**
     * 移除activity
     *
     * @param activity 顾名思义
     */
    final void removeActivity(BaseActivity activity) {
        if (mActivites != null && activity != null) {
            if (mActivites.isEmpty()) {
                return;
            }
            // The entry that holds this very activity is removed.
            for (WeakReference<BaseActivity> weakActivity : mActivites) {
                // Cleared references are skipped but left in the list until closeAllActivities
                // clears it.
                if (weakActivity == null || weakActivity.get() == null)
                    continue;
                BaseActivity ac = weakActivity.get();
                // Identity comparison, so only this exact instance is matched.
                if (ac == activity) {
                    // Removing inside the for-each is acceptable only because the loop breaks
                    // straight after; continuing would throw ConcurrentModificationException.
                    mActivites.remove(weakActivity);
                    break;
                }
            }

        }
    }

    /**
     * 退出应用
     */
    public void exitApp() {
        LogUtils.d(TAG, "exitApp");
        // Order matters: finish the activities, stop tracking, then kill the processes.
        closeAllActivities();
        if (mActivityLifecycleCallback != null) {
            unregisterActivityLifecycleCallbacks(mActivityLifecycleCallback);
        }
        killSelfAllProcess();
    }

    /**
     * 关闭所有的activity
     */
    protected final void closeAllActivities() {
        if (mActivites != null && !mActivites.isEmpty()) {
            LogUtils.d(TAG, "activity size=", mActivites.size());
            // finish() only schedules destruction, so removeActivity does not change the list
            // during this loop. When onActivityDestroyed later fires, the list is already cleared
            // and removeActivity returns at its empty check.
            for (int i = 0, len = mActivites.size(); i < len; i++) {
                WeakReference<BaseActivity> baseActivity = mActivites.get(i);
                if (baseActivity != null) {
                    BaseActivity activity = baseActivity.get();
                    // Activities that are already finishing are not finished again.
                    if (activity != null && !(activity.isFinishing())) {
                        activity.finish();
                    }
                }
            }
            mActivites.clear();
        }
    }

    /**
     * 结束本应用的所有进程
     */
    protected final void killSelfAllProcess() {

        String pkgName = this.getPackageName();
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> process = am.getRunningAppProcesses();

        if (!CollectionUtil.isEmptyOrNull(process)) {
            for (ActivityManager.RunningAppProcessInfo info : process) {
                // Matches this app's other processes, whose names extend the package name. With
                // package "a.b", the process "a.b:remote" is killed here, while "a.b" itself is
                // left for the kill that follows.
                if (!pkgName.equals(info.processName) && info.processName.startsWith(pkgName)) {
                    LogUtils.d(TAG, "processName=", info.processName, " ,pid=", info.pid);
                    android.os.Process.killProcess(info.pid);
                }
            }
        }
        //kill self process
        android.os.Process.killProcess(android.os.Process.myPid());
        // Reached only if killing the own process has not already ended it.
        System.exit(0);
    }

    /**
     * @return 栈中是否有该类型的activity
     */
    public boolean isActivityInStack(Class targetActivity) {
        // Returns false for a null class or a missing or empty list.
        if (targetActivity == null || mActivites == null || mActivites.isEmpty()) {
            return false;
        }
        for (WeakReference<BaseActivity> weakActivity : mActivites) {
            if (weakActivity == null || weakActivity.get() == null)
                continue;
            // isAssignableFrom also matches subclasses. Passing BaseActivity.class returns true
            // whenever any tracked activity is alive.
            if (targetActivity.isAssignableFrom(weakActivity.get().getClass())) {
                return true;
            }
        }

        return false;
    }
}
