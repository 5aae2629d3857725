/*
 * Contract that maps a View to a Flow of Boolean visibility values for callers to collect.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import android.view.View;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface ViewVisibilityTracker {

    @NotNull
    Flow<Boolean> observeVisibility(@NotNull View view);
}
