package com.prirovio.common;

public class Alignment {
    
    /**
     * Rounds value up to a multiple of 16.
     */
    public static long alignUp(long value) {
        return alignUp(value, 16);
    }

    /**
     * Rounds value up to a multiple of align.
     */
    public static long alignUp(long value, int align) {
        // align must be positive, since zero throws ArithmeticException. Example: alignUp(17, 16)
        // = (17 + 15) / 16 * 16 = 32.
        return (value + (long)align - (long)1) / (long)align * (long)align;
    }

    /**
     * Rounds value up to a multiple of 16.
     */
    public static int alignUp(int value) {
        return alignUp(value, 16);
    }

    /**
     * Rounds value up to a multiple of align.
     */
    public static int alignUp(int value, int align) {
        // value + align - 1 must fit in an int. Example: alignUp(0) = 0 and alignUp(16) = 16.
        return (value + align - 1) / align * align;
    }
    
}
