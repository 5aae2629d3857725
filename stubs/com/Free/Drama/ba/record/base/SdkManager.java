// TEMPORARY COMPILE SHIM, never to be merged into main: the surface of the in-tree
// com/Free/Drama/ba/record/base/SdkManager (analytics issue) that RewardAdHelper reads, until that file builds.
package com.Free.Drama.ba.record.base;

public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public boolean isFirebaseInitialized() {
        return false;
    }
}
