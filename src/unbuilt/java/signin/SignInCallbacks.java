/*
 * Binder callback contract through which a SignInResponse is delivered.
 */
package signin;

import android.os.IInterface;
import android.os.RemoteException;

public interface SignInCallbacks extends IInterface
{
    void onAccountResolved(final SignInResponse response) throws RemoteException;
}
