package io.bidmachine.util

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.annotation.RequiresApi

object ViewUtils {

    @JvmStatic
    fun generateId(): Int {
        // Ids from View.generateViewId do not collide with build-time R.id values.
        return View.generateViewId()
    }

    @JvmStatic
    fun setIdentifier(view: View?, id: Int?) {
        view.assignId(id)
    }

    @JvmStatic
    fun isVisibleValue(visibility: Int): Boolean {
        // GONE and INVISIBLE both count as not visible.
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
        return view.nearestParentView()
    }

    @JvmStatic
    @JvmOverloads
    fun removeView(container: ViewGroup, view: View, defaultParams: ViewGroup.LayoutParams? = null) {
        container.removeChildView(view, defaultParams)
    }

    @JvmStatic
    @JvmOverloads
    fun addView(container: ViewGroup, view: View, defaultParams: ViewGroup.LayoutParams? = null) {
        container.addChildView(view, defaultParams)
    }

    @JvmStatic
    fun detachFromParent(view: View): Unit? =
            view.removeFromParent()

    // Runs the action right away if the view is already laid out, otherwise after its next layout pass
    @JvmStatic
    fun onLaidOut(view: View, action: (View) -> Unit) {
        // Both checks are needed: a view laid out once but with a pending layout request may still
        // change size, so the action waits for that pass.
        if (view.isLaidOut && !view.isLayoutRequested) {
            action(view)
        } else {
            // If the view is never laid out again, the action never runs.
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed before the action runs so it fires only once, even if the action
                    // triggers another layout.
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

    /**
     * WindowInsets.Type exists only from API 30; types is a bit mask, so flags combine with or.
     */
    @JvmStatic
    @RequiresApi(api = Build.VERSION_CODES.R)
    fun applyInsetsTypes(view: View, types: Int = WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout()) {
        view.consumeInsetsTypes(types)
    }

    @JvmStatic
    fun getVisibleRect(view: View): Rect {
        return view.calculateVisibleRect()
    }

    @JvmStatic
    fun <T : View> findChildByClass(parent: ViewGroup, viewClass: Class<T>): T? {
        return parent.findChildOfClass(viewClass)
    }

    @JvmStatic
    fun isDisplayed(view: View): Boolean {
        return view.isDisplayedInHierarchy()
    }

    @JvmStatic
    fun refresh(view: View?) {
        view.refreshHierarchy()
    }

    @JvmStatic
    fun detach(view: View?) {
        view.detachSafely()
    }

    @JvmStatic
    fun isShown(view: View): Boolean {
        return view.isShownInWindow()
    }
}
