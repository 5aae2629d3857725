package com.explorestack.protobuf.adcom;

/**
 * Stands in for the adcom protocol's Placement message (BidMachine's relocated generated classes are
 * not in the tree): rewarded flag, display placement (interstitial flag, size, native format's
 * asset count) and video placement; an unset sub-message is its shared default instance.
 */
public final class Placement {
    private final boolean reward;
    private final DisplayPlacement display;
    private final VideoPlacement video;

    /**
     * Google's protobuf messages have no public constructor and are built through a builder, and
     * they compare by field values; this stub sets its fields directly and, with no equals,
     * compares by identity.
     */
    public Placement(boolean reward, DisplayPlacement display, VideoPlacement video) {
        this.reward = reward;
        this.display = display != null ? display : DisplayPlacement.getDefaultInstance();
        this.video = video != null ? video : VideoPlacement.getDefaultInstance();
    }

    public boolean getReward() {
        return reward;
    }

    public DisplayPlacement getDisplay() {
        return display;
    }

    public VideoPlacement getVideo() {
        return video;
    }

    public static final class DisplayPlacement {
        private static final DisplayPlacement DEFAULT = new DisplayPlacement(false, 0, 0, 0);

        private final boolean instl;
        private final int w;
        private final int h;
        private final NativeFormat nativefmt;

        public DisplayPlacement(boolean instl, int w, int h, int nativeAssetCount) {
            this.instl = instl;
            this.w = w;
            this.h = h;
            this.nativefmt = new NativeFormat(nativeAssetCount);
        }

        public static DisplayPlacement getDefaultInstance() {
            return DEFAULT;
        }

        public boolean getInstl() {
            return instl;
        }

        public int getW() {
            return w;
        }

        public int getH() {
            return h;
        }

        public NativeFormat getNativefmt() {
            return nativefmt;
        }

        public static final class NativeFormat {
            private final int assetCount;

            NativeFormat(int assetCount) {
                this.assetCount = assetCount;
            }

            public int getAssetCount() {
                return assetCount;
            }
        }
    }

    public static final class VideoPlacement {
        private static final VideoPlacement DEFAULT = new VideoPlacement();

        public static VideoPlacement getDefaultInstance() {
            return DEFAULT;
        }
    }
}
