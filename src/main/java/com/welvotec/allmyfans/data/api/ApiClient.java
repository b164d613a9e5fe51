package com.welvotec.allmyfans.data.api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Its base URL is the setting "allmyfans.api.url" (a system
 * property), so the same build can talk to any backend.
 */
public class ApiClient {
    public static final String BASE_URL_SETTING = "allmyfans.api.url";

    public static ApiClient instance = new ApiClient();

    private final ApiInterface apiInterface;

    private ApiClient() {
        // The property is read once, when the class loads, so setting it later has no effect.
        // Retrofit rejects a base URL that does not end in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_SETTING, "http://localhost:8080/api/"))
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiInterface = retrofit.create(ApiInterface.class);
    }

    public static synchronized ApiClient getInstance() {
        return instance;
    }

    public ApiInterface getInterface() {
        return apiInterface;
    }
}
