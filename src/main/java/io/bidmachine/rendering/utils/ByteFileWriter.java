/*
 * Writes a whole byte array to a file, replacing any earlier contents, and flushes and closes the
 * stream even when the write throws.
 */
package io.bidmachine.rendering.utils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.bidmachine.core.CoreUtils;

public class ByteFileWriter {

    public static void write(@NonNull File destinationFile, @NonNull byte[] bytesVideo) throws IOException {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(destinationFile);
            // An IOException here still propagates after the finally block runs.
            fileOutputStream.write(bytesVideo);
        } finally {
            CoreUtils.flushQuietly(fileOutputStream);
            CoreUtils.closeQuietly(fileOutputStream);
        }
    }

}
