// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree com/torlerel/drama/uicomponents/gold/activity/
// GoldWithActivity (the withdraw helper's), as far as the dialogs name it.
package com.torlerel.drama.uicomponents.gold.activity;

import android.content.Context;
import android.content.Intent;

import com.Free.Drama.page_ui.base.BaseActivity;

public class GoldWithActivity extends BaseActivity {
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, GoldWithActivity.class));
    }

    @Override
    protected String getPageId() {
        return "gold_with";
    }
}
