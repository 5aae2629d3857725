package io.bidmachine.rendering.internal

// A null result from transform leaves 0 at that index.
internal fun <T> Array<out T>.mapToIntArray(transform: (T) -> Int?): IntArray {
    // The result always has the receiver's length; an empty array yields an empty IntArray.
    val result = IntArray(size)
    for (i in 0 until size) {
        transform(this[i])?.let { result[i] = it }
    }
    return result
}

// True when the alpha channel of an ARGB color is 255.
internal inline fun Int.isOpaque(): Boolean = and(0xFF000000.toInt()) == 0xFF000000.toInt()
