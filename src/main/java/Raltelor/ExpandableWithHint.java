package Raltelor;

import androidx.annotation.IdRes;

/** An {@link Expandable} that hints which child component is expanded. */
public interface ExpandableWithHint extends Expandable {

  /**
   * Returns the resource ID set by setExpandedComponentIdHint. ExpandableDelegate starts it at 0.
   */
  @IdRes
  int getExpandedComponentIdHint();

  /**
   * @param expandedComponentIdHint The resource ID of the expanded child component.
   */
  void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint);
}
