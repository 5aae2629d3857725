/*
 * Helpers for URL connections: an http/https scheme check, whole-stream reads, and variants that
 * swallow exceptions.
 */
package io.bidmachine.util.network

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

fun URL.isHttpUrl(): Boolean {
    return protocol == "http" || protocol == "https"
}

/**
 * Any exception during the read yields null instead.
 */
fun URLConnection.readBytesOrNull() = runCatching { readConnectionBytes() }.getOrNull()

fun HttpURLConnection?.disconnectQuietly() {
    val connection = this ?: return
    runCatching { connection.disconnect() }
}

fun URLConnection.readConnectionBytes(): ByteArray {
    return getInputStream().use { it.readBytes() }
}
