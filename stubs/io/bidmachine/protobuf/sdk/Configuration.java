package io.bidmachine.protobuf.sdk;

import com.google.protobuf.StringValue;

import java.util.List;

/**
 * Stands in for BidMachine's generated sdk analytics Configuration message (its protocol classes
 * are not in the tree): the monitors, the readers and the bpk key.
 */
public final class Configuration {
    private final List<Monitor.Configuration> monitors;
    private final List<Reader.Configuration> readers;
    private final StringValue bpk;

    public Configuration(List<Monitor.Configuration> monitors, List<Reader.Configuration> readers, StringValue bpk) {
        this.monitors = monitors;
        this.readers = readers;
        this.bpk = bpk;
    }

    public List<Monitor.Configuration> getMonitorsList() {
        return monitors;
    }

    public List<Reader.Configuration> getReadersList() {
        return readers;
    }

    public StringValue getBpk() {
        return bpk;
    }
}
