/*
 * Two static float helpers; the int is widened to float, so dividing by 0f yields Infinity or NaN
 * rather than throwing.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public final class FloatConversions {
    public static final float divide(int seconds, float timeSinceLastChunk) {
        return seconds / timeSinceLastChunk;
    }

    public static final float multiply(int progress, float duration) {
        return progress * duration;
    }
}
