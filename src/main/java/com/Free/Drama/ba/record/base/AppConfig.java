package com.Free.Drama.ba.record.base;

/**
 * Switches of the analytics side that the players read.
 */
public class AppConfig {
    /** Whether taps on the player may pause and resume it; on unless turned off. */
    public static boolean playerEnabled = true;

    public static boolean isPlayerEnabled() {
        return playerEnabled;
    }
}
