package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stands in for the renderer kit's render callbacks (not in the tree): the actions run when a
 * resource loads, fails and renders. The (actions, mask, marker) constructor is the one Kotlin's
 * default arguments compile to (an omitted action does nothing), which RenderCallbacksProvider calls.
 */
public final class RenderCallbacks {
    private static final Function0<Unit> NONE = () -> Unit.INSTANCE;

    public final Function0<Unit> onLoaded;
    public final Function0<Unit> onError;
    public final Function0<Unit> onRender;

    public RenderCallbacks(Function0<Unit> onLoaded, Function0<Unit> onError, Function0<Unit> onRender) {
        this.onLoaded = onLoaded;
        this.onError = onError;
        this.onRender = onRender;
    }

    public RenderCallbacks(Function0<Unit> onLoaded, Function0<Unit> onError, Function0<Unit> onRender, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? NONE : onLoaded, (mask & 2) != 0 ? NONE : onError, (mask & 4) != 0 ? NONE : onRender);
    }
}
