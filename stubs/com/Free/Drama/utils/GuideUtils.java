// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree com/Free/Drama/utils/GuideUtils
// (dialogs/start issues) as the withdraw countdown names it.
package com.Free.Drama.utils;

public class GuideUtils {
    public static final int COUNTDOWN_SECONDS = 10;
}
