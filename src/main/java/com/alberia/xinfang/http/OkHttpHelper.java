/*
 * Builds one shared OkHttpClient lazily through getInstance, with an interceptor that reads the
 * token stored under the preference key "header" on every request. Because the token is read per
 * call rather than when the client is built, logging in or out (ActivitySetting writes an empty
 * string) takes effect on the next request without rebuilding the client.
 */
package com.alberia.xinfang.http;

import android.text.TextUtils;

import com.alberia.xinfang.utils.PreferencesUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One OkHttpClient for the whole app. Every request carries the stored login token in the "token"
 * header, which the backend reads to know the user.
 */
public class OkHttpHelper {

    private static OkHttpHelper instance;
    private final OkHttpClient okHttpClient;

    private OkHttpHelper() {
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // 未登录时不带token
                        String token = PreferencesUtil.getString("header");
                        if (!TextUtils.isEmpty(token)) {
                            // header() replaces any "token" header the request already carried.
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
    }

    /**
     * synchronized so two threads arriving first at once cannot build two clients.
     */
    public static synchronized OkHttpHelper getInstance() {
        if (instance == null) {
            instance = new OkHttpHelper();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
