// TEMPORARY COMPILE SHIM, never to be merged into main: the loaded rewarded ad that the start helper's
// com.adkit.core.AdAdapter wraps, as the player receives it (it only passes it on).
package com.adkit.core;

public class AdAdapter {
    public String source() {
        return "shim";
    }
}
