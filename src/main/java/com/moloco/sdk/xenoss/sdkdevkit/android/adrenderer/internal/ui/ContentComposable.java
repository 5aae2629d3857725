/*
 * Captures every argument of a ContentScreen.Content call in final fields so the same call can be
 * made again through the Function2 interface. invoke casts the incoming Composer and changed-flags
 * Objects to Composer and Integer and appends them after the twelve stored values. It returns
 * Content's result unchanged.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import java.util.List;

public final class ContentComposable implements Function2 {
    public final String title;
    public final Function0 action;
    public final Integer width;
    public final Integer height;
    public final List items;
    public final boolean enabled;
    public final long backgroundColor;
    public final long contentColor;
    public final int style;
    public final boolean visible;
    public final int index;
    public final int count;

    public ContentComposable(String title, Function0 action, Integer width, Integer height,
                             List items, boolean enabled, long backgroundColor, long contentColor,
                             int style, boolean visible, int index, int count) {
        this.title = title;
        this.action = action;
        this.width = width;
        this.height = height;
        this.items = items;
        this.enabled = enabled;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.style = style;
        this.visible = visible;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // width and height are boxed Integers passed on as given, so a null stored here reaches
        // ContentScreen.Content as is. Keep this order in step with Content's parameters, since
        // style, index and count are all ints and a swap would still compile.
        return ContentScreen.Content(
                this.title,
                this.action,
                this.width,
                this.height,
                this.items,
                this.enabled,
                this.backgroundColor,
                this.contentColor,
                this.style,
                this.visible,
                this.index,
                this.count,
                (Composer) $composer,
                (Integer) $changed);
    }
}
