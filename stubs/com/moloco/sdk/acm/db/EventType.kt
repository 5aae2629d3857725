package com.moloco.sdk.acm.db

/** Stands in for the client-metrics stored event kind (not in the tree) that Converters maps to and from its name. */
enum class EventType {
    COUNT,
    TIMER
}
