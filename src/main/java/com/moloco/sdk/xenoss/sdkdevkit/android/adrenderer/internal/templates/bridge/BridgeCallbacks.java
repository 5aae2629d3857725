/*
 * Declares two callbacks, one for closing and one for visibility changes.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge;

public interface BridgeCallbacks {
    void onClose();
    void onVisibilityChanged(boolean isVisible);
}
