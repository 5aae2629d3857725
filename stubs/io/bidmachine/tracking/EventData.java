package io.bidmachine.tracking;

import com.google.protobuf.Struct;

/** Stands in for the BidMachine tracking core's event data (not in the tree): the extra values an event carries, as ExtraDataBuilder builds them. */
public class EventData {
    private final Struct extras;

    public EventData(Struct extras) {
        this.extras = extras;
    }

    public Struct getExtras() {
        return extras;
    }
}
