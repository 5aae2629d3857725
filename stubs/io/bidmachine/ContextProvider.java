package io.bidmachine;

import android.app.Activity;
import android.content.Context;

/**
 * Stands in for the BidMachine SDK core's context holder (the core is not in the tree): what the
 * network adapters and CoreUtils ask of it.
 */
public interface ContextProvider {
    Context getContext();

    Context getApplicationContext();

    Activity getActivity();
}
