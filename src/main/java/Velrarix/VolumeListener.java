package Velrarix;

/**
 * Listener interface for volume updates.
 */
public interface VolumeListener {

    void onVolumeChanged(float volume);
}
