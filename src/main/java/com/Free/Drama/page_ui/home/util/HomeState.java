package com.Free.Drama.page_ui.home.util;

/**
 * The home page's recently-watched bar state for this run: shown small, or closed by the user.
 */
public class HomeState {
    public static boolean isSmallRecently;
    public static boolean isRecentlyClosed;
}
