/*
 * Keys a File by its path, optionally followed by its last-modified time so a rewritten file gets
 * a new key.
 */
package Obdanex;

import coil.decode.Options;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class FileKeyer implements Keyer<File> {

    private final boolean includeLastModified;

    public FileKeyer(boolean includeLastModified) {
        this.includeLastModified = includeLastModified;
    }

    @NotNull
    @Override
    public String key(@NotNull File data, @NotNull Options options) {
        if (includeLastModified) {
            // For example, path /tmp/a.png modified at 1000 ms gives "/tmp/a.png:1000"; a missing
            // file reports 0.
            return data.getPath() + ':' + data.lastModified();
        } else {
            return data.getPath();
        }
    }
}
