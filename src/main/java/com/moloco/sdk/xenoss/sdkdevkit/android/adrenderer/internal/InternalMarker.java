/*
 * Declares an empty final class with no members or behavior.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public final class InternalMarker {
}
