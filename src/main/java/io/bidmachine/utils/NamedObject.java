/*
 * Object whose toString shows its name followed by its hash code in hex.
 */
package io.bidmachine.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NamedObject {

    @NonNull
    private final String name;
    @Nullable
    private String cachedString;

    public NamedObject(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    @Override
    public String toString() {
        // Built on the first call and reused, so a later hashCode change is not reflected.
        // Example: "loader" with hash 0x1f gives "loader @1f".
        if (cachedString == null) {
            cachedString = name + " @" + Integer.toHexString(hashCode());
        }
        return cachedString;
    }

}
