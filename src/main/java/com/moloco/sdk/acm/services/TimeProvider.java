package com.moloco.sdk.acm.services;

/**
 * An interface, so a fixed or fake clock can replace the system one.
 */
public interface TimeProvider {
    /**
     * Returns the current time in milliseconds.
     */
    public long invoke();
}
