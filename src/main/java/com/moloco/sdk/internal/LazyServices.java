/*
 * Creates a single InvokableImpl on first use, wired to the common HTTP request client from
 * ServiceLocator. It hands that instance out through getInvokable. Because the Lazy defers
 * creation, ServiceLocator is not touched until the first call, and later calls reuse the same
 * instance.
 */
package com.moloco.sdk.internal;

import com.moloco.sdk.service_locator.ServiceLocator;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds lazily-initialized internal SDK services.
 */
public final class LazyServices {
    @org.jetbrains.annotations.NotNull()
    public static final Lazy<InvokableImpl> lazyInvokable = LazyKt.lazy(LazyServices::createInvokableImpl);
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ERROR_CODE_KEY = "[ERROR_CODE]";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String HAPPENED_AT_TS_KEY = "[HAPPENED_AT_TS]";

    @org.jetbrains.annotations.NotNull()
    public static final Invokable getInvokable() {
        // Exposes the shared instance only through the Invokable interface type.
        return getInvokableImpl();
    }

    public static final InvokableImpl createInvokableImpl() {
        return new InvokableImpl(ServiceLocator.Common.INSTANCE.getHttpRequestClient());
    }

    public static final InvokableImpl getInvokableImpl() {
        return lazyInvokable.getValue();
    }
}
