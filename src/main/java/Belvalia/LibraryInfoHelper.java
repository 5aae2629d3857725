/*
 * Non-instantiable holder: the private constructor blocks instances, and nothing else is declared.
 */
package Belvalia;

public final class LibraryInfoHelper {
    private LibraryInfoHelper() {
    }
}
