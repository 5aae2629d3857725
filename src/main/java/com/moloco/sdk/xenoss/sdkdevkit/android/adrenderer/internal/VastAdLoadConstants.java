/*
 * Holds one string constant whose value is VastAdLoad.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import org.jetbrains.annotations.NotNull;

public final class VastAdLoadConstants {
    @NotNull
    public static final String VAST_AD_LOAD = "VastAdLoad";
}
