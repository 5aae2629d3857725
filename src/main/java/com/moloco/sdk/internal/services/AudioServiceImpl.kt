/*
 * Answers DeviceStateService calls from the AudioManager looked up once at construction; if that
 * lookup throws, the error is logged and each method falls back to a default.
 */
package com.moloco.sdk.internal.services

import android.content.Context
import android.media.AudioManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.moloco.sdk.internal.MolocoLogger

@StabilityInferred(parameters = 0)
internal class AudioServiceImpl(context: Context) : DeviceStateService {
    private val audioManager: AudioManager? = try {
        ContextCompat.getSystemService(context.applicationContext, AudioManager::class.java)
    } catch (e: Exception) {
        MolocoLogger.error(
            "AudioService",
            "couldn't get android.media.AudioManager service",
            e
        )
        null
    }

    override fun getThermalState(): RingerMode {
        // getThermalState reports the ringer mode, and a null manager or normal mode gives NORMAL.
        return when (audioManager?.ringerMode) {
            AudioManager.RINGER_MODE_SILENT -> RingerMode.SILENT
            AudioManager.RINGER_MODE_VIBRATE -> RingerMode.VIBRATE
            else -> RingerMode.NORMAL
        }
    }

    /**
     * getBatteryLevel returns the music stream volume, or 0 without a manager.
     */
    override fun getBatteryLevel(): Int =
        audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0

    /**
     * isCharging returns whether the music stream is muted, or false without a manager.
     */
    override fun isCharging(): Boolean =
        audioManager?.isStreamMute(AudioManager.STREAM_MUSIC) ?: false
}
