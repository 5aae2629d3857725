package io.bidmachine;

import android.content.Context;

import com.google.protobuf.Struct;

import io.bidmachine.utils.BMError;

import java.nio.charset.StandardCharsets;
import java.util.Queue;

/**
 * Stands in for the BidMachine SDK core's init request (mangled Planoconical_2; the core is not in
 * the tree): started (Liman), it POSTs the seller id to the first URL of its queue, moving on to the
 * next one on a failure, and reports the answer or the last error to its listener (Desalted);
 * Obia cancels it. The stand-in reads an answer's body as the response's private extras (a
 * protobuf Struct).
 */
class Planoconical_2 {
    interface Synenia_2 {
        void onSuccess(io.bidmachine.protobuf.InitResponse initResponse);

        void Nordelin(BMError error);
    }

    private final String sellerId;
    private final Queue<String> urls;
    private Synenia_2 listener;
    private ApiRequest<String, io.bidmachine.protobuf.InitResponse> request;
    private volatile boolean canceled;

    Planoconical_2(Context context, String sellerId, Queue<String> urls) {
        this.sellerId = sellerId;
        this.urls = urls;
    }

    void Desalted(Synenia_2 listener) {
        this.listener = listener;
    }

    synchronized void Liman() {
        if (canceled) return;
        String url = urls.poll();
        request = new ApiRequest.Builder<String, io.bidmachine.protobuf.InitResponse>()
                .setUrl(url)
                .setBody(sellerId.getBytes(StandardCharsets.UTF_8))
                .setDecoder(body -> new io.bidmachine.protobuf.InitResponse(null, Struct.parseFrom(body)))
                .setCallback(new io.bidmachine.core.NetworkRequest.Synenia_2<io.bidmachine.protobuf.InitResponse, BMError>() {
                    @Override
                    public void onSuccess(io.bidmachine.protobuf.InitResponse response) {
                        if (listener != null) listener.onSuccess(response);
                    }

                    @Override
                    public void Nordelin(BMError error) {
                        if (!urls.isEmpty()) {
                            Liman();
                        } else if (listener != null) {
                            listener.Nordelin(error);
                        }
                    }
                })
                .request();
    }

    synchronized void Obia() {
        canceled = true;
        if (request != null) request.cancel();
    }
}
