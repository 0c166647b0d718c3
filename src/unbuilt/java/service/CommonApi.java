/*
 * Holds the static wiring for the common service API: a client key, the factory that builds
 * CommonServiceClient instances, the Api descriptor that combines both, and one shared
 * RequestBuilder.
 */
package service;

import annotation.NonNull;

import com.google.android.gms.common.api.Api;

import meta.KeepForSdk;

public final class CommonApi {
    @NonNull
    @KeepForSdk
    public static final Api.ClientKey<CommonServiceClient> CLIENT_KEY;
    public static final Api.AbstractClientBuilder CLIENT_BUILDER;
    @NonNull
    @KeepForSdk
    public static final Api<Api.ApiOptions.NoOptions> API;
    public static final RequestBuilder REQUEST_FACTORY;

    static {
        CLIENT_KEY = new Api.ClientKey<>();
        CLIENT_BUILDER = new CommonClientFactory();
        // CLIENT_BUILDER and CLIENT_KEY are assigned on the lines above, so the Api constructor
        // receives both non-null.
        API = new Api<>("Common.API", CommonApi.CLIENT_BUILDER, CommonApi.CLIENT_KEY);
        REQUEST_FACTORY = new RequestBuilder();
    }
}
