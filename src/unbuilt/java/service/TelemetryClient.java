/*
 * Telemetry logging client built on GoogleApi. Each log call packages the data in a
 * TelemetryRequestAdapter and runs it as a task call against the client registered under API. The
 * static block creates the key, the factory and the Api descriptor that every instance's
 * constructor uses.
 */
package service;

import android.content.Context;

import calls.TaskApiCall;

import client.TelemetryData;
import client.TelemetryLoggingClient;
import client.TelemetryOptions;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

import internal.Features;

public final class TelemetryClient extends GoogleApi implements TelemetryLoggingClient {
    public static final Api.AbstractClientBuilder CLIENT_FACTORY;
    public static final Api API;
    public static final int PROTOCOL_VERSION;
    public static final Api.ClientKey CLIENT_KEY;

    public TelemetryClient(final Context context, final TelemetryOptions options) {
        super(context, API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
    
    @Override
    public final Task<Void> log(final TelemetryData telemetryData) {
        final TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(Features.TELEMETRY);
        // The call declares Features.TELEMETRY as required, with automatic resolution of missing
        // features turned off.
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryRequestAdapter(telemetryData));
        // The built call is passed to X, and the Task it returns goes back to the caller.
        return this.X(builder.build());
    }
    
    static {
        PROTOCOL_VERSION = 0;
        CLIENT_KEY = new Api.ClientKey<>();
        CLIENT_FACTORY = new TelemetryClientFactory();
        // CLIENT_FACTORY and CLIENT_KEY are assigned just before, so the descriptor receives both
        // non-null.
        API = new Api<>("ClientTelemetry.API", TelemetryClient.CLIENT_FACTORY, TelemetryClient.CLIENT_KEY);
    }
}
