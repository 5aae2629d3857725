/*
 * Native-ad form of the generic AdListener, with callbacks typed to NativeAd.
 */
package io.bidmachine.nativead;

import io.bidmachine.AdListener;

public interface NativeAdListener extends AdListener<NativeAd> {

}
