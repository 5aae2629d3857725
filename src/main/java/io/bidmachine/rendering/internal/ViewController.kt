/*
 * Defines a contract for a controller around an optional View, where attach and show/hide hooks
 * default to no-ops.
 */
package io.bidmachine.rendering.internal

import android.view.View
import android.view.ViewGroup

internal interface ViewController {

    fun attachToContainer(viewGroup: ViewGroup) {}

    fun prepare()

    fun release()

    fun getState(): ControllerStates.State

    /**
     * Nullable, so callers must handle a controller that has no view.
     */
    fun getView(): View?

    fun isReady(): Boolean

    fun onShown() {}

    fun onHidden() {}

    fun dismiss()

}
