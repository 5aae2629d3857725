package com.Free.Drama.page_ui.home.util;

/**
 * Home state flags shared across screens.
 */
public class HomeDataHelper {
    /** Set when the player is opened from the "welcome back" dialog. */
    public static boolean fromWelcome;
}
