/*
 * Holds two empty static methods whose only content is Kotlin deprecation metadata pointing
 * callers to the kotlinx.io exception types. Calling either method does nothing.
 */
package Raltelor;

import kotlin.Deprecated;
import kotlin.ReplaceWith;

public final class KotlinIoDeprecations {

    @Deprecated(
            message = "Use kotlinx.io.IOException instead",
            replaceWith = @ReplaceWith(expression = "kotlinx.io.IOException", imports = {})
    )
    public static void ioException() {
    }

    @Deprecated(
            message = "Use kotlinx.io.EOFException instead",
            replaceWith = @ReplaceWith(expression = "kotlinx.io.EOFException", imports = {})
    )
    public static void eofException() {
    }
}
