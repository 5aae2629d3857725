/*
 * Holds an empty-string constant and one lazily created default string supplier shared by all
 * callers.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.core;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class Globals {
    @NotNull
    public static final String EMPTY_STRING = "";

    // Shared supplier, created on first access
    @NotNull
    public static final Lazy DEFAULT = LazyKt.lazy(Globals::createDefault);

    @NotNull
    public static final StringSupplier getSupplier() {
        // Returns the cached DefaultStringSupplier typed as the StringSupplier interface.
        return Globals.getDefault();
    }

    /**
     * Creates a new instance on every call, and only the DEFAULT holder caches one.
     */
    public static final DefaultStringSupplier createDefault() {
        return new DefaultStringSupplier();
    }

    public static final DefaultStringSupplier getDefault() {
        // The cast holds because DEFAULT is built only from createDefault.
        return (DefaultStringSupplier) Globals.DEFAULT.getValue();
    }
}
