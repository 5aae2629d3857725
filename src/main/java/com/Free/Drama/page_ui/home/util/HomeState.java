package com.Free.Drama.page_ui.home.util;

/**
 * The home page's recently-played bar state for this run: the small card instead of the big one,
 * and whether the user closed the bar.
 */
public class HomeState {
    public static boolean isSmallRecently = false;
    public static boolean isRecentlyClosed = false;
}
