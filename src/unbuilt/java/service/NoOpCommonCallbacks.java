/*
 * Callback base whose onStatusCode ignores the code; subclasses override it to act.
 */
package service;

import android.os.RemoteException;

public class NoOpCommonCallbacks extends CommonCallbacksBase {
    @Override
    public void onStatusCode(final int n) throws RemoteException {
    }
}
