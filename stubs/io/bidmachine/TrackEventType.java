package io.bidmachine;

/** Stands in for the BidMachine SDK core's tracked event kinds (the core is not in the tree), with their protocol numbers. */
public enum TrackEventType {
    Load(1),
    Show(2),
    Click(3),
    Close(4),
    Error(5);

    private final int number;

    TrackEventType(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public static TrackEventType fromNumber(int number) {
        for (TrackEventType type : values()) {
            if (type.number == number) return type;
        }
        return null;
    }
}
