/*
 * Declares a final class with no members whose private constructor blocks instantiation.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

public final class Achakzai_2 {

    private Achakzai_2() {
    }

}
