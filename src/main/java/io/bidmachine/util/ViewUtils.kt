/*
 * Collects view helpers: the ViewUtils object gives Java callers @JvmStatic entry points, and most
 * of them delegate to the internal View and ViewGroup extensions below it. These add, replace and
 * detach children, walk up the parent chain to the android.R.id.content view or its Activity, and
 * defer work until layout finishes through a callback or a coroutine. They also search subtrees by
 * class and pad a view by window insets on API 30 and above. Several helpers swallow every
 * Throwable, so a failed add or removal leaves the hierarchy as far as it got and reports nothing.
 */
package io.bidmachine.util

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.annotation.RequiresApi
import android.app.Activity
import android.view.Window
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object ViewUtils {

    @JvmStatic
    fun generateId(): Int {
        return View.generateViewId()
    }

    @JvmStatic
    fun setIdentifier(view: View?, id: Int?) {
        // Does nothing when either argument is null, so a missing id keeps the view's current id.
        if (view != null && id != null) view.id = id
    }

    @JvmStatic
    fun isVisibleValue(visibility: Int): Boolean {
        return visibility == View.VISIBLE
    }

    @JvmStatic
    fun visibilityToString(visibility: Int): String {
        // Any value other than the three View constants maps to "unknown".
        return when (visibility) {
            View.VISIBLE -> "VISIBLE"
            View.INVISIBLE -> "INVISIBLE"
            View.GONE -> "GONE"
            else -> "unknown"
        }
    }

    @JvmStatic
    fun createMatchParentParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
    }

    @JvmStatic
    fun isChildOf(child: View, parent: ViewGroup): Boolean {
        return child.isDescendantOf(parent)
    }

    @JvmStatic
    fun findParentView(view: View): View? {
        return view.findRootContent()
    }

    @JvmStatic
    @JvmOverloads
    fun removeView(container: ViewGroup, view: View, defaultParams: ViewGroup.LayoutParams? = null) {
        // Clears every existing child of container, then attaches view through addViewSafely,
        // using defaultParams when given.
        container.replaceAllViews(view, defaultParams)
    }

    @JvmStatic
    @JvmOverloads
    fun addView(container: ViewGroup, view: View, defaultParams: ViewGroup.LayoutParams? = null) {
        container.addViewSafely(view, defaultParams)
    }

    @JvmStatic
    fun detachFromParent(view: View): Unit? =
            view.removeFromParent()

    // Runs the action right away if the view is already laid out, otherwise after its next layout pass
    @JvmStatic
    fun onLaidOut(view: View, action: (View) -> Unit) {
        // isLayoutRequested is checked too, because a view laid out once but with a layout pending
        // would otherwise act on bounds that are about to change.
        if (view.isLaidOut && !view.isLayoutRequested) {
            action(view)
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removing the listener first makes the action run only once, on the first
                    // layout change after registration.
                    v.removeOnLayoutChangeListener(this)
                    action(v)
                }
            })
        }
    }

    @JvmStatic
    @RequiresApi(api = Build.VERSION_CODES.R)
    fun applyDefaultInsetsTypes(view: View) =
            applyInsetsTypes(view, WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout())

    @JvmStatic
    @RequiresApi(api = Build.VERSION_CODES.R)
    fun applyInsetsTypes(view: View, types: Int = WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout()) {
        view.setInsetsListener(types)
    }

    @JvmStatic
    fun getVisibleRect(view: View): Rect {
        return view.screenRect
    }

    @JvmStatic
    fun <T : View> findChildByClass(parent: ViewGroup, viewClass: Class<T>): T? {
        return parent.findChildOfType(viewClass)
    }

    @JvmStatic
    fun isDisplayed(view: View): Boolean {
        return view.isVisibleView()
    }

    @JvmStatic
    fun refresh(view: View?) {
        // Sets visibility to VISIBLE inside the block given to CoreUtils.runOnUiThread; a null
        // view is ignored.
        view.setVisibleSafely()
    }

    @JvmStatic
    fun detach(view: View?) {
        view?.removeFromParent()
    }

    @JvmStatic
    fun isShown(view: View): Boolean {
        return view.isShown
    }
}

internal fun View.isVisibleView(): Boolean {
    return ViewUtils.isVisibleValue(visibility)
}

internal fun View.addPadding(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
) {
    // Adds to the current padding instead of replacing it: with paddingLeft 8 and left 4 the new
    // left padding is 12, and a second call adds again.
    val paddingLeft = paddingLeft + left
    val paddingTop = paddingTop + top
    val paddingRight = paddingRight + right
    val paddingBottom = paddingBottom + bottom
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

internal fun View.removeFromParent() = (parent as? ViewGroup)?.removeView(this)

internal fun View.getActivity(): Activity? {
    // Uses the context of the content root, or of the topmost ancestor when none has
    // android.R.id.content; a context that is not itself an Activity yields null.
    return findRootContent()?.context as? Activity
}

internal fun View.findWindow(): Window? {
    return getActivity()?.window
}

internal fun ViewGroup.addViewSafely(
    view: View,
    viewGroupLayoutParams: ViewGroup.LayoutParams? = null,
) {
    try {
        // ViewGroup.addView throws when the view still has a parent, so it is detached first. Any
        // Throwable is swallowed, which can leave view detached and not added.
        view.removeFromParent()
        if (viewGroupLayoutParams != null) addView(view, viewGroupLayoutParams)
        else addView(view)
    } catch (ignored: Throwable) {
    }
}

internal fun ViewGroup.replaceAllViews(
    view: View,
    viewGroupLayoutParams: ViewGroup.LayoutParams? = null,
) {
    try {
        // A failure while clearing is ignored so the add below still runs.
        removeAllViews()
    } catch (ignored: Throwable) {
    }
    addViewSafely(view, viewGroupLayoutParams)
}

internal fun View?.setGoneSafely() {
    this ?: return
    // Null receivers return early; the change runs inside the block passed to
    // CoreUtils.runOnUiThread.
    io.bidmachine.core.CoreUtils.runOnUiThread {
        visibility = View.GONE
    }
}

internal fun View?.setVisibleSafely() {
    this ?: return
    io.bidmachine.core.CoreUtils.runOnUiThread {
        visibility = View.VISIBLE
    }
}

internal fun View.findRootContent(): View? {
    var res: View? = null
    var parent = parent
    // Climbs while the parent is a View and stops at the first non-View parent or null. For a
    // Button in a LinearLayout inside the content FrameLayout, it returns the FrameLayout. For a
    // view with no parent, res stays null.
    while (parent is View) {
        res = parent
        if (res.id == android.R.id.content) {
            return res
        }
        parent = parent.getParent()
    }
    return res
}

/**
 * Only an alpha of exactly 0 counts; visibility is not considered.
 */
internal val View.isTransparent: Boolean get() = alpha == 0f

internal fun View.whenLaidOut(action: (view: View) -> Unit) {
    // Same one-shot rule as ViewUtils.onLaidOut: run now when laid out with no layout pending,
    // otherwise after the next layout change.
    if (isLaidOut && !isLayoutRequested) {
        action(this)
    } else {
        val oldListener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                v.removeOnLayoutChangeListener(this)
                action(v)
            }
        }
        addOnLayoutChangeListener(oldListener)
    }
}

/**
 * Suspends until that same layout condition holds and resumes with the view. The listener removes
 * itself before resuming, so it fires once.
 */
internal suspend fun View.awaitLayout(): View = suspendCancellableCoroutine { cont ->
    if (isLaidOut && !isLayoutRequested) {
        cont.resume(this)
    } else {
        val oldListener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                this@awaitLayout.removeOnLayoutChangeListener(this)
                cont.resume(v)
            }
        }
        // On cancellation the listener is removed, so a later layout cannot resume a cancelled
        // continuation.
        cont.invokeOnCancellation { removeOnLayoutChangeListener(oldListener) }
        addOnLayoutChangeListener(oldListener)
    }
}

internal fun View?.setBackgroundColorSafely(color: Int?) {
    this ?: return
    try {
        // A null color leaves the background unchanged.
        color?.let { setBackgroundColor(it) }
    } catch (ignored: Throwable) {
    }
}

/**
 * Recurses up the parent chain: true as soon as a parent equals the given group, false once a
 * parent is not a ViewGroup, including null at the top; a view is not its own descendant.
 */
internal fun View.isDescendantOf(parent: ViewGroup): Boolean =
    getParent().let { view ->
        view is ViewGroup && (view == parent || (view as View).isDescendantOf(parent))
    }

@Suppress("UNCHECKED_CAST")
internal fun <T : View> ViewGroup.findChildOfType(viewClass: Class<T>): T? {
    return try {
        when {
            // The class comparison is exact, so a subclass of viewClass does not match, while the
            // group itself can be the hit.
            this::class.java == viewClass -> this as T
            else -> {
                // Depth-first search that recurses only into ViewGroup children and returns the
                // first match; any exception yields null.
                for (i in 0 until this.childCount) {
                    val childView = this.getChildAt(i)
                    if (childView is ViewGroup) {
                        childView.findChildOfType(viewClass)?.let { return it }
                    }
                }
                null
            }
        }
    } catch (e: Exception) {
        null
    }
}

internal val View.screenRect: Rect
    get() {
        val location = IntArray(2)
        // Coordinates are relative to the window: a 100x50 view at window position (10, 20) gives
        // Rect(10, 20, 110, 70).
        getLocationInWindow(location)
        return Rect(
            location[0],
            location[1],
            location[0] + width,
            location[1] + height,
        )
    }

@RequiresApi(Build.VERSION_CODES.R)
internal fun View.setInsetsListener(
    type: Int = WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout(),
) {
    // Replaces any insets listener previously set on the view.
    setOnApplyWindowInsetsListener { selfView, windowInsets ->
        windowInsets.applyInsets(
            selfView,
            type,
        )
    }
}

private fun WindowInsets.applyInsets(
    selfView: View,
    type: Int,
): WindowInsets {
    val sides = this.getInsets(type)
    // Overwrites all four paddings with the inset sizes, discarding earlier padding, and returns
    // the insets unchanged rather than consumed.
    selfView.setPadding(sides.left, sides.top, sides.right, sides.bottom)
    return this
}
