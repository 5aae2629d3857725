package com.moloco.sdk.acm.http

/** Stands in for the client-metrics HTTP sender (not in the tree) that SenderFactory makes and HttpRequester takes; no member is called. */
class HttpEventSender
