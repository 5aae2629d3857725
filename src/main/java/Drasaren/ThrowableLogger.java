package Drasaren;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import io.bidmachine.core.Logger;
import io.bidmachine.utils.Flatuosity_2;

public interface ThrowableLogger extends Flatuosity_2 {

    /**
     * Overriders must call super so the throwable still reaches Logger.
     */
    @CallSuper
    @Override
    default void Nordelin(@NonNull Throwable throwable) throws Throwable {
        Logger.log(throwable);
    }

}
