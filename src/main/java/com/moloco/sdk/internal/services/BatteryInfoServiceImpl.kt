/*
 * Reads battery status and scale from the sticky battery-changed broadcast and power-save mode
 * from the power manager.
 */
package com.moloco.sdk.internal.services

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager

internal class BatteryInfoServiceImpl(private val context: Context) : BatteryInfoService {
    override fun getBatteryStatus(): Int {
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // A null receiver just returns the last sticky broadcast, or null.
        val batteryStatus: Intent? = context.registerReceiver(null, intentFilter)

        // A missing intent or extra both yield 1.
        return batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, 1) ?: 1
    }

    override fun getBatteryScale(): Int {
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus: Intent? = context.registerReceiver(null, intentFilter)

        // A missing intent or extra yields -1.
        return batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
    }

    override fun isPowerSaveMode(): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isPowerSaveMode
    }
}
