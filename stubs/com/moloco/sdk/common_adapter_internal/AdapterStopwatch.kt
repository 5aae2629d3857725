package com.moloco.sdk.common_adapter_internal

/**
 * Stands in for the Moloco SDK's adapter stopwatch (not in the tree): one is made per call of the
 * stopwatch provider (no member is called).
 */
class AdapterStopwatch
