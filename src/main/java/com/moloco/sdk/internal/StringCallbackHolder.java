/*
 * Lazily builds one DefaultStringCallback bound to the common HTTP request client from
 * ServiceLocator. It returns that object as a StringCallback. The first getStringCallback call
 * creates it, and every later call shares it.
 */
package com.moloco.sdk.internal;

import com.moloco.sdk.service_locator.ServiceLocator;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class StringCallbackHolder {
    @org.jetbrains.annotations.NotNull()
    public static final Lazy<DefaultStringCallback> lazyStringCallback = LazyKt.lazy(StringCallbackHolder::createStringCallback);

    /**
     * Runs only through the Lazy, so ServiceLocator is not reached until the callback is first
     * requested.
     */
    public static final DefaultStringCallback createStringCallback() {
        return new DefaultStringCallback(ServiceLocator.Common.INSTANCE.getHttpRequestClient());
    }

    @org.jetbrains.annotations.NotNull()
    public static final StringCallback getStringCallback() {
        return getDefaultStringCallback();
    }

    public static final DefaultStringCallback getDefaultStringCallback() {
        return lazyStringCallback.getValue();
    }
}
