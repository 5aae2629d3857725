/*
 * Handler that passes each non-null message to a HandlerCallback held through a WeakReference.
 * Once the callback has been garbage-collected, messages are silently dropped.
 */
package com.torlerel.drama.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 安全的 Handler 封装。弱引用持有回调，避免内存泄漏
 *
 */
public class SafeHandler extends Handler {
    private WeakReference<HandlerCallback> handlerRef;

    /**
     * Uses Handler's no-argument constructor, which binds to the Looper of the thread that creates
     * it.
     */
    public SafeHandler(HandlerCallback handlerCallbcak){
        handlerRef = new WeakReference<>(handlerCallbcak);
    }

    /**
     * 使用指定的 Looper 创建
     */
    public SafeHandler(Looper looper, HandlerCallback callback) {
        super(looper);
        handlerRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        HandlerCallback handlerCallback = handlerRef.get();
        if (handlerCallback != null && null != msg) {
            handlerCallback.handleMsg(msg);
        }
    }

    public interface HandlerCallback {
        void handleMsg(Message msg);
    }
}
