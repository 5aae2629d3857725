package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import com.moloco.sdk.internal.Outcome;
import com.moloco.sdk.internal.SdkError;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies two directories, each as an Outcome holding either a File or an SdkError, so callers
 * handle each failure separately.
 */
public interface MediaCacheDirectories {
    @NotNull
    Outcome<File, SdkError> getPrimaryDirectory();

    @NotNull
    Outcome<File, SdkError> getSecondaryDirectory();
}
