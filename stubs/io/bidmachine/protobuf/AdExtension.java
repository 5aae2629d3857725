package io.bidmachine.protobuf;

/**
 * Stands in for BidMachine's protobuf ad extension message (its generated protocol classes are not
 * in the tree): the per-event configuration a tracking object may carry; the message itself goes
 * in an ad's packed extensions (a described message, see DescribedMessage).
 */
public final class AdExtension extends DescribedMessage {
    /**
     * The type is described with no fields, so bytes parsed into an AdExtension land only among
     * its unknown fields and getAllFields stays empty, whereas a generated message reads its
     * declared fields into their own getters.
     */
    private static final com.google.protobuf.Descriptors.Descriptor TYPE = describe("AdExtension");

    private AdExtension(com.google.protobuf.DynamicMessage fields) {
        super(fields);
    }

    public static AdExtension getDefaultInstance() {
        return new AdExtension(com.google.protobuf.DynamicMessage.getDefaultInstance(TYPE));
    }

    @Override
    protected DescribedMessage wrap(com.google.protobuf.DynamicMessage fields) {
        return new AdExtension(fields);
    }

    /** The tracking URLs configured for one event kind. */
    public static final class EventConfiguration {
        private final java.util.List<String> urls;

        public EventConfiguration(java.util.List<String> urls) {
            this.urls = urls;
        }

        /**
         * The list given to the constructor comes back as it is, null or changeable included,
         * while a generated message's repeated-field getter never gives null and cannot be changed
         * through.
         */
        public java.util.List<String> getUrlList() {
            return urls;
        }
    }

    /** A control element's look and place (close button, countdown...), as the ad gives it. */
    public static final class ControlAsset {
        private final String margin;
        private final String padding;
        private final String content;
        private final String fill;
        private final int fontStyle;
        private final int width;
        private final int height;
        private final double hideafter;
        private final String x;
        private final String y;
        private final float opacity;
        private final boolean outlined;
        private final String stroke;
        private final float strokeWidth;
        private final String style;
        private final boolean visible;

        /**
         * Strings are kept as given, so a getter can return null, where a generated message
         * returns an empty string for a string field that was never set.
         */
        public ControlAsset(String margin, String padding, String content, String fill, int fontStyle,
                            int width, int height, double hideafter, String x, String y, float opacity,
                            boolean outlined, String stroke, float strokeWidth, String style, boolean visible) {
            this.margin = margin;
            this.padding = padding;
            this.content = content;
            this.fill = fill;
            this.fontStyle = fontStyle;
            this.width = width;
            this.height = height;
            this.hideafter = hideafter;
            this.x = x;
            this.y = y;
            this.opacity = opacity;
            this.outlined = outlined;
            this.stroke = stroke;
            this.strokeWidth = strokeWidth;
            this.style = style;
            this.visible = visible;
        }

        public String getMargin() {
            return margin;
        }

        public String getPadding() {
            return padding;
        }

        public String getContent() {
            return content;
        }

        public String getFill() {
            return fill;
        }

        public int getFontStyle() {
            return fontStyle;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public double getHideafter() {
            return hideafter;
        }

        public String getX() {
            return x;
        }

        public String getY() {
            return y;
        }

        public float getOpacity() {
            return opacity;
        }

        public boolean getOutlined() {
            return outlined;
        }

        public String getStroke() {
            return stroke;
        }

        public float getStrokeWidth() {
            return strokeWidth;
        }

        public String getStyle() {
            return style;
        }

        public boolean getVisible() {
            return visible;
        }
    }
}
