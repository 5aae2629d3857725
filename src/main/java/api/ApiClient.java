package api;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The SDK's config client: posts the encrypted request body to the given path of the config host
 * (the system property freedrama.host).
 */
public final class ApiClient {
    public static final ApiClient instance = new ApiClient();

    public final Service service;
    /** Its dispatcher runs each request and its answer's handling on its own threads. */
    public final OkHttpClient client = new OkHttpClient();

    private ApiClient() {
        String host = System.getProperty("freedrama.host", "https://config.service.example");
        service = new Retrofit.Builder()
                .client(client)
                .baseUrl(host.endsWith("/") ? host : host + "/")
                .build()
                .create(Service.class);
    }

    public interface Service {
        @POST
        Call<ResponseBody> fetch(@Url String url, @Body RequestBody body);
    }
}
