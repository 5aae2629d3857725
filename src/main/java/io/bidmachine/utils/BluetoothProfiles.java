/*
 * Tracks the names of connected Bluetooth headset devices. init asks the default adapter for a
 * proxy of each listed profile type. The listener stores each proxy in a static map when it
 * connects, and collectDeviceNames later reads device names from those proxies. Until that
 * callback arrives, the name set is empty. Without the BLUETOOTH permission, every query returns
 * null.
 */
package io.bidmachine.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.CoreUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@SuppressLint("MissingPermission")
public class BluetoothProfiles {

    /**
     * Profile types requested in init; the map below is sized to this list.
     */
    private static final int[] PROFILE_TYPES = new int[]{
            BluetoothProfile.HEADSET

    };

    private static final Map<Integer, BluetoothProfile> CONNECTED_PROFILES =
            new HashMap<>(PROFILE_TYPES.length);

    /**
     * Runs after getProfileProxy connects; a later proxy for the same profile replaces the earlier
     * one in the map.
     */
    private static final BluetoothProfile.ServiceListener LISTENER = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            getProfiles().put(profile, proxy);
        }

        @Override
        public void onServiceDisconnected(int profile) {

        }
    };

    private static boolean initialized = false;

    /**
     * A null profileType accepts every stored profile. Null or empty names are dropped, and
     * duplicates collapse in the set. With no adapter the result is null. An exception after the
     * set is created returns the names gathered so far.
     */
    @Nullable
    private static Set<String> collectDeviceNames(@NonNull Context context, @Nullable Integer profileType) {
        if (!CoreUtils.hasPermission(context, "android.permission.BLUETOOTH")) {
            return null;
        }
        Set<String> result = null;
        try {
            if (BluetoothAdapter.getDefaultAdapter() == null) {
                return null;
            }
            result = new HashSet<>();
            for (Map.Entry<Integer, BluetoothProfile> profileEntry : CONNECTED_PROFILES.entrySet()) {
                if (profileType != null && !profileEntry.getKey().equals(profileType)) {
                    continue;
                }
                BluetoothProfile profile = profileEntry.getValue();
                if (profile != null) {
                    for (BluetoothDevice device : profile.getConnectedDevices()) {
                        String deviceName = device.getName();
                        if (!TextUtils.isEmpty(deviceName)) {
                            result.add(deviceName);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return result;
    }

    @Nullable
    public static Boolean isBluetoothConnected(@NonNull Context context) {
        if (!CoreUtils.hasPermission(context, "android.permission.BLUETOOTH")) {
            return null;
        }
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // With no adapter the state is -1, which is not STATE_CONNECTED, so the result is
            // false rather than null.
            int profileState = adapter != null ? adapter.getProfileConnectionState(BluetoothProfile.HEADSET) : -1;
            return profileState == BluetoothProfile.STATE_CONNECTED;
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static Set<String> getConnectedDeviceNames(@NonNull Context context) {
        return collectDeviceNames(context, BluetoothProfile.HEADSET);
    }

    /**
     * A missing context, permission or adapter returns early and leaves initialized false, so a
     * later call retries. Once the try block finishes, even through a caught exception, later
     * calls do nothing.
     */
    public static void init(@Nullable Context ctx) {
        if (ctx == null || ctx.getApplicationContext() == null) {
            return;
        }
        if (initialized) {
            return;
        }
        if (!CoreUtils.hasPermission(ctx, "android.permission.BLUETOOTH")) {
            return;
        }
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                return;
            }
            for (int profileType : PROFILE_TYPES) {
                adapter.getProfileProxy(ctx.getApplicationContext(), LISTENER, profileType);
            }
        } catch (Exception e) {

        }
        initialized = true;
    }

    /**
     * Raw-typed accessor to the shared map; the listener writes proxies through it.
     */
    static Map getProfiles() {
        return CONNECTED_PROFILES;
    }

}
