package Rallara;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int pssdk_draw_progress = 2131231819;
        public static final int pssdk_draw_thumb_normal = 2131231820;
        public static final int pssdk_icon_back = 2131231821;
        public static final int pssdk_icon_play = 2131231822;
        public static final int pssdk_icon_shortplay = 2131231823;
        public static final int pssdk_progress = 2131231824;
        public static final int pssdk_progress_blue = 2131231825;
        public static final int pssdk_progress_drag = 2131231826;
        public static final int pssdk_progress_drag_blue = 2131231827;
        public static final int pssdk_shape_error_btn = 2131231828;
        public static final int pssdk_thumb_dragged = 2131231829;
        public static final int pssdk_thumb_normal = 2131231830;

        private drawable() {
        }
    }

    public static final class id {
        public static final int fl_custom_view = 2131362318;
        public static final int pssdk_detail_bottom_container = 2131363143;
        public static final int pssdk_detail_close = 2131363144;
        public static final int pssdk_detail_page_title = 2131363145;
        public static final int pssdk_error_btn = 2131363146;
        public static final int pssdk_error_tip = 2131363147;
        public static final int pssdk_error_view = 2131363148;
        public static final int pssdk_item_video_play = 2131363149;
        public static final int pssdk_load_view = 2131363150;
        public static final int pssdk_shortplay_desc = 2131363151;
        public static final int pssdk_shortplay_title = 2131363152;
        public static final int pssdk_video_cover_item = 2131363153;
        public static final int pssdk_video_progress_bar = 2131363154;
        public static final int pssdk_video_texture_view = 2131363155;
        public static final int pssdk_vp2 = 2131363156;
        public static final int vp_container = 2131363597;

        private id() {
        }
    }

    public static final class layout {
        public static final int pssdk_detail_fragment = 2131558948;
        public static final int pssdk_play_detail_item = 2131558949;
        public static final int pssdk_view_error = 2131558950;

        private layout() {
        }
    }

    public static final class string {
        public static final int pssdk_click_retry = 2131952226;
        public static final int pssdk_load_fail = 2131952227;
        public static final int pssdk_play_page_bottom_hint = 2131952228;
        public static final int pssdk_video_error = 2131952229;
        public static final int psssdk_detail_desc = 2131952230;
        public static final int psssdk_detail_title = 2131952231;
        public static final int psssdk_process_state_end = 2131952232;
        public static final int psssdk_process_state_not_end = 2131952233;

        private string() {
        }
    }
}
