/*
 * Static helpers that classify ad placements and ad responses from the adcom protobuf model and
 * convert between protobuf Struct, ListValue and Value trees and plain Java maps, lists, strings,
 * numbers and booleans. The placement checks use the reward flag, the display interstitial flag
 * and whether a video sub-message is set. The geo helpers fill a Geo builder from the best of the
 * supplied locations, and the track helpers group event URLs by TrackEventType in a map the caller
 * owns. Conversions in both directions recurse through each other and drop nulls, empty keys and
 * empty containers instead of emitting them.
 */
package io.bidmachine.utils;

import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.Any;
import com.google.protobuf.ListValue;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Struct;
import com.google.protobuf.Timestamp;
import com.google.protobuf.Value;
import com.explorestack.protobuf.adcom.Ad;
import com.explorestack.protobuf.adcom.Context;
import com.explorestack.protobuf.adcom.EventType;
import com.explorestack.protobuf.adcom.LocationType;
import com.explorestack.protobuf.adcom.Placement;

import io.bidmachine.TrackEventType;
import io.bidmachine.banner.BannerSize;
import io.bidmachine.core.CoreUtils;
import io.bidmachine.core.Logger;
import io.bidmachine.protobuf.AdExtension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProtoUtils {

    public static boolean isReward(@NonNull Placement placement) {
        return placement.getReward();
    }

    /**
     * A rewarded placement is never interstitial. Otherwise it counts as interstitial when display
     * is set with instl true, or when any video placement is present, even with no display at all.
     */
    public static boolean isInterstitialPlacement(@NonNull Placement placement) {
        if (isReward(placement)) {
            return false;
        }

        Placement.DisplayPlacement display = placement.getDisplay();
        // An unset message field returns the shared default instance, so reference inequality here
        // marks display as present.
        if (display != Placement.DisplayPlacement.getDefaultInstance()
            && display.getInstl()) {
            return true;
        }

        return hasVideo(placement);
    }

    public static boolean hasVideo(@NonNull Placement placement) {
        // Same presence test as for display: any video sub-message that was set counts, whatever
        // its contents.
        return placement.getVideo() != Placement.VideoPlacement.getDefaultInstance();
    }

    public static boolean hasNativeAssets(@NonNull Placement placement) {
        // An unset display or native format reads as a default instance with zero assets, so this
        // returns false instead of failing.
        return placement.getDisplay().getNativefmt().getAssetCount() > 0;
    }

    public static boolean matchesBannerSize(@NonNull Placement placement, @NonNull BannerSize bannerSize) {
        Placement.DisplayPlacement display = placement.getDisplay();
        // Requires an exact size match, and an interstitial display never matches even with equal
        // dimensions. An unset display has w and h of 0, so it matches only a 0x0 banner size.
        return !display.getInstl() && bannerSize.width == display.getW() && bannerSize.height == display.getH();
    }

    @NonNull
    public static Context.Geo.Builder createGeo(@NonNull android.content.Context context,
                                                @Nullable Location locationCompat,
                                                @Nullable Location locationConfig,
                                                boolean sendUtc) {
        Context.Geo.Builder geoBuilder = Context.Geo.newBuilder();
        // The chosen location may be null, and then the builder gets at most the UTC offset.
        fillGeo(geoBuilder, CoreUtils.getBestLocation(context, locationCompat, locationConfig), sendUtc);
        return geoBuilder;
    }

    /**
     * Writes into the caller's builder; fields this call does not touch keep any earlier values.
     */
    public static void fillGeo(@NonNull Context.Geo.Builder geoBuilder, @Nullable Location location, boolean sendUtc) {
        if (sendUtc) {
            geoBuilder.setUtcoffset(CoreUtils.getTimeZoneOffsetMinutes());
        }
        if (location != null) {
            geoBuilder.setType(toLocationType(location));
            // Latitude and longitude are narrowed from double to float, and accuracy is truncated
            // to whole metres, so 12.9 becomes 12.
            geoBuilder.setLat((float) location.getLatitude());
            geoBuilder.setLon((float) location.getLongitude());
            geoBuilder.setAccur((int) location.getAccuracy());
            geoBuilder.setLastfix(location.getTime());
        }
    }

    /**
     * GPS maps to GPS, network and passive both map to IP, and null or any other provider maps to
     * INVALID.
     */
    public static LocationType toLocationType(@Nullable Location location) {
        if (location != null) {
            if (LocationManager.GPS_PROVIDER.equals(location.getProvider())) {
                return LocationType.LOCATION_TYPE_GPS;
            }
            if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider()) ||
                LocationManager.PASSIVE_PROVIDER.equals(location.getProvider())) {
                return LocationType.LOCATION_TYPE_IP;
            }
        }
        return LocationType.LOCATION_TYPE_INVALID;
    }

    /**
     * Returns the first ext proto entry that holds an AdExtension. An entry that throws while
     * checking or unpacking is logged, and the scan moves on to the next entry.
     */
    @Nullable
    public static AdExtension findAdExtension(@NonNull Ad ad) {
        int count = ad.getExtProtoCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                try {
                    Any any = ad.getExtProto(i);
                    if (any.is(AdExtension.class)) {
                        return any.unpack(AdExtension.class);
                    }
                } catch (Throwable t) {
                    Logger.log(t);
                }
            }
        }
        return null;
    }

    @NonNull
    public static Timestamp toTimestamp(long timeMillis) {
        // Splits milliseconds into whole seconds and leftover nanos; 1500 gives seconds 1 and
        // nanos 500000000.
        return Timestamp.newBuilder()
            .setSeconds(timeMillis / 1000)
            .setNanos(((int) (timeMillis % 1000)) * 1000000)
            .build();
    }

    /**
     * Copies only String, Boolean and Number values. Numbers become doubles, so Long 3 becomes
     * 3.0, while nulls and other types such as maps or lists are skipped silently. A key already
     * in the builder is overwritten.
     */
    public static void putAllFields(@NonNull Struct.Builder structBuilder, @NonNull Map<String, Object> params) {
        Object value;
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            value = entry.getValue();
            if (value == null) {
                continue;
            }

            String key = entry.getKey();
            if (value.getClass() == String.class) {
                structBuilder.putFields(key, Value.newBuilder().setStringValue((String) value).build());
            } else if (value.getClass() == Boolean.class) {
                structBuilder.putFields(key, Value.newBuilder().setBoolValue((Boolean) value).build());
            } else if (value instanceof Number) {
                structBuilder.putFields(key, Value.newBuilder().setNumberValue(((Number) value).doubleValue()).build());
            }
        }
    }

    /**
     * Numbers always come back as Double. Structs and lists recurse and yield null when empty, and
     * NULL_VALUE or an unset kind falls through to null.
     */
    @Nullable
    public static Object toJavaObject(@Nullable Value value) {
        if (value == null) {
            return null;
        }
        switch (value.getKindCase()) {
            case NUMBER_VALUE:
                return value.getNumberValue();
            case STRING_VALUE:
                return value.getStringValue();
            case BOOL_VALUE:
                return value.getBoolValue();
            case STRUCT_VALUE:
                return toJavaMap(value.getStructValue());
            case LIST_VALUE:
                return toJavaList(value.getListValue());
        }
        return null;
    }

    @NonNull
    public static Map<String, Object> toJavaMapOrEmpty(@Nullable Struct struct) {
        Map<String, Object> result = toJavaMap(struct);
        if (result == null) {
            result = new HashMap<>();
        }
        return result;
    }

    @Nullable
    public static Map<String, Object> toJavaMap(@Nullable Struct struct) {
        // An empty struct maps to null, so an empty nested struct disappears from its parent map.
        if (isEmptyStruct(struct)) {
            return null;
        }

        Map<String, Object> result = new HashMap<>();
        String key;
        Value value;
        for (Map.Entry<String, Value> entry : struct.getFieldsMap().entrySet()) {
            key = entry.getKey();
            value = entry.getValue();

            if (TextUtils.isEmpty(key) || value == null) {
                continue;
            }

            Object obj = toJavaObject(value);
            // Entries whose values convert to null are left out, so the result can be empty even
            // when the struct had fields.
            if (obj == null) {
                continue;
            }
            result.put(key, obj);
        }
        return result;
    }

    @NonNull
    public static List<Object> toJavaListOrEmpty(@Nullable ListValue listValue) {
        List<Object> result = toJavaList(listValue);
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    @Nullable
    public static List<Object> toJavaList(@Nullable ListValue listValue) {
        // Elements that convert to null are dropped, so indexes can shift; [1, null kind, "a"]
        // becomes [1.0, "a"].
        if (isEmptyList(listValue)) {
            return null;
        }
        List<Object> objects = new ArrayList<>();
        for (Value value : listValue.getValuesList()) {
            Object object = toJavaObject(value);
            if (object == null) {
                continue;
            }
            objects.add(object);
        }
        return objects;
    }

    @Nullable
    public static String encodeToBase64(@Nullable MessageLite messageLite) {
        if (messageLite == null) {
            return null;
        }
        try {
            byte[] byteArray = messageLite.toByteArray();
            return Base64.encodeToString(byteArray, Base64.NO_WRAP);
        } catch (Exception e) {
            // Encoding failures yield null
        }
        return null;
    }

    @Nullable
    public static Value toValue(@Nullable Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Value) {
            return (Value) value;
        }
        if (value instanceof Value.Builder) {
            return ((Value.Builder) value).build();
        }

        Value.Builder builder = toValueBuilder(value);
        if (builder != null) {
            return builder.build();
        } else {
            return null;
        }
    }

    @Nullable
    public static Value.Builder toValueBuilder(@Nullable Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Value) {
            return ((Value) value).toBuilder();
        }
        if (value instanceof Value.Builder) {
            return (Value.Builder) value;
        }
        if (value instanceof String) {
            return Value.newBuilder().setStringValue(((String) value));
        }
        if (value instanceof Number) {
            return Value.newBuilder().setNumberValue(((Number) value).doubleValue());
        }
        if (value instanceof Boolean) {
            return Value.newBuilder().setBoolValue(((Boolean) value));
        }
        if (value instanceof List) {
            ListValue.Builder listValue = toListValueBuilder((List<?>) value);
            if (listValue != null) {
                return Value.newBuilder().setListValue(listValue);
            }
        } else if (value instanceof Map) {
            Struct.Builder structBuilder = toStructBuilder((Map<?, ?>) value);
            if (structBuilder != null) {
                return Value.newBuilder().setStructValue(structBuilder);
            }
        }
        return null;
    }

    @Nullable
    public static ListValue.Builder toListValueBuilder(@Nullable List<?> objects) {
        if (objects == null || objects.isEmpty()) {
            return null;
        }
        ListValue.Builder builder = ListValue.newBuilder();
        Value.Builder valueBuilder;
        for (Object object : objects) {
            valueBuilder = toValueBuilder(object);
            if (valueBuilder != null) {
                builder.addValues(valueBuilder);
            }
        }
        return builder;
    }

    @Nullable
    public static Struct.Builder toStructBuilder(@Nullable Map<?, ?> params) {
        if (params == null || params.isEmpty()) {
            return null;
        }
        Struct.Builder structBuilder = Struct.newBuilder();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            Object keyObject = entry.getKey();
            if (keyObject == null) {
                continue;
            }
            String key = String.valueOf(keyObject);
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            Value.Builder valueBuilder = toValueBuilder(entry.getValue());
            if (valueBuilder == null) {
                continue;
            }
            structBuilder.putFields(key, valueBuilder.build());
        }
        return structBuilder;
    }

    public static boolean isEmptyList(@Nullable ListValue listValue) {
        return listValue == null || listValue.getValuesCount() <= 0;
    }

    public static boolean isEmptyStruct(@Nullable Struct struct) {
        return struct == null || struct.getFieldsCount() <= 0;
    }

    /**
     * Impression events map to Show directly. Other event types are looked up by their numeric
     * value, and types with no match are skipped. URLs are appended, so lists already in the map
     * are extended.
     */
    public static void fillTrackEvents(@NonNull Map<TrackEventType, List<String>> events, @Nullable List<Ad.Event> adEvents) {
        if(adEvents == null || adEvents.isEmpty()) {
            return;
        }
        TrackEventType eventType;
        for (Ad.Event adEvent : adEvents) {
            if (adEvent.getType() == EventType.EVENT_TYPE_IMPRESSION) {
                eventType = TrackEventType.Show;
            } else {
                eventType = TrackEventType.fromNumber(adEvent.getTypeValue());
            }

            if (eventType == null) {
                continue;
            }
            addTrackUrl(events, eventType, adEvent.getUrl());
        }
    }

    /**
     * Creates the list for a type on first use. Null or empty URLs are ignored, and duplicate URLs
     * are kept.
     */
    public static void addTrackUrl(@NonNull Map<TrackEventType, List<String>> events, @NonNull TrackEventType trackEventType, @Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        List<String> urlList = events.get(trackEventType);
        if (urlList == null) {
            urlList = new ArrayList<>(1);
            events.put(trackEventType, urlList);
        }
        urlList.add(url);
    }
}
