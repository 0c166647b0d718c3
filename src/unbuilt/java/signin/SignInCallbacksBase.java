/*
 * Binder stub for ISignInCallbacks. It decodes each known transaction's parcelable arguments in a
 * fixed order and, for the sign-in response, calls onAccountResolved. Unknown codes return false
 * without writing a reply, and each handled code ends by writing a no-exception reply and
 * returning true.
 */
package signin;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import common.ConnectionResult;

import internal.BaseStub;
import internal.ParcelUtils;

public abstract class SignInCallbacksBase extends BaseStub implements SignInCallbacks
{
    public SignInCallbacksBase() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }
    
    // Only code 8 is forwarded; the other known codes are read and discarded.
    @Override
    public final boolean dispatchTransaction(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
        switch (code) {
            // Any code other than 3, 4, 6, 7, 8 or 9 is reported as unhandled.
            default: {
                return false;
            }
            case 6:
            case 4: {
                // Codes 4 and 6 share one layout: a single Status.
                final Status status = (Status)ParcelUtils.createParcelable(parcel, Status.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 7: {
                final Status status2 = (Status)ParcelUtils.createParcelable(parcel, Status.CREATOR);
                // Arguments are read in the order they were written, the Status first and then the
                // account.
                final GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount)ParcelUtils.createParcelable(parcel, GoogleSignInAccount.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 3: {
                final ConnectionResult connectionResult = (ConnectionResult)ParcelUtils.createParcelable(parcel, ConnectionResult.CREATOR);
                // Code 3 carries a ConnectionResult followed by an AuthAccountResult.
                final AuthAccountResult authAccountResult = (AuthAccountResult)ParcelUtils.createParcelable(parcel, AuthAccountResult.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 8: {
                final SignInResponse signInResponse = (SignInResponse)ParcelUtils.createParcelable(parcel, SignInResponse.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                // The callback runs only after the parcel has been fully read and
                // enforceNoDataAvail has been called.
                this.onAccountResolved(signInResponse);
                break;
            }
            case 9: {
                final ConsentRecordResponse consentRecordResponse = (ConsentRecordResponse)ParcelUtils.createParcelable(parcel, ConsentRecordResponse.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
        }
        // If onAccountResolved throws, this reply is not written and the exception propagates.
        reply.writeNoException();
        return true;
    }
}
