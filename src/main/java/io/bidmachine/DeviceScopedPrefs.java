/*
 * Saves and reads strings through Quanorel_2 under keys that end with the device's manufacturer
 * and model. A value written on one device model is therefore looked up under a different key on
 * another.
 */
package io.bidmachine;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class DeviceScopedPrefs {

    @NonNull
    private static final String deviceSuffix;

    static {
        // Keys are suffixed with the device manufacturer and model
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The parts are joined with no separator, once at class load. Key "id" with manufacturer
        // "Acme" and model "X1" is stored as "idAcmeX1".
        deviceSuffix = manufacturer + model;
    }

    void put(@NonNull Context context, @NonNull String key, @Nullable String value) {
        Quanorel_2.Desalted(context, key + deviceSuffix, value);
    }

    @Nullable
    String get(@NonNull Context context, @NonNull String key) {
        return Quanorel_2.Freakpot(context, key + deviceSuffix);
    }

}
