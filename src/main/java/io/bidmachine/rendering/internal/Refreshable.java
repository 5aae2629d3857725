/*
 * Single refresh hook, which BaseEventHandler implements as a no-op.
 */
package io.bidmachine.rendering.internal;

public interface Refreshable {

    void refresh();
}
