/*
 * Defines STORAGE_NONE, and when the class first loads, its static block queries Android's
 * external storage directory and the platform file separator.
 */
package adload;
import android.os.Environment;

import java.io.File;
import java.util.Objects;

/**
 * Abstract, so never instantiated directly; STORAGE_NONE is 0.
 */
@SuppressWarnings("unused")
public abstract class StorageUtils {
    public final static int STORAGE_NONE = 0;

    static {
        Objects.toString(Environment.getExternalStorageDirectory());
        String separator = File.separator;
    }
}
