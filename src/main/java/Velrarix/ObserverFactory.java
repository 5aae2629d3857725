package Velrarix;

import android.content.Context;
import android.os.Handler;

/**
 * Factory for creating VolumeObserver instances.
 */
public class ObserverFactory {

    /**
     * Creates a configured VolumeObserver.
     */
    public VolumeObserver createObserver(
            Handler handler,
            Context context,
            VolumeCalculator calculator,
            VolumeListener listener) {
        return new VolumeObserver(handler, context, calculator, listener);
    }
}
