/*
 * Collects extra data for a tracking event as a protobuf Struct, alongside a separate numeric
 * value and label that are never written into the Struct. Struct fields are added through chained
 * put calls on a builder that is created lazily on first use. withStruct swaps in a builder made
 * from a map, so call it before any put whose fields should survive. build reads only the Struct,
 * and callers read numeric and label through their public getters.
 */
package io.bidmachine.tracking

import com.google.protobuf.Struct
import com.google.protobuf.Value
import io.bidmachine.utils.toStructBuilder
import io.bidmachine.utils.toValue

class ExtraDataBuilder {
    /**
     * Stays null until a put call or withStruct runs, which is how build returns null for an event
     * with no extra fields.
     */
    private var structBuilder: Struct.Builder? = null
    var numeric: Double? = null
        private set
    var label: String? = null
        private set

    private fun builder(): Struct.Builder {
        return this.structBuilder ?: Struct.newBuilder().also {
            structBuilder = it
        }
    }

    fun build(): Struct? = structBuilder?.build()


    fun putString(key: String, value: String): ExtraDataBuilder {
        builder().putFields(key, Value.newBuilder().setStringValue(value).build())
        return this
    }

    fun putNumber(key: String, value: Double): ExtraDataBuilder {
        builder().putFields(key, Value.newBuilder().setNumberValue(value).build())
        return this
    }

    fun withNumeric(value: Double?): ExtraDataBuilder {
        numeric = value
        return this
    }

    /**
     * Replaces the current builder outright, dropping fields added by earlier puts; later puts go
     * into the new builder.
     */
    fun withStruct(struct: Map<String, Any?>?): ExtraDataBuilder {
        structBuilder = struct.toStructBuilder()
        return this
    }

    fun putBoolean(key: String, value: Boolean): ExtraDataBuilder {
        builder().putFields(key, Value.newBuilder().setBoolValue(value).build())
        return this
    }

    fun withLabel(value: String?): ExtraDataBuilder {
        label = value
        return this
    }

    fun putAll(map: Map<String, Any?>?): ExtraDataBuilder {
        // The builder is created even when there is nothing to add.
        val out = builder()
        map?.let {
            // Entries whose value toValue turns into null are skipped, and a key already present
            // is overwritten by the later value.
            it.forEach { (k, v) ->
                v.toValue()?.let { pv -> out.putFields(k, pv) }
            }
        }
        return this
    }
}
