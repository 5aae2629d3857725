/*
 * Holds one string constant, LIFECYCLE_OBSERVER_NAME, for naming the lifecycle observer.
 */
package com.moloco.sdk.acm.services;

import org.jetbrains.annotations.NotNull;

public final class ServicesConstants {
    @NotNull
    public static final String LIFECYCLE_OBSERVER_NAME = "ApplicationLifecycleObserver";
}
