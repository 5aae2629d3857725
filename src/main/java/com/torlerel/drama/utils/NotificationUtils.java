package com.torlerel.drama.utils;

import android.app.Notification;
import android.content.Context;

/**
 * 通知相关工具类。
 */
public final class NotificationUtils {

    /**
     * 创建一个基础的通知构造器。
     *
     * @param context   Android 上下文，用于 Notification.Builder 实例化
     * @param channelId 目标 NotificationChannel 的 ID
     */
    public static Notification.Builder createBuilder(Context context, String channelId) {
        // This constructor taking a channel ID exists only from API level 26 on.
        return new Notification.Builder(context, channelId);
    }

}
