package Raltelor;

/**
 * A view that can be expanded.
 */
public interface Expandable {

  /**
   * Returns whether the state changed. ExpandableDelegate returns false when the state is already
   * the requested one.
   */
  boolean setExpanded(boolean expanded);

  boolean isExpanded();
}
