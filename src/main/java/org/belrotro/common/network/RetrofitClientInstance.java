/*
 * Lazily builds one shared Retrofit client for a fixed base URL, converting bodies with Gson over
 * an OkHttp client whose interceptor passes each request on unchanged. Both objects live in static
 * fields, are created on the first call, and are returned as-is on later calls.
 */
package org.belrotro.common.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {

    private static final String BASE_URL = "https://api.belrotro.org/";
    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;

    public static Retrofit getRetrofitInstance() {

        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request()))
                    .build();
        }

        // Built after the OkHttp client so that client is never null when attached here.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }

        return retrofit;
    }
}
