/*
 * Builds a single ReceptionInterface on first use and returns the cached one after that. It uses
 * the shared OkHttp client, Gson for JSON bodies and the RxJava3 call adapter.
 */
package com.alberia.xinfang.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    static ReceptionInterface receptionInterface;

    public static ReceptionInterface getRetrofit() {
        // 传入BaseURL
        if (receptionInterface == null) {
            // The base URL comes from the xinfang.baseUrl system property, falling back to a
            // default. It is read only on this first build, so later property changes do not reach
            // the cached instance.
            Retrofit retrofit = new Retrofit.Builder().client(OkHttpHelper.getInstance(). getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .baseUrl(System.getProperty("xinfang.baseUrl", "https://service.example/"))
                    .build();
            receptionInterface = retrofit.create(ReceptionInterface.class);
        }
        return receptionInterface;
    }
}
