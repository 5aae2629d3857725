/*
 * A mutable box for one nullable value, null unless given at construction.
 */
package io.bidmachine.util

class ValueHolder<T>(
    var value: T? = null
)
