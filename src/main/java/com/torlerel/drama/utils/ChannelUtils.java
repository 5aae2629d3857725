package com.torlerel.drama.utils;

import android.app.NotificationChannelGroup;

/**
 * 通知渠道工具类。
 */
public final class ChannelUtils {

    /**
     * 创建一个简单的通知渠道组。
     *
     * @param id   通道组 ID
     * @param name 用户可见名称
     */
    public static NotificationChannelGroup createChannelGroup(String id, CharSequence name) {
        // NotificationChannelGroup is available only from API level 26 on.
        return new NotificationChannelGroup(id, name);
    }

}
