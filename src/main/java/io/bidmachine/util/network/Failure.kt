/*
 * Wraps a throwable; toString delegates to the throwable's own text.
 */
package io.bidmachine.util.network

internal class Failure(val throwable: Throwable) {

    override fun toString(): String {
        return throwable.toString()
    }
}
