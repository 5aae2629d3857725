package com.moloco.sdk.acm

/** Stands in for the client-metrics settings that EventSender.sendWithSettings takes (not in the tree); no member is called. */
class EventSettings
