/*
 * Contract for an object carrying a cancel flag that can be set and queried.
 */
package io.bidmachine.rendering.utils;

public interface Cancelable {

    void setCanceled(boolean canceled);

    boolean isCanceled();

}
