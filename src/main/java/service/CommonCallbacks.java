/*
 * Binder callback contract through which the remote side reports one integer status code.
 */
package service;

import android.os.IInterface;
import android.os.RemoteException;

public interface CommonCallbacks extends IInterface {
    void onStatusCode(final int statusCode) throws RemoteException;
}
