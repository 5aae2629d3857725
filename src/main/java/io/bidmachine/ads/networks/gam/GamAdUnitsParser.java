/*
 * Turns a remote JSON config into a GamTypeConfig holding a format, a list of unit entries and a
 * cache size, and returns null whenever any part is missing or malformed.
 */
package io.bidmachine.ads.networks.gam;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsFormat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GamAdUnitsParser {

    @NonNull
    private static final String AD_UNIT_ID = "ad_unit_id";
    @NonNull
    private static final String UNITS = "units";
    @NonNull
    private static final String FORMAT = "format";
    @NonNull
    private static final String CACHE_SIZE = "cache_size";

    @Nullable
    public static GamTypeConfig parse(@NonNull JSONObject json) {
        try {
            // An unrecognised format name yields null rather than a config.
            AdsFormat adsFormat = AdsFormat.byRemoteName(json.getString(FORMAT));
            if (adsFormat == null) {
                return null;
            }
            String adUnitId = json.getString(AD_UNIT_ID);
            List<GamUnitData> gamUnits = new ArrayList<>();
            JSONArray jsonArray = json.getJSONArray(UNITS);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each entry is built with the top-level ad unit id; a bad entry throws, and the
                // catch below then discards the whole config.
                gamUnits.add(GamUnitDataFactory.fromJson(adUnitId, jsonArray.getJSONObject(i)));
            }
            if (gamUnits.isEmpty()) {
                return null;
            }
            // Defaults to 2 when the key is absent.
            int cacheSize = json.optInt(CACHE_SIZE, 2);
            return new GamTypeConfig(adsFormat, gamUnits, cacheSize);
        } catch (Throwable t) {
            return null;
        }
    }

}
