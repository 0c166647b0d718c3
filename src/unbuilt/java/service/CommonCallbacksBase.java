/*
 * Binder stub that decodes incoming ICommonCallbacks transactions and forwards the status code to
 * onStatusCode.
 */
package service;

import android.os.Parcel;
import android.os.RemoteException;

import internal.BaseStub;
import internal.ParcelUtils;

public abstract class CommonCallbacksBase extends BaseStub implements CommonCallbacks {
    public CommonCallbacksBase() {
        super("com.google.android.gms.common.internal.service.ICommonCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Only transaction code 1 is handled; any other code is reported as unhandled by returning
        // false.
        if (code != 1) {
            return false;
        }
        final int statusCode = data.readInt();
        // The single int is the whole payload; enforceNoDataAvail runs after reading it and before
        // the callback.
        ParcelUtils.enforceNoDataAvail(data);
        this.onStatusCode(statusCode);
        return true;
    }
}
