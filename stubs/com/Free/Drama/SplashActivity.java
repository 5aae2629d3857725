// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree com/Free/Drama/SplashActivity (the start
// helper's), as far as the notifications and the push service name it (the target of their intents).
package com.Free.Drama;

import com.Free.Drama.page_ui.base.BaseActivity;

public class SplashActivity extends BaseActivity {
    @Override
    protected String getPageId() {
        return "splash";
    }
}
