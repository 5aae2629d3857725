/*
 * Holds three compile-time constants: a false boolean flag, this package's name, and a release
 * label.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

public final class Nordelin_2 {

  public static final boolean Nordelin = false;
  public static final String Achakzai = "io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0";
  public static final String Synenia = "release";
}
