/*
 * Matches files whose name begins with a given prefix, giving FileCleaner its rule; clearTempFiles
 * uses it with "temp".
 */
package io.bidmachine.rendering.utils;

import androidx.annotation.NonNull;

import java.io.File;

public class PrefixFileFilter extends FileCleaner {

    @NonNull
    private final String prefix;

    public PrefixFileFilter(@NonNull String prefix) {
        this.prefix = prefix;
    }

    @Override
    protected boolean matches(@NonNull File file) {
        return RenderingFiles.startsWithPrefix(file, prefix);
    }

}
