/*
 * Runs execute() inside run(), passes any throwable to onError(), and swallows anything onError()
 * throws, so run() never propagates exceptions.
 */
package io.bidmachine.util

import androidx.annotation.CallSuper

interface SafeRunnable : Runnable {

    @Throws(Throwable::class)
    fun execute()

    @Throws(Throwable::class)
    fun onError(throwable: Throwable) {
    }

    @CallSuper
    override fun run() {
        try {
            execute()
        } catch (throwable: Throwable) {
            try {
                onError(throwable)
            } catch (ignored: Throwable) {
            }
        }
    }
}
