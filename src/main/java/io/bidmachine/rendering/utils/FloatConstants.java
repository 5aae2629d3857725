package io.bidmachine.rendering.utils;

public class FloatConstants {

    /**
     * The value of the square root of 1/2.
     */
    public static final float SQRT_HALF = 0.70710677F;

    /**
     * 1/2 as a float.
     */
    public static final float HALF = 0.5F;

}
