/*
 * Contract for objects that free their held resources through a single release call.
 */
package io.bidmachine.rendering.internal.adform.video.player.media;

public interface Releasable {

    void release();
}
