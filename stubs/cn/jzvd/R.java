// Stand-in for JZVideo's resource class cn.jzvd.R (the library is not served): its ids and drawables
// resolve to the app's own resources of the same names (the player layouts carry them).
package cn.jzvd;

public final class R {
    public static final class id {
        public static final int start_layout = com.Free.Drama.R.id.start_layout;
    }

    public static final class drawable {
        public static final int jz_click_play_selector = com.Free.Drama.R.drawable.small_play;
    }
}
