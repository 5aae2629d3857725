/*
 * Gives objects a readable toString made of a name plus the hex hash code, such as "player
 * @1b6d3586".
 */
package io.bidmachine.rendering.utils;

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
        // Built on the first call and reused afterwards.
        if (cachedString == null) {
            cachedString = name + " @" + Integer.toHexString(hashCode());
        }
        return cachedString;
    }

}
