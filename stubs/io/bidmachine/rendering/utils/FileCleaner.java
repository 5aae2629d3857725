package io.bidmachine.rendering.utils;

import java.io.File;

/**
 * Stands in for the BidMachine rendering library's file cleaner (not in the tree): deletes the
 * files of a directory that the subclass's rule matches; a null or missing directory is left alone.
 */
public abstract class FileCleaner {
    protected abstract boolean matches(File file);

    public void clean(File dir) {
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) return;
        for (File file : files) {
            if (file.isFile() && matches(file)) {
                RenderingFiles.deleteSafely(file);
            }
        }
    }
}
