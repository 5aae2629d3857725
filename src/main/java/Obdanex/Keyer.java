/*
 * Maps a value and decode Options to a cache key string, possibly null.
 */
package Obdanex;

import coil.decode.Options;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Keyer<T> {

    @Nullable
    String key(@NotNull T data, @NotNull Options options);
}
