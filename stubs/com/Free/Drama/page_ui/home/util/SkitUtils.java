// TEMPORARY COMPILE SHIM, never to be merged into main: the surface of the in-tree
// com/Free/Drama/page_ui/home/util/SkitUtils (home issue) that HomeActivity calls, until that file builds.
package com.Free.Drama.page_ui.home.util;

public class SkitUtils {
    public static void preloadSkitIds() {}
}
