/*
 * Bridges the binder callback to an API call's result holder: each status code received from the
 * remote side is wrapped in a new Status and passed to the holder's b method.
 */
package service;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class CallbackResultAdapter extends NoOpCommonCallbacks {
    public final BaseImplementation.ResultHolder callback;

    public CallbackResultAdapter(final BaseImplementation.ResultHolder callback) {
        this.callback = callback;
    }

    @Override
    public final void onStatusCode(final int n) throws RemoteException {
        this.callback.b(new Status(n));
    }
}
