package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.moloco.sdk.internal.ortb.model.VastErrorCode;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for the renderer kit's compiled banner composable (not in the tree), with the
 * signature BannerComposable calls: the banner body, clickable while it has an action.
 */
public final class BannerScreen {
    private BannerScreen() {}

    public static Object Banner(ContentSlot contentSlot, Modifier modifier, Function0<?> bannerData, boolean action,
                                long state, long backgroundColor, long contentColor, VastErrorCode borderColor,
                                int index, int count, Composer composer, int changed) {
        ScreenBodies.BannerBody(contentSlot.getText(), modifier, action ? bannerData : null, backgroundColor, contentColor, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
