package util;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The last resumed Activity, held weakly.
 */
public final class ActivityHolder {
    public static final ActivityHolder instance = new ActivityHolder();

    public WeakReference<Activity> currentActivity;
}
