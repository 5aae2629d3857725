package io.bidmachine.rendering.internal;

/** Stands in for the BidMachine rendering library's mute control (not in the tree): mute and unmute on behalf of a sender. */
public interface MuteControl {
    void mute(Integer senderId);

    void unmute(Integer senderId);
}
