package io.bidmachine.util.network

import java.net.URLConnection

internal class TextReader : ResponseReader<String> {

    /**
     * BytesReader keeps no state, so one instance serves every read.
     */
    private val bytesReader = BytesReader()

    /**
     * Reads the response bytes via [BytesReader] and decodes them as UTF-8.
     */
    override fun read(urlConnection: URLConnection): String {
        return bytesReader.read(urlConnection).decodeToString()
    }
}
