/*
 * Contract for a source that broadcasts impression events through a shared flow and exposes its
 * current state, an untyped payload and a record.
 */
package com.moloco.sdk.internal.ilrd

import com.moloco.sdk.IlrdRequest
import com.moloco.sdk.internal.ilrd.model.IlrdModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

internal interface IlrdDataSource {
    val events: SharedFlow<ImpressionEvent>
    val state: StateFlow<IlrdState>
    val payload: Any
    val record: IlrdModel

    /**
     * Sealed, so a when over events can be exhaustive.
     */
    sealed interface ImpressionEvent {
        data class Max(val impression: IlrdRequest.MaxImpression) : ImpressionEvent
        data class LevelPlay(val impression: IlrdRequest.LevelPlayImpression) : ImpressionEvent
    }
}
