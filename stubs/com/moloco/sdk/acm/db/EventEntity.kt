package com.moloco.sdk.acm.db

/** Stands in for the client-metrics stored event row (not in the tree): the timestamp (ms) EventExpirationChecker reads. */
class EventEntity(val timestamp: Long)
