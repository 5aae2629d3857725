/*
 * Lets subscribers register to be handed a Provider of T through onAvailable.
 */
package Nortetra;

import androidx.annotation.NonNull;

public interface Source<T> {

    void subscribe(@NonNull Subscriber<T> subscriber);

    interface Subscriber<T> {

        @com.google.firebase.annotations.DeferredApi
        void onAvailable(Provider<T> provider);

    }

}
