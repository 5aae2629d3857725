package com.explorestack.protobuf.adcom;

/** Stands in for the adcom protocol's ad event types (BidMachine's relocated generated classes are not in the tree), with their numbers. */
public enum EventType {
    EVENT_TYPE_INVALID(0),
    EVENT_TYPE_IMPRESSION(1),
    UNRECOGNIZED(-1);

    private final int number;

    EventType(int number) {
        this.number = number;
    }

    /** The type of the number, UNRECOGNIZED for one the enum does not name. */
    public static EventType forNumber(int number) {
        for (EventType type : values()) {
            if (type.number == number) return type;
        }
        return UNRECOGNIZED;
    }
}
