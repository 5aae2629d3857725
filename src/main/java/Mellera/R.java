package Mellera;

public final class R {
    private R() {}

    public static final class anim {
        public static final int bm_bottom_sheet_slide_in = 2130771982;
        public static final int bm_bottom_sheet_slide_out = 2130771983;

        private anim() {
        }
    }

    public static final class color {
        public static final int bm_privacy_button_bg_color = 2131100038;
        public static final int bm_privacy_button_icon_color = 2131100039;
        public static final int bm_privacy_button_ripple_color = 2131100040;
        public static final int bm_privacy_button_text_color = 2131100041;
        public static final int bm_privacy_icon_ripple_color = 2131100042;
        public static final int bm_privacy_sheet_bg_color = 2131100043;
        public static final int bm_privacy_subtitle_color = 2131100044;
        public static final int bm_privacy_title_color = 2131100045;

        private color() {
        }
    }

    public static final class dimen {
        public static final int bm_bottom_sheet_round_radius = 2131165551;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bm_bg_privacy_button = 2131231083;
        public static final int bm_bg_privacy_divider = 2131231084;
        public static final int bm_bg_privacy_sheet = 2131231085;
        public static final int bm_bg_ripple_circle = 2131231086;
        public static final int bm_ic_close = 2131231087;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bmPrivacySheetActionButtonsContainer = 2131362003;
        public static final int bmPrivacySheetClose = 2131362004;
        public static final int bmPrivacySheetSubtitle = 2131362005;
        public static final int bmPrivacySheetTitle = 2131362006;

        private id() {
        }
    }

    public static final class integer {
        public static final int bm_bottom_sheet_slide_duration = 2131427332;

        private integer() {
        }
    }

    public static final class layout {
        public static final int bm_privacy_sheet = 2131558621;

        private layout() {
        }
    }

    public static final class style {
        public static final int Bm_Animation_BottomSheetDialog = 2132017445;
        public static final int Bm_BottomSheetDialog = 2132017446;

        private style() {
        }
    }
}
