/*
 * Static view helpers. Gradient text shaders are applied once a layout gives the TextView a width.
 * Other helpers look up a string resource by name, measure the status bar height with a fallback
 * and a cap, vibrate through a cached Vibrator, open the app's settings page, convert dp to px and
 * build a key string.
 */
package com.torlerel.drama.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewUtils {

    /**
     * 为 TextView 设置水平渐变 Shader
     *
     * @param tv        目标 TextView
     * @param leftColor 左侧颜色
     * @param rightColor 右侧颜色
     */
    public static void applyHorizontalGradient(final TextView tv, final int leftColor, final int rightColor) {
        if (tv == null) return;
        // The gradient spans x from 0 to width, so it is created only on a layout with a positive
        // width; the listener then removes itself, so later size changes keep the old shader.
        tv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int width = tv.getWidth();
                if (width > 0) {
                    Shader shader = new LinearGradient(0, 0, width, 0,
                            leftColor, rightColor, Shader.TileMode.CLAMP);
                    tv.getPaint().setShader(shader);
                    tv.invalidate();
                    tv.removeOnLayoutChangeListener(this);
                }
            }
        });
    }

    /**
     * 三段渐变
     */
    public static void applyThreeColorGradient(final TextView tv, final int startColor, final int midColor, final int endColor) {
        if (tv == null) return;
        tv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int width = tv.getWidth();
                if (width > 0) {
                    // Stops at 0, 0.5 and 1 put the middle color at the horizontal centre; for
                    // example, with width 200 it falls at x = 100.
                    Shader shader = new LinearGradient(0, 0, width, 0,
                            new int[] { startColor, midColor, endColor },
                            new float[] { 0f, 0.5f, 1f },
                            Shader.TileMode.CLAMP);
                    tv.getPaint().setShader(shader);
                    tv.invalidate();
                    tv.removeOnLayoutChangeListener(this);
                }
            }
        });
    }

    /**
     * 清除 Shader
     */
    public static void clearShader(TextView tv) {
        // With the shader removed, the paint draws text in its plain color again; tv must not be
        // null.
        tv.getPaint().setShader(null);
    }

    /* 根据字符串名称获取资源 */
    public static String getStringByName(Context context, String stringId) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when no string has that name, and the method then returns an
        // empty string.
        int resource_id = res.getIdentifier(stringId, "string", context.getPackageName());
        if (resource_id != 0) {
            return context.getString(resource_id);
        }
        return "";
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(View contentView) {
        int statusBarHeight = 0;
        if (contentView == null) return 0;
        try {
            // Root insets are null until the view is attached to a window; in that case, or on any
            // exception, the system dimen below is used.
            androidx.core.view.WindowInsetsCompat rootInsets = androidx.core.view.ViewCompat.getRootWindowInsets(contentView);
            if (rootInsets != null) {
                androidx.core.graphics.Insets statusInsets = rootInsets
                        .getInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars());
                statusBarHeight = statusInsets.top;
            }
        } catch (Exception e) {
        }
        if (statusBarHeight <= 0 && contentView.getContext() != null) {
            // Fallback: the platform's status_bar_height dimension.
            int resourceId = contentView.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = contentView.getContext().getResources().getDimensionPixelSize(resourceId);
            }
        }
        // 高度超过 50dp 时按 30dp 处理
        if (statusBarHeight > dp2px(contentView.getContext(), 50)) {
            statusBarHeight = dp2px(contentView.getContext(), 30);
        }
        return statusBarHeight;
    }

    /**
     * Filled on the first call and reused afterwards, so the first context's service is kept for
     * all later calls.
     */
    private static android.os.Vibrator cachedVibrator;

    /**
     * 震动指定毫秒数
     */
    public static void vibrate(Context context, int milliseconds) {
        // Zero or negative durations return at once without looking up the service.
        if (milliseconds <= 0) return;
        if (cachedVibrator == null) {
            cachedVibrator = (android.os.Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (cachedVibrator != null) {
            cachedVibrator.vibrate(milliseconds);
        }
    }

    /**
     * 打开应用详情设置页。
     */
    public static void openAppSettings(android.app.Activity activity) {
        try {
            android.content.Intent intent = new android.content.Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(android.net.Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (Exception e) {
            // Falls back to the general settings screen; a failure here is ignored.
            try { activity.startActivity(new android.content.Intent(android.provider.Settings.ACTION_SETTINGS)); } catch (Exception ignore) {}
        }
    }

    /**
     * 设置状态栏占位 View 的高度
     */
    public static void setStatusBarPlaceholderHeight(View statusBar, Context context) {
        // The view must already have LayoutParams, for example from being inflated into a parent;
        // only the height is changed.
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.height = getStatusBarHeight(statusBar);
        statusBar.setLayoutParams(params);
    }

    /**
     * dp转px
     */
    public static int dp2px(Context context, float dp) {
        // With no context, the dp value is returned as pixels; for example, 50 gives 50.
        if (context == null) {
            return (int) dp;
        }
        // Adds 0.5 before truncating, which rounds to the nearest pixel; for example, 10 dp at
        // density 2.75 gives 27.5 + 0.5, truncated to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Joins the single-letter parts in array order with no separator.
     */
    public static String getWithdrawKey() {
        String[] parts = {"w","i","t","h","d","r","a","w"};
        StringBuilder sb = new StringBuilder();
        for (String s : parts) {
            sb.append(s);
        }
        return sb.toString();
    }
}
