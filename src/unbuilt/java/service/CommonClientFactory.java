/*
 * Builds the client for the Api descriptor in CommonApi: a CommonServiceClient made from the
 * context, looper, settings and connection listeners, with the options object left unused because
 * CommonApi declares NoOptions.
 */
package service;

import android.content.Context;
import android.os.Looper;

import client.ClientSettings;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class CommonClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(final Context context, final Looper looper, final ClientSettings settings, final Object options, final GoogleApiClient.ConnectionCallbacks connectionCallbacks, final GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        return new CommonServiceClient(context, looper, settings, connectionCallbacks, connectionFailedListener);
    }
}
