// Stands in for BidMachine's system-service and window helpers (not in the tree): what
// ActivityUtils asks of them.
package io.bidmachine.util

import android.content.Context
import android.view.Window
import android.view.inputmethod.InputMethodManager

object MiscUtils {
    @JvmStatic
    fun inputMethodManager(context: Context): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}

object WindowUtils {
    /** Colours the window's status bar; a null window is left alone. */
    @JvmStatic
    fun setStatusBarColor(window: Window?, color: Int) {
        window?.statusBarColor = color
    }
}
