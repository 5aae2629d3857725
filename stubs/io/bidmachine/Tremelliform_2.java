package io.bidmachine;

/** Stands in for the BidMachine SDK core's ad-response status (mangled Tremelliform_2; the core is not in the tree): free for reuse, or taken by a request. */
enum Tremelliform_2 {
    Idle,
    Busy
}
