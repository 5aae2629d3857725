package io.bidmachine.analytics;

import com.google.protobuf.Struct;

import java.util.List;

/** Stands in for BidMachine analytics' configuration (not in the tree): session id, monitors, readers, bpk key and private extras. */
public final class AnalyticsConfig {
    private final String sessionId;
    private final List<MonitorConfig> monitors;
    private final List<ReaderConfig> readers;
    private final String bpk;
    private final Struct extras;

    public AnalyticsConfig(String sessionId, List<MonitorConfig> monitors, List<ReaderConfig> readers, String bpk, Struct extras) {
        this.sessionId = sessionId;
        this.monitors = monitors;
        this.readers = readers;
        this.bpk = bpk;
        this.extras = extras;
    }

    public String getSessionId() {
        return sessionId;
    }

    public List<MonitorConfig> getMonitors() {
        return monitors;
    }

    public List<ReaderConfig> getReaders() {
        return readers;
    }

    public String getBpk() {
        return bpk;
    }
}
