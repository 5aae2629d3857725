/*
 * Retrofit endpoints that each POST a raw request body and return an unexecuted Call, which the
 * caller must execute or enqueue to actually send it.
 */
package com.Free.Drama.ba.record.base;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LogHttpInterface {
    @POST("/bhisties/")
    Call<ResponseBody> postAdLog(@Body RequestBody body);

    @POST("/enorm/")
    Call<ResponseBody> postAJ(@Body RequestBody body);

    @POST("/redemanding/")
    Call<ResponseBody> postAppLog(@Body RequestBody body);

    @POST("/backbone/")
    Call<ResponseBody> postCoreLog(@Body RequestBody body);
}
