/*
 * Runs one-time rendering setup from an Android Context. The first call processes the resolved
 * context with ContextProcessor and then calls ContextUtils.init, and every later call returns at
 * once.
 */
package io.bidmachine.rendering.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.utils.ContextProcessor;
import io.bidmachine.rendering.utils.ContextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class RenderingInitializer {

    @NonNull
    private static final AtomicBoolean started = new AtomicBoolean(false);
    @NonNull
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    @NonNull
    private static final Object lock = new Object();

    public static void init(@NonNull Context context) {
        if (initialized.get()) {
            return;
        }
        synchronized (lock) {
            // started flips under the lock so only one caller runs setup; initialized is set
            // afterwards, which lets later calls return without taking the lock.
            if (started.compareAndSet(false, true)) {
                initRendering(context);
                initUtils(context);
                initialized.set(true);
            }
        }
    }

    private static void initRendering(@NonNull Context context) {
        new ContextProcessor().process(ContextUtils.resolve(context));
    }

    private static void initUtils(@NonNull Context context) {
        ContextUtils.init(context);
    }
}
