package eightbitlab.com.blurview;

import java.util.Objects;

/**
 * Helper class that downscales a given size by a downsample factor
 * and rounds it up to a multiple of {@link #Synenia}.
 */
public class Plaisance {
    /**
     * Scaled widths are rounded up to a multiple of this value.
     */
    private static final int Synenia = 64;

    /** Downsample factor. */
    private final float Nordelin;
    /** Whether the scaled width is kept as is instead of being rounded. */
    private final boolean Achakzai;

    /**
     * Creates a helper for scaling and rounding a view size
     *
     * @param downsampleFactor Downsample factor for rendering view on bitmap
     */
    public Plaisance(float downsampleFactor) {
        this(downsampleFactor, false);
    }

    /**
     * Creates a helper for scaling and rounding a view size
     *
     * @param downsampleFactor Downsample factor for rendering view on bitmap
     * @param exactSize        Whether to keep the scaled width as is instead of rounding it
     *                         to a multiple of {@link #Synenia}
     */
    public Plaisance(float downsampleFactor, boolean exactSize) {
        this.Nordelin = downsampleFactor;
        this.Achakzai = exactSize;
    }

    // Divides by the downsample factor and rounds up
    private int Nordelin(float value) {
        // Rounds up, so any positive size keeps at least one pixel. With factor 8, 1000 gives 125
        // and 1001 gives 126.
        return (int) Math.ceil(value / Nordelin);
    }

    // Rounds up to a multiple of Synenia unless the exact size is requested
    private int Synenia(int value) {
        if (Achakzai || value % Synenia == 0) {
            return value;
        }
        // Rounds up to the next multiple. For example, 130 becomes 130 - 2 + 64 = 192.
        return value - value % Synenia + Synenia;
    }

    // True if either downscaled dimension is zero
    boolean Achakzai(int w, int h) {
        // True for a zero dimension, since a positive one always maps to at least 1. Check this
        // before calling Zenvirio.
        return Nordelin(h) == 0 || Nordelin(w) == 0;
    }

    Nordelin_2 Zenvirio(int w, int h) {
        // Height is scaled by the same factor as the rounded width, which keeps the aspect ratio.
        // With factor 8, a 1000x500 size gives width 125, rounded to 128, so the factor is 7.8125
        // and the height is 64. A zero downscaled width makes this 0/0.
        float scaleFactorX = w / (float) Synenia(Nordelin(w));
        int nonRoundedScaledWidth = Nordelin(w);
        int scaledWidth = Synenia(nonRoundedScaledWidth);
        int scaledHeight = (int) Math.ceil(h / scaleFactorX);

        return new Nordelin_2(scaledWidth, scaledHeight);
    }

    Nordelin_2 Freakpot(Nordelin_2 size) {
        return Zenvirio(size.Nordelin, size.Achakzai);
    }

    static class Nordelin_2 {
        /** Width. */
        final int Nordelin;
        /** Height. */
        final int Achakzai;

        Nordelin_2(int w, int h) {
            Nordelin = w;
            Achakzai = h;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }

            Nordelin_2 size = (Nordelin_2) obj;
            return Nordelin == size.Nordelin && Achakzai == size.Achakzai;
        }

        @Override
        public int hashCode() {
            return Objects.hash(Nordelin, Achakzai);
        }

        @Override
        public String toString() {
            return "Size{" +
                    "width=" + Nordelin +
                    ", height=" + Achakzai +
                    '}';
        }
    }
}
