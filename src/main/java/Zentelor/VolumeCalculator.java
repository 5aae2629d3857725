package Zentelor;

public class VolumeCalculator {
    /**
     * The result is clamped to [0, 1]. For example, 7 of 15 gives about 0.467, and non-positive
     * inputs give 0.
     */
    public float calculateVolume(int currentVolume, int maxVolume) {
        if (maxVolume <= 0 || currentVolume <= 0) {
            return 0f;
        }
        float volume = (float) currentVolume / maxVolume;   // Ep kieu viec div la float thay vi int
        return volume > 1 ? 1 : volume;
    }
}
