// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree com/Free/Drama/page_ui/videodetail/
// DramaPlayActivity (the player helper's), as far as the dialogs and helpers name it.
package com.Free.Drama.page_ui.videodetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.Free.Drama.page_ui.base.BaseActivity;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import androidx.appcompat.app.AppCompatActivity;

public class DramaPlayActivity extends BaseActivity {
    public static void start(Context context, ShortPlay shortPlay, int action, View startView, String from, int tab_index, int play_time) {
        context.startActivity(new Intent(context, DramaPlayActivity.class).putExtra("shortPlay", shortPlay).putExtra("from", from).putExtra("tab_index", tab_index).putExtra("play_time", play_time));
    }

    public static void start(Context context, ShortPlay shortPlay, int action, View startView, String from, int tab_index, int play_time, Integer isTest) {
        context.startActivity(new Intent(context, DramaPlayActivity.class).putExtra("shortPlay", shortPlay).putExtra("from", from).putExtra("tab_index", tab_index).putExtra("play_time", play_time).putExtra("is_test", isTest));
    }

    @Override
    protected String getPageId() {
        return "drama_play";
    }

    public interface ProgressListener {
        void onProgress(int progress, int duration);
    }
}
