/*
 * Captures every argument of a BannerScreen.Banner call in final fields so the same call can be
 * made again through the Function2 interface. invoke receives the Composer and the changed-flags
 * value as plain Objects and casts them to Composer and Integer. It passes them after the ten
 * stored values and returns Banner's result as it is.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.moloco.sdk.internal.ortb.model.VastErrorCode;

public final class BannerComposable implements Function2 {
    public final ContentSlot contentSlot;
    public final Modifier modifier;
    public final Function0 bannerData;
    public final boolean action;
    public final long state;
    public final long backgroundColor;
    public final long contentColor;
    public final VastErrorCode borderColor;
    public final int index;
    public final int count;

    public BannerComposable(ContentSlot contentSlot, Modifier modifier, Function0 bannerData,
                            boolean action, long state, long backgroundColor, long contentColor,
                            VastErrorCode borderColor, int index, int count) {
        this.contentSlot = contentSlot;
        this.modifier = modifier;
        this.bannerData = bannerData;
        this.action = action;
        this.state = state;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The casts throw ClassCastException if anything other than a Composer and an Integer is
        // passed. The argument order must match Banner's parameters exactly, since state,
        // backgroundColor and contentColor are all longs and index and count are both ints, so a
        // swap would still compile.
        return BannerScreen.Banner(
                this.contentSlot,
                this.modifier,
                this.bannerData,
                this.action,
                this.state,
                this.backgroundColor,
                this.contentColor,
                this.borderColor,
                this.index,
                this.count,
                (Composer) $composer,
                (Integer) $changed);
    }
}
