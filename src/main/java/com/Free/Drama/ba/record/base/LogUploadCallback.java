package com.Free.Drama.ba.record.base;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Deletes the batch on a successful response. A failure or any other status sets the rows back to
 * status 0 so a later flush resends them.
 */
class LogUploadCallback implements Callback<ResponseBody> {
    final LogUploadTask task;

    LogUploadCallback(final LogUploadTask task) {
        this.task = task;

    }

    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (t.getMessage() != null) {
            t.getMessage();
        }

        EventLogger.restoreLogs(this.task.type,this.task.logs);
    }

    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            EventLogger.onUploadSuccess(this.task.type,this.task.logs);
        } else {
            int code = response.code();
            EventLogger.restoreLogs(this.task.type,this.task.logs);
        }

    }
}
