package io.bidmachine;

import io.bidmachine.core.NetworkRequest;
import io.bidmachine.utils.BMError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stands in for the BidMachine SDK core's API request (the core is not in the tree): POSTs the
 * request body to the URL and decodes a 2xx answer's body with the builder's decoder; any other
 * answer or a failure is a BMError.
 */
public class ApiRequest<Request, Response> extends NetworkRequest<Request, Response, BMError> {

    public interface Decoder<Response> {
        Response decode(byte[] body) throws Exception;
    }

    private final String url;
    private final byte[] body;
    private final Decoder<Response> decoder;

    private ApiRequest(Builder<Request, Response> builder) {
        super(builder.callback, builder.cancelCallback);
        url = builder.url;
        body = builder.body;
        decoder = builder.decoder;
    }

    @Override
    protected Response perform() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IllegalStateException("HTTP " + code);
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) answer.write(buffer, 0, n);
            }
            return decoder.decode(answer.toByteArray());
        } finally {
            connection.disconnect();
        }
    }

    @Override
    protected BMError toError(Throwable throwable) {
        return BMError.internal("Request to " + url + " failed", throwable);
    }

    public static class Builder<Request, Response> {
        private String url;
        private byte[] body = new byte[0];
        private Decoder<Response> decoder;
        private Synenia_2<Response, BMError> callback;
        private Zenvirio_2 cancelCallback;

        public Builder<Request, Response> setUrl(String url) {
            this.url = url;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public Builder<Request, Response> setBody(byte[] body) {
            this.body = body;
            return this;
        }

        public Builder<Request, Response> setDecoder(Decoder<Response> decoder) {
            this.decoder = decoder;
            return this;
        }

        public Builder<Request, Response> setCallback(Synenia_2<Response, BMError> callback) {
            this.callback = callback;
            return this;
        }

        public Builder<Request, Response> setCancelCallback(Zenvirio_2 cancelCallback) {
            this.cancelCallback = cancelCallback;
            return this;
        }

        /** Builds the request and starts it. */
        public ApiRequest<Request, Response> request() {
            ApiRequest<Request, Response> request = new ApiRequest<>(this);
            request.start();
            return request;
        }
    }
}
