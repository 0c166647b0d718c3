/*
 * Binder interface for wrapped objects with no methods of its own; its Stub converts an IBinder
 * into an IObjectWrapper.
 */
package lifecycle;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.n_2;

import metadata.NonNull;

public interface IObjectWrapper extends IInterface
{
    public abstract static class Stub extends n_2 implements IObjectWrapper
    {
        /**
         * A null binder gives null. Otherwise queryLocalInterface with the descriptor returns an
         * in-process implementation directly, and any other binder is wrapped in an
         * ObjectWrapperProxy.
         */
        @NonNull
        public static IObjectWrapper asInterface(@NonNull final IBinder binder)
        {
            if(binder == null)
            {
                return null;
            }

            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");

            if(queryLocalInterface instanceof IObjectWrapper)
            {
                return (IObjectWrapper) queryLocalInterface;
            }
            else
            {
                return new lifecycle.ObjectWrapperProxy(binder);
            }
        }

        /**
         * Uses the descriptor that asInterface queries.
         */
        public Stub()
        {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }
    }
}
