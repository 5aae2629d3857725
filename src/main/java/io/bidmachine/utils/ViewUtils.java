package io.bidmachine.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.Logger;

/**
 * View helpers that log or swallow exceptions instead of throwing them.
 */
public class ViewUtils {

    /**
     * Replaces a view in the given container with the provided view.
     * <p>
     * This method clears all views from the container and then adds the new view.
     *
     * @param container The container from which the view will be replaced.
     * @param view      The new view to be added to the container.
     */
    public static void replaceView(@NonNull ViewGroup container, @NonNull View view) {
        replaceView(container, view, null);
    }

    /**
     * Replaces a view in the given container with the provided view, with optional layout parameters.
     *
     * @param container    The container from which the view will be replaced.
     * @param view         The new view to be added to the container.
     * @param layoutParams Optional layout parameters to apply to the new view.
     */
    public static void replaceView(@NonNull ViewGroup container,
                                   @NonNull View view,
                                   @Nullable ViewGroup.LayoutParams layoutParams) {
        // If clearing the container fails, the failure is logged and the new view is still added.
        try {
            container.removeAllViews();
        } catch (Exception e) {
            Logger.log(e);
        }
        addViewSafely(container, view, layoutParams);
    }

    /**
     * Adds a view to the specified container.
     *
     * @param container The container to which the view will be added.
     * @param view      The view to be added.
     */
    public static void addView(@NonNull ViewGroup container, @NonNull View view) {
        addViewSafely(container, view, null);
    }

    /**
     * Adds a view to the specified container with optional layout parameters.
     *
     * @param container    The container to which the view will be added.
     * @param view         The view to be added.
     * @param layoutParams Optional layout parameters to apply to the view.
     */
    public static void addViewSafely(@NonNull ViewGroup container,
                                     @NonNull View view,
                                     @Nullable ViewGroup.LayoutParams layoutParams) {
        try {
            // The view is detached first because ViewGroup.addView throws when the child already
            // has a parent; this also lets a view move between containers. Errors are logged, not
            // thrown.
            removeFromParent(view);
            if (layoutParams != null) {
                container.addView(view, layoutParams);
            } else {
                container.addView(view);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Finds a view of the provided class, starting with the container itself and then
     * searching its descendant view groups.
     *
     * @param container The container in which to search for the view.
     * @param vClass    The class of the view to be found.
     * @param <T>       The type of the view to be found.
     * @return The view of the specified class if found; otherwise, null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T extends View> T findChildView(@NonNull ViewGroup container, @NonNull Class<T> vClass) {
        try {
            // Only the exact class matches, so subclasses of vClass are not found. The search is
            // depth-first in child order and checks view groups only, so a plain view of vClass is
            // never returned. Any exception yields null.
            if (container.getClass() == vClass) {
                return (T) container;
            }
            View child;
            for (int i = 0; i < container.getChildCount(); i++) {
                child = container.getChildAt(i);
                if (child instanceof ViewGroup) {
                    final T res = findChildView((ViewGroup) child, vClass);
                    if (res != null) {
                        return res;
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Removes the provided view from its parent view group, if it exists.
     *
     * @param view The view to be removed.
     */
    public static void removeFromParent(@Nullable View view) {
        if (view == null) {
            return;
        }
        // A parent that is not a ViewGroup is left in place.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Checks whether the provided view is a descendant of the given view group.
     *
     * @param parentView The view group to check against.
     * @param view       The view to be checked for descent.
     * @return True if the view is a descendant of the parent view group; false otherwise.
     */
    public static boolean isDescendant(@NonNull ViewGroup parentView, @NonNull View view) {
        ViewParent parent = view.getParent();
        // Walks up the parent chain one level per call until it reaches parentView or a parent
        // that is not a ViewGroup.
        return parent instanceof ViewGroup
                && (((ViewGroup) parent).equals(parentView) || isDescendant(parentView, (ViewGroup) parent));
    }

}
