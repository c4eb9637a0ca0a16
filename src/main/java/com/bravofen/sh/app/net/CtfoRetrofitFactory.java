/*
 * Creates Retrofit service proxies that all share one OkHttpClient. The static INSTANCE wraps no
 * Retrofit, so createService on it builds one from the current base URL on every call.
 * buildGsonRetrofit instead returns a separate wrapper whose Retrofit stays fixed.
 */
package com.bravofen.sh.app.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit（Gson 转换、RxJava2 适配，基于 OkHttp）。
 * 接口地址是一个设置：默认取系统属性 app.baseUrl，没有时为本机的替身服务器 http://127.0.0.1:8089/；
 * setBaseUrl 可改。buildGsonRetrofit(baseUrl) 只对本次返回的对象有效，不影响之后的无参调用。
 */
public class CtfoRetrofitFactory {

    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";
    /**
     * volatile, so a setBaseUrl made on one thread is seen by the next build on another. The value
     * is read when a Retrofit is built, not when a service method is called.
     */
    private static volatile String sBaseUrl = System.getProperty("app.baseUrl", DEFAULT_BASE_URL);
    private static final CtfoRetrofitFactory INSTANCE = new CtfoRetrofitFactory(null);
    /**
     * Shared by every Retrofit built here, so the connection pool and the 15 s connect and 30 s
     * read timeouts apply to all services.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final Retrofit retrofit;

    private CtfoRetrofitFactory(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public static CtfoRetrofitFactory getInstance() {
        return INSTANCE;
    }

    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
    }

    public static String getBaseUrl() {
        return sBaseUrl;
    }

    public CtfoRetrofitFactory buildGsonRetrofit() {
        return buildGsonRetrofit(sBaseUrl);
    }

    public CtfoRetrofitFactory buildGsonRetrofit(String baseUrl) {
        // Retrofit throws IllegalArgumentException for a base URL that does not end with '/'.
        return new CtfoRetrofitFactory(new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build());
    }

    public <T> T createService(Class<T> service) {
        // Uses this wrapper's own Retrofit when it has one. Otherwise it builds a throwaway one,
        // which is why services created from INSTANCE follow later setBaseUrl changes.
        return (retrofit != null ? this : buildGsonRetrofit()).retrofit.create(service);
    }
}
