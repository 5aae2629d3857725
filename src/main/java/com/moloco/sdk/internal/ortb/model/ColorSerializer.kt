/*
 * Reads a color string from JSON and turns it into a Compose Color through the platform's
 * parseColor. It works one way only: decoding works, and encoding throws.
 */
package com.moloco.sdk.internal.ortb.model

import androidx.compose.ui.graphics.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom serializer for Compose [Color] type.
 *
 * Recognized formats are those of [android.graphics.Color.parseColor], such as:
 * - `#RRGGBB`
 * - `#AARRGGBB`
 */
object ColorSerializer : KSerializer<Color> {
    override val descriptor = PrimitiveSerialDescriptor("Color", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Color {
        val hex = decoder.decodeString()
        // parseColor yields a packed ARGB Int, so the Color(Int) constructor is used. A malformed
        // string makes parseColor throw, which fails the whole decode.
        return Color(android.graphics.Color.parseColor(hex))
    }

    override fun serialize(encoder: Encoder, value: Color) {
        throw NotImplementedError("Color encoding is not supported")
    }
}
