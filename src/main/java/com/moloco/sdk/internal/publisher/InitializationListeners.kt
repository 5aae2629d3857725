package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.scheduling.schedule
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener

// Delivers the status to the listener through the scheduler.
internal fun MolocoInitializationListener.notifyListener(initStatus: MolocoInitStatus) {
    // The listener is called only from inside the scheduled block, never directly here.
    schedule {
        onMolocoInitializationStatus(initStatus)
    }
}
