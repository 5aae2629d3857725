/*
 * Static settings for the rendering layer: an initialized flag, an optional user-agent provider
 * that is read on demand, and a logging switch applied to two loggers.
 */
package Mellera;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.iab.mraid.Floey_2;
import io.bidmachine.iab.utils.Logger;
import io.bidmachine.rendering.internal.RenderingLogger;
import io.bidmachine.rendering.utils.UserAgentProvider;

import java.util.concurrent.atomic.AtomicBoolean;

public class RenderingSdk {

    @Nullable
    private static UserAgentProvider userAgentProvider;

    @NonNull
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static void initialize(@NonNull Context context) {
        // Only moves the flag from false to true; the context is not read, and repeat calls change
        // nothing.
        initialized.compareAndSet(false, true);
    }

    public static void setUserAgentProvider(@Nullable UserAgentProvider provider) {
        userAgentProvider = provider;
    }

    @Nullable
    public static String getUserAgent() {
        // Copying the field first keeps the null check and the call on the same provider if the
        // setter runs in between.
        UserAgentProvider provider = userAgentProvider;
        return provider != null ? provider.getUserAgent() : null;
    }

    public static void setLoggingEnabled(boolean isLoggingEnabled) {
        RenderingLogger.setEnabled(isLoggingEnabled);
        // Enabled maps to the debug level and disabled to none.
        Floey_2.Floey(isLoggingEnabled ? Logger.LogLevel.debug : Logger.LogLevel.none);
    }

}
