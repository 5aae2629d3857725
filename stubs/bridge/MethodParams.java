package bridge;

/** Stands in for the BidMachine rendering library's bridge method params (not in the tree): the method's name. */
public class MethodParams {
    private final String name;

    public MethodParams(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
