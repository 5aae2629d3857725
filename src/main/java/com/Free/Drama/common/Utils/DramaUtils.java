package com.Free.Drama.common.Utils;

/**
 * What the app appends to a drama id when it names the drama to the backend (empty: the plain id).
 */
public class DramaUtils {
    public static String idSuffix = "";
}
