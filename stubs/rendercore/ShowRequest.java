package rendercore;

/** Stands in for the BidMachine rendering core's show request (not in the tree): which view to show, and whether animated. */
public class ShowRequest {
    private final String viewName;
    private final boolean animated;

    public ShowRequest(String viewName, boolean animated) {
        this.viewName = viewName;
        this.animated = animated;
    }

    public String getViewName() {
        return viewName;
    }

    public boolean isAnimated() {
        return animated;
    }
}
