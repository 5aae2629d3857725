/*
 * Contract for objects that expose a non-null string key.
 */
package io.bidmachine.util;

import org.jetbrains.annotations.NotNull;

public interface Keyed {

    @NotNull
    String getKey();
}
