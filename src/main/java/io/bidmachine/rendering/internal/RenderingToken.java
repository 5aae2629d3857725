package io.bidmachine.rendering.internal;

/**
 * Final class with no declared members or behavior.
 */
public final class RenderingToken {
}
