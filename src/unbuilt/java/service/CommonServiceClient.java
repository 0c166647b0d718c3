/*
 * Service client for the common service: it names the interface descriptor and start action used
 * to reach the remote service and turns the returned binder into a CommonService proxy. The fixed
 * value 39 goes to the ServiceClient constructor ahead of the settings.
 */
package service;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import client.ClientSettings;
import client.ServiceClient;

import com.google.android.gms.common.api.GoogleApiClient;

public final class CommonServiceClient extends ServiceClient {
    public CommonServiceClient(final Context context, final Looper looper, final ClientSettings settings, final GoogleApiClient.ConnectionCallbacks connectionCallbacks, final GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 39, settings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final IInterface createServiceInterface(final IBinder binder) {
        // A null binder yields a null interface.
        if (binder == null) {
            final CommonService commonService = null;
            return commonService;
        }
        // queryLocalInterface returns the in-process implementation when the binder lives in this
        // process, so a local object is used directly instead of being wrapped.
        final IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.service.ICommonService");
        if (local instanceof CommonService) {
            return (CommonService)local;
        }
        // Otherwise the binder is remote and gets a new CommonService proxy.
        return new CommonService(binder);
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor queried in createServiceInterface.
        return "com.google.android.gms.common.internal.service.ICommonService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.service.START";
    }
}
