/*
 * Declares one non-suspending flush method that takes no arguments and returns nothing.
 */
package com.moloco.sdk.acm.eventprocessing;

public interface EventFlusher {
    
    public void flush();
}
