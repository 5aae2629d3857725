package com.moloco.sdk.internal.scheduling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Stands in for the Moloco SDK core's schedule helper (not in the tree): runs the block on the
 * main dispatcher.
 */
fun schedule(block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(Schedulers.getDispatchers().main).launch(block = block)
