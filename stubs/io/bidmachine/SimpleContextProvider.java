package io.bidmachine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stands in for the BidMachine SDK core's ContextProvider over one Context (the core is not in the
 * tree): getActivity unwraps ContextWrappers down to an Activity, or gives null.
 */
public class SimpleContextProvider implements ContextProvider {
    private final Context context;

    public SimpleContextProvider(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    @Override
    public Activity getActivity() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
