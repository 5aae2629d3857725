package io.bidmachine.analytics;

/** Stands in for BidMachine analytics' monitor configuration (not in the tree): name, URL, batch size, interval and report flag. */
public final class MonitorConfig {
    public final String name;
    public final String url;
    public final int batchSize;
    public final int interval;
    public final boolean shouldReport;

    public MonitorConfig(String name, String url, int batchSize, int interval, boolean shouldReport) {
        this.name = name;
        this.url = url;
        this.batchSize = batchSize;
        this.interval = interval;
        this.shouldReport = shouldReport;
    }
}
