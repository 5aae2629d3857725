package Velrarix;

/**
 * Small, focused utility for computing volume ratio.
 */
public class VolumeCalculator {

    /**
     * Computes ratio of current volume to max volume, clamped to [0, 1].
     */
    public float calculate(int current, int max) {
        if (max <= 0 || current <= 0) {
            return 0f;
        }

        float ratio = (float) current / (float) max;
        if (ratio > 1f) {
            return 1f;
        }

        return ratio;
    }
}
