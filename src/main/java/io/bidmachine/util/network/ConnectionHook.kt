/*
 * Optional hook whose defaults leave the connection unchanged and return a null body.
 */
package io.bidmachine.util.network

import androidx.annotation.WorkerThread

import java.net.URLConnection

interface ConnectionHook {

    fun configure(urlConnection: URLConnection) {
    }

    @WorkerThread
    fun getBody(): ByteArray? {
        return null
    }
}
