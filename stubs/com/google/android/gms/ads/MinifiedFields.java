package com.google.android.gms.ads;

import java.lang.reflect.Field;

/**
 * Not a Google Mobile Ads type: the stand-in's model of GMA's minified internals, a chain of inner
 * objects whose fields (named as GMA's minifier names them) lead from a loaded ad to its AdValue,
 * the paths the BidMachine GAM adapter walks by reflection to read an ad's price.
 */
public final class MinifiedFields {
    Object zza, zzb, zzc, zzj, a, b, k, ae;

    private MinifiedFields() {}

    /** The object holding the placeholder price at the end of the path (the path's first field is the ad's own). */
    public static Object placeholderPrice(String... path) {
        Object next = AdValue.PLACEHOLDER;
        try {
            for (int i = path.length - 1; i >= 0; i--) {
                MinifiedFields holder = new MinifiedFields();
                Field field = MinifiedFields.class.getDeclaredField(path[i]);
                field.set(holder, next);
                next = holder;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return next;
    }
}
