/*
 * Client-side proxy for ISignInService. Each method fills a fresh data parcel with its arguments
 * in a fixed order and sends it under its own transaction code through transactAndReadException.
 */
package signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import client.AccountAccessor;

import internal.BaseProxy;
import internal.ParcelUtils;

public final class SignInClient extends BaseProxy implements IInterface
{
    public SignInClient(final IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }
    
    public final void sendConsentStatus(final int n) throws RemoteException {
        final Parcel parcel = this.obtainData();
        parcel.writeInt(n);
        this.transactAndReadException(7, parcel);
    }
    
    public final void saveSignIn(final AccountAccessor accountAccessor, final int n, final boolean b) throws RemoteException {
        final Parcel parcel = this.obtainData();
        // The accessor goes out as a binder, then the int, then the boolean encoded as 1 or 0; the
        // service must read them in this order.
        ParcelUtils.writeStrongBinder(parcel, accountAccessor);
        parcel.writeInt(n);
        parcel.writeInt(b ? 1 : 0);
        this.transactAndReadException(9, parcel);
    }
    
    public final void signIn(final SignInRequest signInRequest, final SignInCallbacks signInCallbacks) throws RemoteException {
        final Parcel parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, signInRequest);
        // The callbacks are sent as a binder so the service can call back into this process, where
        // SignInCallbacksBase decodes them.
        ParcelUtils.writeStrongBinder(parcel, signInCallbacks);
        this.transactAndReadException(12, parcel);
    }
}
