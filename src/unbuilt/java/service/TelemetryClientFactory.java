/*
 * Factory for the telemetry Api. It builds a TelemetryClientImpl and casts the options object to
 * TelemetryOptions so the client can attach them to its service request.
 */
package service;

import android.content.Context;
import android.os.Looper;

import calls.ConnectionCallbacks;
import calls.OnConnectionFailedListener;

import client.ClientSettings;
import client.TelemetryOptions;

import com.google.android.gms.common.api.Api;

public final class TelemetryClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(final Context context, final Looper looper, final ClientSettings settings, final Object o, final ConnectionCallbacks connectionCallbacks, final OnConnectionFailedListener connectionFailedListener) {
        // A non-TelemetryOptions options object makes this cast throw ClassCastException.
        return new TelemetryClientImpl(context, looper, settings, (TelemetryOptions)o, connectionCallbacks, connectionFailedListener);
    }
}
