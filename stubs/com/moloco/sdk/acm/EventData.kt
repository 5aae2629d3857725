package com.moloco.sdk.acm

/** Stands in for the client-metrics batch of events that EventSender.send takes (not in the tree); no member is called. */
class EventData
