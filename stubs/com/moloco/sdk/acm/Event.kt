package com.moloco.sdk.acm

/**
 * Stands in for Moloco's client-metrics count event (not in the tree): a name and its tags, with
 * the withTag the recorders call.
 */
class Event(val name: String, val tags: Map<String, String> = emptyMap()) {
    fun withTag(key: String, value: String): Event = Event(name, tags + (key to value))
}
