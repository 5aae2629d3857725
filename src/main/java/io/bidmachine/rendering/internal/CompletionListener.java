/*
 * Single no-argument completion callback, which BaseEventHandler implements as a no-op.
 */
package io.bidmachine.rendering.internal;

public interface CompletionListener {

    void onComplete();
}
