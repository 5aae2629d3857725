// Stands in for BidMachine's conversion helpers (its util facade rests on a helper not in the
// tree): the top-level functions ProtoValues imports.
package io.bidmachine.util

import android.util.Base64

/** The bytes as Base64 text without line breaks. */
fun bytesToText(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

/** The number as a finite double, or null when it is not one. */
fun Number.safeToDouble(): Double? = try {
    toDouble().takeIf { it.isFinite() }
} catch (e: Throwable) {
    null
}
