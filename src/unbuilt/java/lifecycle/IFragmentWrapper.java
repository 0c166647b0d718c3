/*
 * Binder interface for reading and driving a fragment across a binder: state flags, tag, ids,
 * arguments, wrapped view, activity and resources, related fragments, setters, context-menu
 * registration and activity starts. Stub is the receiving half. Its asInterface returns an
 * in-process implementation or a FragmentWrapperProxy. Its b maps each transaction code from 2 to
 * 27 onto one interface method, taking arguments from the request parcel and writing the result to
 * the reply parcel. FrameworkFragmentWrapper and SupportFragmentWrapper extend Stub and back it
 * with real fragments.
 */
package lifecycle;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.n_2;
import com.google.android.gms.internal.common.o_2;

import metadata.NonNull;
import metadata.Nullable;

public interface IFragmentWrapper extends IInterface
{
    boolean isDetached() throws RemoteException;

    boolean isResumed() throws RemoteException;

    @Nullable
    String getTag() throws RemoteException;

    void setRetainInstance(boolean b) throws RemoteException;

    void setUserVisibleHint(boolean b) throws RemoteException;

    /**
     * Views travel as IObjectWrapper handles, and implementations unwrap them back to a View.
     */
    void unregisterForContextMenu(@NonNull IObjectWrapper view) throws RemoteException;

    boolean isVisible() throws RemoteException;

    boolean getUserVisibleHint() throws RemoteException;

    void startActivity(@NonNull Intent intent) throws RemoteException;

    boolean isHidden() throws RemoteException;

    /**
     * n is the request code handed on to the fragment.
     */
    void startActivityForResult(@NonNull Intent intent, int n) throws RemoteException;

    void registerForContextMenu(@NonNull IObjectWrapper view) throws RemoteException;

    boolean isInLayout() throws RemoteException;

    int getTargetRequestCode() throws RemoteException;

    /**
     * Null when there is no parent; getTargetFragment likewise returns null for a missing target.
     */
    @Nullable
    IFragmentWrapper getParentFragment() throws RemoteException;

    @NonNull
    IObjectWrapper getView() throws RemoteException;

    @Nullable
    IFragmentWrapper getTargetFragment() throws RemoteException;

    @NonNull
    IObjectWrapper getActivity() throws RemoteException;

    /**
     * May be null; code 3 sends it to the reply without a null check.
     */
    @Nullable
    Bundle getArguments() throws RemoteException;

    boolean getRetainInstance() throws RemoteException;

    int getId() throws RemoteException;

    void setHasOptionsMenu(boolean b) throws RemoteException;

    boolean isRemoving() throws RemoteException;

    boolean isAdded() throws RemoteException;

    @NonNull
    IObjectWrapper getResources() throws RemoteException;

    void setMenuVisibility(boolean b) throws RemoteException;

    /**
     * Receiving side: subclasses supply the interface methods and inherit the decoding of
     * transactions into them.
     */
    public abstract static class Stub extends n_2 implements IFragmentWrapper
    {
        /**
         * A null binder yields null. Otherwise a same-process implementation registered under the
         * descriptor is returned as is, with no parceling, and any other binder is wrapped in a
         * FragmentWrapperProxy.
         */
        @NonNull
        public static IFragmentWrapper asInterface(@NonNull final IBinder binder)
        {
            if(binder == null)
            {
                return null;
            }

            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IFragmentWrapper");

            if(queryLocalInterface instanceof IFragmentWrapper)
            {
                return (IFragmentWrapper) queryLocalInterface;
            }
            else
            {
                return new lifecycle.FragmentWrapperProxy(binder);
            }
        }

        /**
         * Passes the same descriptor that asInterface queries for, so both name one interface.
         */
        public Stub()
        {
            super("com.google.android.gms.dynamic.IFragmentWrapper");
        }

        /**
         * Returns true once a known code has been served. Any code outside 2 to 27, code 1
         * included, falls to default and returns false without touching either parcel. Primitive
         * and string results are written inside their case, while the five object-returning codes
         * break out to a shared tail instead.
         */
        @Override
        public final boolean b(final int n, @NonNull final Parcel parcel, @NonNull final Parcel parcel2, final int n2) throws RemoteException
        {
            // Holds the result of codes 2, 5, 6, 9 and 12 (activity, parent fragment, resources,
            // target fragment, view) for the shared tail.
            IInterface activity;

            switch(n)
            {
                case 2:
                {
                    activity = this.getActivity();

                    break;
                }

                case 3:
                {
                    final Bundle arguments = this.getArguments();
                    // In every case the result follows writeNoException, the order that
                    // Parcel.readException expects on the caller's side.
                    parcel2.writeNoException();
                    o_2.d(parcel2, arguments);

                    return true;
                }

                case 4:
                {
                    final int id = this.getId();
                    parcel2.writeNoException();
                    parcel2.writeInt(id);

                    return true;
                }

                case 5:
                {
                    activity = this.getParentFragment();

                    break;
                }

                case 6:
                {
                    activity = this.getResources();

                    break;
                }

                case 7:
                {
                    final boolean retainInstance = this.getRetainInstance();
                    parcel2.writeNoException();
                    final int ignored = o_2.b;
                    // Booleans go out as int 1 for true and 0 for false, so a retained instance
                    // replies 1.
                    parcel2.writeInt(retainInstance ? 1 : 0);

                    return true;
                }

                case 8:
                {
                    final String tag = this.getTag();
                    parcel2.writeNoException();
                    parcel2.writeString(tag);

                    return true;
                }

                case 9:
                {
                    activity = this.getTargetFragment();

                    break;
                }

                case 10:
                {
                    final int targetRequestCode = this.getTargetRequestCode();
                    parcel2.writeNoException();
                    parcel2.writeInt(targetRequestCode);

                    return true;
                }

                case 11:
                {
                    final boolean userVisibleHint = this.getUserVisibleHint();
                    parcel2.writeNoException();
                    final int ignored = o_2.b;
                    parcel2.writeInt(userVisibleHint ? 1 : 0);

                    return true;
                }

                case 12:
                {
                    activity = this.getView();

                    break;
                }

                // Codes 13 to 19, like codes 7 and 11, reply with one flag each: added, detached,
                // hidden, in layout, removing, resumed and visible.
                case 13:
                {
                    final boolean added = this.isAdded();
                    parcel2.writeNoException();
                    final int ignored = o_2.b;
                    parcel2.writeInt(added ? 1 : 0);

                    return true;
                }

                case 14:
                {
                    final boolean detached = this.isDetached();
                    parcel2.writeNoException();
                    final int ignored = o_2.b;
                    parcel2.writeInt(detached ? 1 : 0);

                    return true;
                }

                case 15:
                {
                    final boolean hidden = this.isHidden();
                    parcel2.writeNoException();
                    final int ignored = o_2.b;
                    parcel2.writeInt(hidden ? 1 : 0);

                    return true;
                }

                case 16:
                {
                    final boolean inLayout = this.isInLayout();
                    parcel2.writeNoException();
                    final int ignored = o_2.b;
                    parcel2.writeInt(inLayout ? 1 : 0);

                    return true;
                }

                case 17:
                {
                    final boolean removing = this.isRemoving();
                    parcel2.writeNoException();
                    final int ignored = o_2.b;
                    parcel2.writeInt(removing ? 1 : 0);

                    return true;
                }

                case 18:
                {
                    final boolean resumed = this.isResumed();
                    parcel2.writeNoException();
                    final int ignored = o_2.b;
                    parcel2.writeInt(resumed ? 1 : 0);

                    return true;
                }

                case 19:
                {
                    final boolean visible = this.isVisible();
                    parcel2.writeNoException();
                    final int ignored = o_2.b;
                    parcel2.writeInt(visible ? 1 : 0);

                    return true;
                }

                // The view handle is read as a strong binder and passed through asInterface, so a
                // null binder reaches registerForContextMenu as a null handle; o_2.b is called on
                // the request parcel before the method runs.
                case 20:
                {
                    final IObjectWrapper view = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    o_2.b(parcel);
                    this.registerForContextMenu(view);
                    parcel2.writeNoException();

                    return true;
                }

                // Codes 21 to 24 each pass the boolean that o_2.f takes from the request parcel to
                // one setter: options menu, menu visibility, retain instance and user-visible
                // hint.
                case 21:
                {
                    final boolean f = o_2.f(parcel);
                    o_2.b(parcel);
                    this.setHasOptionsMenu(f);
                    parcel2.writeNoException();

                    return true;
                }

                case 22:
                {
                    final boolean f = o_2.f(parcel);
                    o_2.b(parcel);
                    this.setMenuVisibility(f);
                    parcel2.writeNoException();

                    return true;
                }

                case 23:
                {
                    final boolean f = o_2.f(parcel);
                    o_2.b(parcel);
                    this.setRetainInstance(f);
                    parcel2.writeNoException();

                    return true;
                }

                case 24:
                {
                    final boolean f = o_2.f(parcel);
                    o_2.b(parcel);
                    this.setUserVisibleHint(f);
                    parcel2.writeNoException();

                    return true;
                }

                // The intent is rebuilt from the request parcel by o_2.a with Intent.CREATOR.
                case 25:
                {
                    final Intent intent = (Intent) o_2.a(parcel, Intent.CREATOR);
                    o_2.b(parcel);
                    this.startActivity(intent);
                    parcel2.writeNoException();

                    return true;
                }

                // The request parcel must hold the intent first and the int request code after it,
                // since they are read in that order.
                case 26:
                {
                    final Intent intent = (Intent) o_2.a(parcel, Intent.CREATOR);
                    final int requestCode = parcel.readInt();
                    o_2.b(parcel);
                    this.startActivityForResult(intent, requestCode);
                    parcel2.writeNoException();

                    return true;
                }

                // Same decoding as code 20, but the view is unregistered from the context menu.
                case 27:
                {
                    final IObjectWrapper view = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    o_2.b(parcel);
                    this.unregisterForContextMenu(view);
                    parcel2.writeNoException();

                    return true;
                }

                default:
                {
                    return false;
                }
            }

            // Shared tail for the object codes: the no-exception header first, then the held
            // result is handed to o_2.e.
            parcel2.writeNoException();
            o_2.e(parcel2, activity);

            return true;
        }
    }
}
