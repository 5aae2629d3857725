package io.bidmachine.analytics;

import java.util.List;

/** Stands in for BidMachine analytics' reader configuration (not in the tree): name, URL, update interval, unique-only flag and its rules (tag and path). */
public final class ReaderConfig {
    public final String name;
    public final String url;
    public final int updateInterval;
    public final boolean uniqueOnly;
    public final List<Rule> rules;

    public ReaderConfig(String name, String url, int updateInterval, boolean uniqueOnly, List<Rule> rules) {
        this.name = name;
        this.url = url;
        this.updateInterval = updateInterval;
        this.uniqueOnly = uniqueOnly;
        this.rules = rules;
    }

    public static final class Rule {
        public final String tag;
        public final String path;

        public Rule(String tag, String path) {
            this.tag = tag;
            this.path = path;
        }
    }
}
