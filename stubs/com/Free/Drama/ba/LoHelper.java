// TEMPORARY COMPILE SHIM, never to be merged into main: the surface of the in-tree
// com/Free/Drama/ba/LoHelper (analytics issue) that the start flow calls, until that file builds.
package com.Free.Drama.ba;

import android.content.Context;

public class LoHelper {
    public static void reportCore(Context context) {}
}
