/*
 * Maps a java.nio byte order to the matching Ktor ByteOrder; convert simply delegates to the
 * private mapping.
 */
package Belvino;

import io.ktor.utils.io.core.ByteOrder;

public final class ByteOrderConverter {

    private static final ByteOrder toKtor(java.nio.ByteOrder order) {
        ByteOrder ktorOrder;
        if (order == java.nio.ByteOrder.BIG_ENDIAN) {
            ktorOrder = ByteOrder.BIG_ENDIAN;
        } else {
            ktorOrder = ByteOrder.LITTLE_ENDIAN;
        }
        return ktorOrder;
    }
    public static final ByteOrder convert(java.nio.ByteOrder byteOrder) {
        java.nio.ByteOrder byteOrder2 = byteOrder;
        ByteOrder toKtor = toKtor(byteOrder2);
        return toKtor;
    }
}
