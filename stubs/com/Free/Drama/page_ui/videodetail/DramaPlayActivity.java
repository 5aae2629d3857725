// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree
// com/Free/Drama/page_ui/videodetail/DramaPlayActivity (the player helper's) as the discover page
// uses it: the progress listener its control views implement.
package com.Free.Drama.page_ui.videodetail;

import androidx.appcompat.app.AppCompatActivity;

public class DramaPlayActivity extends AppCompatActivity {
    public interface ProgressListener {
        void onProgress(int progress, int duration);
    }
}
