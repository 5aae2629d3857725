/*
 * Reads a connection's whole response body into a byte array via readConnectionBytes.
 */
package io.bidmachine.util.network

import java.net.URLConnection

internal class BytesReader : ResponseReader<ByteArray> {

    override fun read(urlConnection: URLConnection): ByteArray {
        return urlConnection.readConnectionBytes()
    }
}
