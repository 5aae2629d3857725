/*
 * Process-wide singleton holding a weak reference to one Activity plus three public boolean flags.
 * setActivity replaces the reference. getActivity returns null until an Activity has been set, or
 * once that Activity has been garbage-collected. markRequested raises the first two flags, and
 * reset clears all three.
 */
package com.Free.Drama.common.Utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 活动跟踪器类，管理当前Activity的引用和请求状态标记。
 */
public class ActivityTracker {
    private static ActivityTracker instance = new ActivityTracker();
    /**
     * Weak, so holding it here does not keep a finished Activity alive.
     */
    private WeakReference<Activity> activityRef;
    public boolean firstFlag = false;
    public boolean secondFlag = false;
    public boolean thirdFlag = false;

    /**
     * 私有构造函数，用于单例模式。
     */
    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    public Activity getActivity() {
        WeakReference<Activity> weakReference = this.activityRef;
        if (weakReference != null) {
            return (Activity) weakReference.get();
        }
        return null;
    }

    /**
     * 重置所有标记位。
     */
    public void reset() {
        firstFlag = false;
        secondFlag = false;
        thirdFlag = false;
    }

    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public void markRequested() {
        secondFlag = true;
        firstFlag = true;
    }
}
