package Drasaren;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import io.bidmachine.core.Logger;
import io.bidmachine.utils.SafeRunnable;

public interface ThrowableLogger extends SafeRunnable {

    /**
     * Overriders must call super so the throwable still reaches Logger.
     */
    @CallSuper
    @Override
    default void onError(@NonNull Throwable throwable) throws Throwable {
        Logger.log(throwable);
    }

}
