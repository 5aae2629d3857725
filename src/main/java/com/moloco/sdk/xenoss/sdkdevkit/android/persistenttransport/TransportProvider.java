/*
 * Lazily builds a single NonPersistentHttpRequestSenderImpl from the dependency that
 * ServiceLocator.PersistentTransportModule provides. getTransport and getLazyTransport both read
 * the same Lazy, so the first call creates the instance and later calls reuse it.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class TransportProvider {
    
    /**
     * 10_000 milliseconds, that is 10 seconds.
     */
    public static final long TIMEOUT_MS = 10_000L;
    
    @NotNull
    public static final Lazy<NonPersistentHttpRequestSenderImpl> LAZY_TRANSPORT = 
        LazyKt.lazy(TransportProvider::createTransport);
    
    /**
     * Each direct call builds a new instance; only LAZY_TRANSPORT keeps one for reuse.
     */
    public static final NonPersistentHttpRequestSenderImpl createTransport() {
        return new NonPersistentHttpRequestSenderImpl(
            com
                .moloco.sdk
                .service_locator
                .ServiceLocator
                .PersistentTransportModule
                .INSTANCE
                .provideDependency()
        );
    }
    
    
    @NotNull
    public final static NonPersistentHttpRequestSender getTransport() {
        return getLazyTransport();
    }
    
    @NotNull
    public static final String NON_PERSISTENT_REQUEST = "NonPersistentRequest";
    
    public static final NonPersistentHttpRequestSenderImpl getLazyTransport() { return LAZY_TRANSPORT.getValue(); }
}
