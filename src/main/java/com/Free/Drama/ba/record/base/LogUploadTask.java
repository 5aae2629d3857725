/*
 * Runnable posted to the main thread for one batch of Log rows of one type. It builds the
 * encrypted JSON body, picks the endpoint by type (0 ad, 1 core, 2 app) and enqueues the call.
 * LogUploadCallback then deletes or restores these same Log objects.
 */
package com.Free.Drama.ba.record.base;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

class LogUploadTask implements Runnable {
    final List logs;
    final int type;


    LogUploadTask(final List logs,final int type) {
        this.logs = logs;
        this.type = type;
    }

    public void run() {
        String requestBody = EventLogger.buildUploadBody(this.logs);
        RequestBody body = RequestBody.create(requestBody, MediaType.parse("application/json;charset=utf-8"));

        Call<ResponseBody> mLogDataCall;

        if(type == 0){
            mLogDataCall = ApiClient.getInstance().api.postAdLog(body);
        }else if(type == 1){
            mLogDataCall = ApiClient.getInstance().api.postCoreLog(body);
        }else if(type == 2){
            mLogDataCall = ApiClient.getInstance().api.postAppLog(body);
        }else{
            mLogDataCall = null;
        }

        // enqueue runs the request asynchronously and delivers the result to the callback, so the
        // main thread does not wait for the network.
        mLogDataCall.enqueue(new LogUploadCallback(this));
    }
}
