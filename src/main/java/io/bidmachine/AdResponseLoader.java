/*
 * Sends an ad request and hands its single outcome to a listener. load puts a RequestCallback on
 * the request builder and sends the built request through Quamedex_2.Synenia().Nordelin under this
 * loader's id. Each callback outcome calls Zenvirio with that same id. A new load or a cancel
 * detaches the previous callback, so only the latest request can reach a listener. The callback
 * holds its listener weakly and gives it at most the first outcome that still finds it.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.explorestack.protobuf.openrtb.Response;

import io.bidmachine.core.NetworkRequest;
import io.bidmachine.utils.NamedObject;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

class AdResponseLoader {

    /**
     * Key shared by the Nordelin call in load and the Zenvirio calls in the callback outcomes; a
     * fresh UUID unless one is passed in.
     */
    private final String id;
    private final NamedObject logger = new NamedObject("AdResponseLoader");
    /**
     * Callback of the most recent load, or null after cancel; detaching it is what stops delivery.
     */
    private RequestCallback callback;
    private Listener listener;

    public AdResponseLoader() {
        this(UUID.randomUUID().toString());
    }

    public AdResponseLoader(@NonNull String id) {
        this.id = id;
    }

    String getId() {
        return id;
    }

    /**
     * Only delivery is stopped here; the request is not touched and onCancel is not called.
     */
    public void cancel() {
        io.bidmachine.core.Logger.log(logger, "cancel");
        listener = null;
        if (callback != null) {
            callback.detach();
            callback = null;
        }
    }

    public void load(@NonNull final AdRequestParameters adRequestParameters,
                     @NonNull NetworkAdUnitManager networkAdUnitManager,
                     @NonNull ApiRequest.Builder<?, Response> requestBuilder,
                     @NonNull Listener listener) {
        io.bidmachine.core.Logger.log(logger, "load");
        // Without this detach, an older request finishing late would still see its listener and
        // report a stale result alongside the new one.
        if (callback != null) {
            callback.detach();
        }
        this.listener = listener;
        // The url is read before the request is built so the success path can record it with
        // UrlProvider.
        callback = new RequestCallback(id,
                requestBuilder.getUrl(),
                adRequestParameters,
                networkAdUnitManager,
                listener);
        // One object serves as both the result callback and the cancel callback, so all outcomes
        // go through the same taken and detached flags.
        requestBuilder.setCallback(callback);
        requestBuilder.setCancelCallback(callback);
        Quamedex_2.Synenia().Nordelin(id, requestBuilder.request());
    }

    interface Listener {

        void onSuccess(@NonNull Unwieldsome_2 adResponse);

        void onError(@Nullable io.bidmachine.utils.BMError error);

        void onCancel();

    }

    //region ===== RequestCallback =====

    static class RequestCallback
            implements
            NetworkRequest.Synenia_2<Response, io.bidmachine.utils.BMError>,
            NetworkRequest.Zenvirio_2 {

        @NonNull
        private final String id;
        @NonNull
        private final String url;
        @NonNull
        private final AdRequestParameters adRequestParameters;
        @NonNull
        private final NetworkAdUnitManager networkAdUnitManager;
        /**
         * Held weakly so a pending request does not keep the listener reachable; a cleared
         * reference counts as finished.
         */
        @NonNull
        private final WeakReference<Listener> listenerRef;
        @NonNull
        private final AtomicBoolean taken;
        @NonNull
        private final AtomicBoolean detached;

        public RequestCallback(@NonNull String id,
                               @NonNull String url,
                               @NonNull AdRequestParameters adRequestParameters,
                               @NonNull NetworkAdUnitManager networkAdUnitManager,
                               @NonNull Listener listener) {
            this.id = id;
            this.url = url;
            this.adRequestParameters = adRequestParameters;
            this.networkAdUnitManager = networkAdUnitManager;
            this.listenerRef = new WeakReference<>(listener);
            this.taken = new AtomicBoolean(false);
            this.detached = new AtomicBoolean(false);
        }

        /**
         * Any one of these ends delivery: detached by the loader, already taken by an earlier
         * outcome, or no listener left.
         */
        private boolean isFinished() {
            return detached.get() || taken.get() || listenerRef.get() == null;
        }

        private void cancelListener() {
            Listener listener = takeListener();
            if (listener != null) {
                listener.onCancel();
            }
            detach();
        }

        @Nullable
        private Listener takeListener() {
            if (isFinished()) {
                return null;
            }
            // Set before returning, so a later outcome gets null. For example, after success a
            // late onCanceled finds taken true and onCancel is never called.
            taken.set(true);
            return listenerRef.get();
        }

        private void dispatchSuccess(@NonNull Unwieldsome_2 adResponse) {
            Listener listener = takeListener();
            if (listener != null) {
                listener.onSuccess(adResponse);
            } else {
                // With nobody to receive it, the response is set to Idle instead of being handed
                // on.
                adResponse.Eventlessly(Tremelliform_2.Idle);
            }
            detach();
        }

        private void dispatchError(@Nullable io.bidmachine.utils.BMError error) {
            Listener listener = takeListener();
            if (listener != null) {
                listener.onError(error);
            }
            detach();
        }

        public void detach() {
            detached.set(true);
            // Clearing the reference as well as setting the flag means the listener is released
            // even while the request is still pending.
            listenerRef.clear();
        }

        //region ==== NetworkRequest callbacks ====
        @Override
        public void onSuccess(@Nullable Response response) {
            Quamedex_2.Synenia().Zenvirio(id);
            UrlProvider.setAuctionUrlFromSuccessRequest(url);
            Winrace_2.Nordelin(adRequestParameters,
                    networkAdUnitManager,
                    response,
                    new Winrace_2.Nordelin_2<Unwieldsome_2>() {
                        @Override
                        public void onSuccess(@NonNull Unwieldsome_2 adResponse) {
                            // Checked after the auction completes, because the loader may have
                            // been cancelled while it ran. That answer picks Idle or Busy.
                            boolean isFinished = isFinished();
                            adResponse.Eventlessly(isFinished ? Tremelliform_2.Idle : Tremelliform_2.Busy);
                            Rhomboid_2.Freakpot().Liman(adResponse);
                            if (isFinished) {
                                // nobody is waiting for this response anymore
                                adResponse.Tesseraic();
                            } else {
                                // The manager is told the result before the listener gets the
                                // response.
                                networkAdUnitManager.notifyNetworkAuctionResult(adResponse.Unstrident());
                                dispatchSuccess(adResponse);
                            }
                        }

                        @Override
                        public void Nordelin(@NonNull io.bidmachine.utils.BMError error) {
                            // On auction failure the manager gets a null result and its auction is
                            // cleared before the listener sees the error.
                            networkAdUnitManager.notifyNetworkAuctionResult(null);
                            networkAdUnitManager.notifyNetworkClearAuction();
                            dispatchError(error);
                        }
                    });
        }

        @Override
        public void Nordelin(@Nullable io.bidmachine.utils.BMError error) {
            Quamedex_2.Synenia().Zenvirio(id);
            networkAdUnitManager.notifyNetworkAuctionResult(null);
            networkAdUnitManager.notifyNetworkClearAuction();
            // When the request fails, Rhomboid_2.Freakpot().Newsdealer is tried for the same
            // parameters. If it gives a response, the listener gets success instead of the error.
            Unwieldsome_2 adResponse = Rhomboid_2.Freakpot().Newsdealer(adRequestParameters);
            if (adResponse != null) {
                dispatchSuccess(adResponse);
            } else {
                dispatchError(error);
            }
        }

        @Override
        public void onCanceled() {
            Quamedex_2.Synenia().Zenvirio(id);
            networkAdUnitManager.notifyNetworkClearAuction();
            // onCancel reaches the listener only if no earlier outcome took it and the loader did
            // not detach this callback.
            cancelListener();
        }
        //endregion

    }
    //endregion

}
