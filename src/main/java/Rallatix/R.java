package Rallatix;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int blurOverlayColor = 0x7f04009b;

        private attr() {
        }
    }

    public static final class id {
        public static final int blue_noise = 0x7f080168;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] BlurView = {
            0x7f04009b
        };
        public static final int BlurView_blurOverlayColor = 0x00000000;

        private styleable() {
        }
    }
}
