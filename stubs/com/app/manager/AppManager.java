// Stand-in for com.app.manager.AppManager, a helper outside the app's packages that no registry
// serves and that the tree holds under no other name: only the call Middle2Activity makes
// (getInstance().release() when it is destroyed). It holds nothing here, so release does nothing.
package com.app.manager;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void release() {
    }
}
