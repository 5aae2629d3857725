package com.moloco.sdk.acm.services;

/**
 * Provides the current system time in milliseconds.
 */
public final class SystemTimeProvider implements TimeProvider {
    
    @Override
    public long invoke() {
        // Wall-clock time, which can jump when the device clock is changed.
        return System.currentTimeMillis();
    }
    
    public SystemTimeProvider() {
        super();
    }
}
