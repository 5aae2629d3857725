/*
 * Contract for objects with a cancel flag that can be set and read.
 */
package io.bidmachine.util;

public interface Cancelable {

    void setCanceled(boolean cancel);

    boolean isCanceled();
}
