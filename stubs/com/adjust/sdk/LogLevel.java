// Stand-in for the Adjust SDK's log levels (com.adjust.sdk:adjust-android v5, not served).
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS
}
