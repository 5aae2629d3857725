package bridge;

/** Stands in for the BidMachine rendering library's bridge event (a creative's call into the renderer; not in the tree): its name and argument. */
public class BridgeEvent {
    private final String name;
    private final String data;

    public BridgeEvent(String name, String data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
