/*
 * Sign-in callback base that ignores onAccountResolved; subclasses override it to act.
 */
package signin;

import android.os.RemoteException;

public class NoOpSignInCallbacks extends SignInCallbacksBase
{
    @Override
    public void onAccountResolved(final SignInResponse signInResponse) throws RemoteException {
    }
}
