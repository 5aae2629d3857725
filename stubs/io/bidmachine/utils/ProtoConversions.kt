// Stands in for the BidMachine SDK core's conversions of plain values into protobuf Struct/Value
// (not in the tree): what ExtraDataBuilder calls, on top of ProtoValues' typed converters.
package io.bidmachine.utils

import com.google.protobuf.ListValue
import com.google.protobuf.NullValue
import com.google.protobuf.Struct
import com.google.protobuf.Value

/** A builder holding every entry whose value converts; an empty builder for a null map. */
fun Map<String, Any?>?.toStructBuilder(): Struct.Builder {
    val builder = Struct.newBuilder()
    this?.forEach { (key, value) -> value.toValue()?.let { builder.putFields(key, it) } }
    return builder
}

/** Strings, booleans, numbers, maps, lists and protobuf values convert; null is the null value; anything else gives null. */
fun Any?.toValue(): Value? = when (this) {
    null -> Value.newBuilder().setNullValue(NullValue.NULL_VALUE).build()
    is Value -> this
    is String -> toValue()
    is Boolean -> toValue()
    is Number -> toValue()
    is Struct -> toValue()
    is Map<*, *> -> @Suppress("UNCHECKED_CAST") (this as Map<String, Any?>).toStructBuilder().toValue()
    is List<*> -> ListValue.newBuilder().also { list -> forEach { item -> item.toValue()?.let { list.addValues(it) } } }.toValue()
    else -> null
}
