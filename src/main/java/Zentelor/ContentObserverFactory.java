/*
 * Creates VolumeObserver instances from a handler, context, calculator and listener, passed
 * through unchanged. The returned observer is not registered; callers must call start on it.
 */
package Zentelor;

import android.content.Context;
import android.os.Handler;

public class ContentObserverFactory {
    public VolumeObserver createVolumeObserver(Handler handler,
                                               Context context,
                                               VolumeCalculator volumeCalculator,
                                               VolumeListener volumeListener) {
        return new VolumeObserver(handler, context, volumeCalculator, volumeListener);
    }
}
