/*
 * Names each new thread ConcurrencyUtil# plus a counter, so the first is ConcurrencyUtil#1 and the
 * next ConcurrencyUtil#2.
 */
package Solrenex;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    public final AtomicInteger threadNumber = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "ConcurrencyUtil#" + threadNumber.getAndIncrement());
    }

}
