/*
 * Hands out Retrofit service implementations for a base URL. One lazily created instance owns a
 * single OkHttp client with fixed timeouts, and every service it builds shares that client.
 */
package com.caltara.base.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit interfaces with Gson bodies and RxJava 1 observables over one OkHttp client.
 */
public class RxRetrofitClient {

    private static RxRetrofitClient instance;
    /**
     * Connect timeout of 15 s and read timeout of 30 s, for all requests from every service.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized RxRetrofitClient getInstance() {
        if (instance == null) {
            instance = new RxRetrofitClient();
        }
        return instance;
    }

    /**
     * Builds a new Retrofit for each call. Retrofit rejects a baseUrl that does not end in '/'.
     */
    public <T> T getHttpInterface(String baseUrl, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }
}
