/*
 * Single dispose hook, which BaseEventHandler implements as a no-op.
 */
package io.bidmachine.rendering.internal;

public interface Disposable {

    void dispose();
}
