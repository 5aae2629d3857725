/*
 * Builds one shared Json instance lazily on the first json() call, then reuses it.
 */
package com.moloco.sdk.internal

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** Json configuration for json serialization and deserialization.
 */
private val jsonLazy: Lazy<Json> = lazy(::createJson)

private fun createJson(): Json =
    Json {
        configureJson(this)
    }

private fun configureJson(builder: JsonBuilder) {
    // Unknown keys in the input are skipped instead of failing decoding.
    builder.ignoreUnknownKeys = true
    builder.isLenient = true
}

internal fun json(): Json = jsonLazy.value
