/*
 * Holds the expanded state and a child id hint for a View that implements Expandable, which
 * forwards its calls here. Each real change of state, and each restore that ends expanded, asks a
 * CoordinatorLayout parent to re-run its dependent-view callbacks for that view. The state and the
 * hint round-trip through a Bundle, so a view can save and restore them with its instance state.
 */
package Raltelor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** A helper class for implementations of {@link Expandable}. */
public final class ExpandableDelegate {
  /**
   * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; both must use the same
   * names for a restore to find the saved values.
   */
  private static final String KEY_EXPANDED = "expanded";
  private static final String KEY_EXPANDED_COMPONENT_ID_HINT = "expandedComponentIdHint";

  @NonNull private final View view;
  private boolean expanded = false;
  @IdRes private int expandedComponentIdHint = 0;

  public ExpandableDelegate(@NonNull Expandable expandable) {
    // The Expandable passed in must also be a View, or this cast throws ClassCastException.
    view = (View) expandable;
  }

  public boolean setExpanded(boolean expanded) {
    // Setting the current value again is a no-op that returns false and leaves dependents
    // untouched; true means the state flipped and dependents were notified.
    if (this.expanded == expanded) {
      return false;
    }

    this.expanded = expanded;
    notifyDependents();
    return true;
  }

  public boolean isExpanded() {
    return expanded;
  }

  @IdRes
  public int getExpandedComponentIdHint() {
    return expandedComponentIdHint;
  }

  /**
   * Only stored; changing the hint does not notify dependents.
   */
  public void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint) {
    this.expandedComponentIdHint = expandedComponentIdHint;
  }

  @NonNull
  public Bundle onSaveInstanceState() {
    Bundle bundle = new Bundle();
    bundle.putBoolean(KEY_EXPANDED, expanded);
    bundle.putInt(KEY_EXPANDED_COMPONENT_ID_HINT, expandedComponentIdHint);
    return bundle;
  }

  public void onRestoreInstanceState(@NonNull Bundle bundle) {
    // A bundle without these keys restores collapsed with hint 0.
    expanded = bundle.getBoolean(KEY_EXPANDED, false);
    expandedComponentIdHint = bundle.getInt(KEY_EXPANDED_COMPONENT_ID_HINT, 0);

    // Only an expanded restore notifies, since collapsed matches the initial state; a restore to
    // collapsed from expanded sends no notification.
    if (expanded) {
      notifyDependents();
    }
  }

  private void notifyDependents() {
    ViewParent parent = view.getParent();

    // Any other parent type, or no parent yet, means nothing is dispatched.
    if (parent instanceof CoordinatorLayout) {
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) parent;
      coordinatorLayout.dispatchDependentViewsChanged(view);
    }
  }
}
