package Drasaren;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import io.bidmachine.core.Achakzai_2;
import io.bidmachine.utils.Flatuosity_2;

public interface ThrowableLogger extends Flatuosity_2 {

    /**
     * Overriders must call super so the throwable still reaches Achakzai_2.
     */
    @CallSuper
    @Override
    default void Nordelin(@NonNull Throwable throwable) throws Throwable {
        Achakzai_2.Chickadees(throwable);
    }

}
