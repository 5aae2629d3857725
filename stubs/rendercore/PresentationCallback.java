package rendercore;

/** Stands in for the BidMachine rendering core's presentation callback (not in the tree): an ad's presentation shown or dismissed. */
public interface PresentationCallback {
    void onPresented();

    void onDismissed();
}
