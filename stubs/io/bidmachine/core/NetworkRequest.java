package io.bidmachine.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stands in for the BidMachine SDK core's network request (the core is not in the tree): the
 * exchange runs once on a background thread and reports its result (Synenia_2: onSuccess, or
 * Nordelin with the error) unless the request was canceled first, which reports onCanceled
 * (Zenvirio_2).
 */
public abstract class NetworkRequest<Request, Response, Error> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface Synenia_2<Response, Error> {
        void onSuccess(Response response);

        void Nordelin(Error error);
    }

    public interface Zenvirio_2 {
        void onCanceled();
    }

    private final Synenia_2<Response, Error> callback;
    private final Zenvirio_2 cancelCallback;
    private volatile boolean canceled;
    private Future<?> task;

    protected NetworkRequest(Synenia_2<Response, Error> callback, Zenvirio_2 cancelCallback) {
        this.callback = callback;
        this.cancelCallback = cancelCallback;
    }

    /** The exchange itself, on the background thread. */
    protected abstract Response perform() throws Exception;

    protected abstract Error toError(Throwable throwable);

    protected synchronized void start() {
        task = EXECUTOR.submit(() -> {
            Response response;
            try {
                response = perform();
            } catch (Throwable t) {
                if (!canceled && callback != null) callback.Nordelin(toError(t));
                return;
            }
            if (!canceled && callback != null) callback.onSuccess(response);
        });
    }

    public synchronized void cancel() {
        if (canceled) return;
        canceled = true;
        if (task != null) task.cancel(true);
        if (cancelCallback != null) cancelCallback.onCanceled();
    }
}
