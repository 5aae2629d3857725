/*
 * Implementers supply consume. execute runs it and passes any throwable to onError, swallowing
 * anything onError throws, so execute itself never throws.
 */
package io.bidmachine.util

import androidx.annotation.CallSuper
import io.bidmachine.Executable

internal interface SafeConsumer<T> : Executable<T> {

    @Throws(Throwable::class)
    fun onError(throwable: Throwable) {}

    /**
     * Overrides must call super, or they lose the try/catch wrapping around consume.
     */
    @CallSuper
    override fun execute(value: T) {
        try {
            consume(value)
        } catch (e: Throwable) {
            try {
                onError(e)
            } catch (ignored: Throwable) {
            }
        }
    }

    @Throws(Throwable::class)
    fun consume(value: T)

}
