/*
 * Sealed state: loading, ready, or an error carrying a reason string.
 */
package com.moloco.sdk.internal.ilrd

internal sealed class IlrdState {
    object Loading : IlrdState()
    object Ready : IlrdState()
    data class Error(val reason: String) : IlrdState()
}
