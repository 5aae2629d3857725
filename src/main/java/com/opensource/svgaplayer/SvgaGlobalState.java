/*
 * Holds two static values shared across the process, an enabled flag starting false and a count
 * starting at 0, read and written through plain getters and setters.
 */
package com.opensource.svgaplayer;

public final class SvgaGlobalState {
    
    private static boolean enabled;
    
    private static int count;
    
    public static final boolean isEnabled() { return enabled; }

    public static final void setEnabled(boolean value) { enabled = value; }

    public static final int getCount() { return count; }

    public static final void setCount(int value) { count = value; }

}
