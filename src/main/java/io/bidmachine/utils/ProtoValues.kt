/*
 * Kotlin helpers for building and reading protobuf Struct and ListValue trees. The put and add
 * helpers turn a value into a Value through the matching toValue overload, then store it under a
 * key or append it. The find helpers look up a key and read one typed field of the Value. toText
 * and buildToText serialize a message to bytes, pass them to bytesToText, and return null on any
 * failure. toListValue converts a whole list with a caller-supplied converter.
 */
package io.bidmachine.utils

import com.google.protobuf.ListValue
import com.google.protobuf.MessageLite
import com.google.protobuf.Struct
import com.google.protobuf.Value
import io.bidmachine.util.bytesToText
import io.bidmachine.util.safeToDouble

internal fun Struct.Builder.putString(key: String, value: String): Struct.Builder = putFields(key, value.toValue())

internal fun Struct.Builder.putBoolean(key: String, value: Boolean): Struct.Builder = putFields(key, value.toValue())

internal fun Struct.Builder.putNumber(key: String, value: Number): Struct.Builder = putFields(key, value.toValue())

internal fun Struct.Builder.putStruct(key: String, value: Struct): Struct.Builder = putFields(key, value.toValue())

/**
 * The builder is built at call time, so later changes to it do not reach the stored Value.
 */
internal fun Struct.Builder.putStructBuilder(key: String, value: Struct.Builder): Struct.Builder = putFields(key, value.toValue())

internal fun Struct.Builder.putList(key: String, value: ListValue): Struct.Builder = putFields(key, value.toValue())

internal fun Struct.Builder.putListBuilder(key: String, value: ListValue.Builder): Struct.Builder = putFields(key, value.toValue())

internal fun ListValue.Builder.addString(value: String): ListValue.Builder = addValues(value.toValue())

internal fun ListValue.Builder.addNumber(value: Number): ListValue.Builder = addValues(value.toValue())

internal fun ListValue.Builder.addBoolean(value: Boolean): ListValue.Builder = addValues(value.toValue())

internal fun ListValue.Builder.addStruct(value: Struct): ListValue.Builder = addValues(value.toValue())

internal fun ListValue.Builder.addStructBuilder(value: Struct.Builder): ListValue.Builder = addValues(value.toValue())

internal fun ListValue.Builder.addListValue(value: ListValue): ListValue.Builder = addValues(value.toValue())

internal fun ListValue.Builder.addListBuilder(value: ListValue.Builder): ListValue.Builder = addValues(value.toValue())

internal fun Struct.toValue(): Value {
    return Value.newBuilder().setStructValue(this).build()
}

/**
 * build takes a snapshot of the builder as it is at this call.
 */
internal fun Struct.Builder.toValue(): Value {
    return build().toValue()
}

internal fun ListValue.toValue(): Value {
    return Value.newBuilder().setListValue(this).build()
}

internal fun ListValue.Builder.toValue(): Value {
    return build().toValue()
}

internal fun String.toValue(): Value {
    return Value.newBuilder().setStringValue(this).build()
}

internal fun Boolean.toValue(): Value {
    return Value.newBuilder().setBoolValue(this).build()
}

internal fun Number.toValue(): Value {
    return Value.newBuilder().setNumberValue(safeToDouble() ?: toDouble()).build()
}

internal fun Struct.findField(key: String): Value? {
    return fieldsMap[key]
}

internal fun Struct.findDouble(key: String): Double? {
    // These return null only when the key is absent. If the field holds another kind, the protobuf
    // getter returns that type's default, such as 0.0 or false.
    return findField(key)?.numberValue
}

internal fun Struct.findBoolean(key: String): Boolean? {
    return findField(key)?.boolValue
}

internal fun Struct.findString(key: String): String? {
    return findField(key)?.stringValue
}

internal fun Struct.findStruct(key: String): Struct? {
    return findField(key)?.structValue
}

internal fun Struct.findList(key: String): ListValue? {
    return findField(key)?.listValue
}

internal fun MessageLite.toText(): String? {
    return try {
        // A throw from serialization or from bytesToText is caught below and gives null.
        val bytes = toByteArray()
        bytesToText(bytes)
    } catch (e: Throwable) {
        null
    }
}

internal fun MessageLite.Builder.buildToText(): String? {
    return try {
        // If build throws, for example on an uninitialized message, the result is also null.
        val item = build()
        item.toText()
    } catch (e: Throwable) {
        null
    }
}


internal fun <T> List<T>.toListValue(converter: (T) -> Value?): ListValue {
    val listValue = ListValue.newBuilder()
    // Items whose converter returns null are skipped, so the result can be shorter than the input.
    // An empty list gives an empty ListValue.
    forEach { item -> converter(item)?.also { listValue.addValues(it) } }
    return listValue.build()
}
