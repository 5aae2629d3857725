package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for the renderer kit's compiled content composable (not in the tree), with the
 * signature ContentComposable calls: title and items while visible, clickable while enabled.
 */
public final class ContentScreen {
    private ContentScreen() {}

    public static Object Content(String title, Function0<?> action, Integer width, Integer height, List<?> items,
                                 boolean enabled, long backgroundColor, long contentColor, int style, boolean visible,
                                 int index, int count, Composer composer, int changed) {
        if (visible) {
            ScreenBodies.ContentBody(title, items, enabled ? action : null, backgroundColor, contentColor, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
