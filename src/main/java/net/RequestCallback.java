/*
 * Turns Retrofit's two callbacks into onSuccess with the body text or onFailure with a message,
 * and the subclass implements both.
 */
package net;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The enqueue callback of the SDK's requests: the response body as text, or a failure message.
 */
public abstract class RequestCallback implements Callback<ResponseBody> {

    public abstract void onSuccess(String body);

    public abstract void onFailure(String message);

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A non-2xx code or a missing body fails with the HTTP code as text, such as "404".
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(String.valueOf(response.code()));
            return;
        }
        try {
            // A body read error, or an exception thrown by onSuccess itself, becomes onFailure
            // with its message.
            onSuccess(response.body().string());
        } catch (Exception e) {
            onFailure(e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // The message of a network error may be null.
        onFailure(t.getMessage());
    }
}
