package com.moloco.sdk.internal

import com.moloco.sdk.internal.error.ErrorInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequestSender
import io.ktor.http.ContentType

/*
 * Stands in for the Moloco SDK core's URL callbacks (not in the tree), both sending through the
 * HTTP client the service locator gives: the error-URL caller fills the [HAPPENED_AT_TS] and
 * [ERROR_CODE] macros and sends it; the string callback sends the URL it is given.
 */

class InvokableImpl(private val client: HttpRequestSender) : Invokable {
    override fun invoke(message: String, timestamp: Long, errorInfo: ErrorInfo?): Boolean {
        val url = message
            .replace(LazyServices.HAPPENED_AT_TS_KEY, timestamp.toString())
            .replace(LazyServices.ERROR_CODE_KEY, errorInfo?.code ?: "")
        if (!url.startsWith("http")) return false
        client.sendPost(url, ByteArray(0), ContentType.Any, null)
        return true
    }
}

class DefaultStringCallback(private val client: HttpRequestSender) : StringCallback {
    override fun accept(string: String) {
        client.sendPost(string, ByteArray(0), ContentType.Any, null)
    }
}
