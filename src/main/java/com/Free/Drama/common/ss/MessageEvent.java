/*
 * Serializable message whose integer code is matched against the constants 1 to 13 declared here,
 * with optional string payloads. The three constructors fill progressively more fields: code only,
 * code with vaule, or code with vaule, channel, info and withChannel. Any string a constructor
 * does not set stays null, and tagId keeps its default of 0 because no constructor takes it.
 */
package com.Free.Drama.common.ss;

import java.io.Serializable;

public class MessageEvent implements Serializable {

    public static final int SHOW_WITH_SUCCESS = 1;

    public static final int SHOW_WITH_GUIDE = 2;

    public static final int CHANGE_TAB_CODE = 3;

    public static final int REFRESH_WEB = 4;

    // 开始搜索播放页面隐藏控件显示设置
    public static final int startDismissControlViewTimer = 5;

    // 取消搜索播放页面隐藏控件设置
    public static final int cancelDismissControlViewTimer = 6;

    public static final int REFRESH_BG = 7;

    public static final int SKIP_OTHER_TAB=8;

    public static final int REFRESH_FIRST_TAB=9;

    public static final int OPEN_NOTICE_PERMISSION = 10;

    public static final int OPEN_NOTICE_PERMISSION_REFRESH_TASK = 11;

    public static final int CONTINUE_DRAMA=12;

    public static final int REFRESH_MORE_TAB_DATA=13;

    public String vaule;

    public int messageCode;

    public String info;

    public String channel;

    public long tagId = 0;

    public String withChannel;

    public MessageEvent(int messageCode) {
        this.messageCode = messageCode;
    }

    public MessageEvent(int messageCode,String vaule) {
        this.messageCode = messageCode;
        this.vaule=vaule;
    }

    /**
     * Argument order differs from field declaration order, with channel before info, so callers
     * passing positional strings must follow this signature.
     */
    public MessageEvent(int messageCode, String vaule, String channel, String info,String withChannel) {
        this.messageCode = messageCode;
        this.vaule = vaule;
        this.channel = channel;
        this.info = info;
        this.withChannel = withChannel;
    }
}
