/*
 * Service client for the client telemetry service. It supplies the descriptor and start action,
 * turns the returned binder into a ClientTelemetryService proxy, and attaches the TelemetryOptions
 * given at construction to the service request as a Bundle. It also reports Features.ALL as its
 * API features, returns true for dynamic lookup, and gives a fixed minimum APK version.
 */
package service;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import annotation.NonNull;
import annotation.Nullable;

import calls.ConnectionCallbacks;
import calls.OnConnectionFailedListener;

import client.ClientSettings;
import client.ServiceClient;
import client.TelemetryOptions;

import common.Feature;

import internal.Features;

public final class TelemetryClientImpl extends ServiceClient {
    /**
     * Holds the TelemetryOptions passed to the constructor; getServiceRequestExtras converts them
     * with toBundle.
     */
    public final TelemetryOptions telemetryData;

    public TelemetryClientImpl(final Context context, final Looper looper, final ClientSettings settings, final TelemetryOptions options, final ConnectionCallbacks connectionCallbacks, final OnConnectionFailedListener connectionFailedListener) {
        // The fixed value 270 goes to ServiceClient ahead of the settings.
        super(context, looper, 270, settings, connectionCallbacks, connectionFailedListener);
        telemetryData = options;
    }
    
    @Override
    public final Bundle getServiceRequestExtras() {
        return this.telemetryData.toBundle();
    }
    
    @Override
    public final Feature[] getApiFeatures() {
        return Features.ALL;
    }
    
    @Override
    @Nullable
    public final IInterface createServiceInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        // An in-process implementation is returned directly; a remote binder is wrapped in a new
        // ClientTelemetryService proxy.
        final IInterface l = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (l instanceof ClientTelemetryService) {
            return (ClientTelemetryService)l;
        }
        return new ClientTelemetryService(binder);
    }
    
    @Override
    @NonNull
    public final String getServiceDescriptor() {
        // Must match the descriptor queried in createServiceInterface.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }
    
    @Override
    @NonNull
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }
    
    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }
    
    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }
}
