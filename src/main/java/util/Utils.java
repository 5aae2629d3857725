/*
 * Final class with a private constructor and no members, so it can't be instantiated.
 */
package util;

public final class Utils {

    private Utils() {
        // no-op
    }
}
