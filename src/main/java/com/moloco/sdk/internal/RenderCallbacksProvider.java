package com.moloco.sdk.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.RenderCallbacks;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * Provides shared RenderCallbacks instances.
 *
 * The default instance is built from a single no-op action, the alternate one from
 * three no-op actions; null is returned when callbacks are disabled.
 */
public final class RenderCallbacksProvider {
    /**
     * Each instance is built once on first access and then shared by every caller.
     */
    @org.jetbrains.annotations.NotNull()
    public static final Lazy<RenderCallbacks> lazyDefault = LazyKt.lazy(RenderCallbacksProvider::createDefaultCallbacks);
    @org.jetbrains.annotations.NotNull()
    public static final Lazy<RenderCallbacks> lazyAlternate = LazyKt.lazy(RenderCallbacksProvider::createAlternateCallbacks);

    @org.jetbrains.annotations.Nullable()
    public static final RenderCallbacks getCallbacks(boolean disabled) {
        // Returns null when disabled; otherwise it always returns the single shared default
        // instance.
        return disabled ? null : getDefaultCallbacks();
    }

    public static final RenderCallbacks createAlternateCallbacks() {
        return new RenderCallbacks(RenderCallbacksProvider::alternateFirstAction,
                RenderCallbacksProvider::alternateSecondAction, RenderCallbacksProvider::alternateThirdAction);
    }

    /**
     * Each action does nothing and returns Unit, so running these callbacks has no side effects.
     */
    public static final Unit alternateThirdAction() {
        return Unit.INSTANCE;
    }

    public static final Unit alternateSecondAction() {
        return Unit.INSTANCE;
    }

    public static final RenderCallbacks getAlternateCallbacks() {
        return lazyAlternate.getValue();
    }

    public static final RenderCallbacks getDefaultCallbacks() {
        return lazyDefault.getValue();
    }

    public static final Unit alternateFirstAction() {
        return Unit.INSTANCE;
    }

    public static final RenderCallbacks createDefaultCallbacks() {
        // Kotlin default-arguments constructor: mask 6 leaves the second and third actions at their defaults
        return new RenderCallbacks(RenderCallbacksProvider::defaultAction, null, null, 6, null);
    }

    public static final Unit defaultAction() {
        return Unit.INSTANCE;
    }
}
