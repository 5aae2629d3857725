/*
 * Callback for media volume changes, given as a fraction from 0 to 1.
 */
package Zentelor;

public interface VolumeListener {
    void onVolumeChanged(float volume);
}
