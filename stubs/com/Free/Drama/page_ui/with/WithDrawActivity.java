// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree com/Free/Drama/page_ui/with/WithDrawActivity
// (the pages helper's), as far as the title view, guides and helpers name it.
package com.Free.Drama.page_ui.with;

import android.content.Context;
import android.content.Intent;

import com.Free.Drama.page_ui.base.BaseActivity;

public class WithDrawActivity extends BaseActivity {
    public static void startActivity(final Context context, final int guideExtractId) {
        context.startActivity(new Intent(context, WithDrawActivity.class).putExtra("guide_extract_id", guideExtractId));
    }

    @Override
    protected String getPageId() {
        return "withdraw";
    }
}
