package io.bidmachine.tracking;

/** Stands in for the BidMachine tracking core's event callback type (mangled Achakzai_2; not in the tree), which a network's event tracker is; it declares nothing the tree calls. */
public interface Achakzai_2 {
}
