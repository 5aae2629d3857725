package com.Free.Drama.giutil;

/**
 * The switch of the settings dialog's (hidden) switch row: Open or Close, flipped by a tap on it.
 */
public class ToggleConfig {
    public static boolean isOpen = false;
}
