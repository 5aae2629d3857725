/*
 * Declares a no-argument supplier that always returns a non-null string.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.core;

import org.jetbrains.annotations.NotNull;

public interface StringSupplier {
    @NotNull
    String invoke();
}
