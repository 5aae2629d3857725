/*
 * Minimal error contract: every implementation supplies a non-null description.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

import org.jetbrains.annotations.NotNull;

public interface RendererError {
    @NotNull
    String getDescription();
}
