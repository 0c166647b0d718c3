/*
 * Backs the IFragmentWrapper binder interface with a framework android.app.Fragment. Each
 * interface method calls the fragment method of the same name, and remote callers reach them
 * through the transaction handler inherited from IFragmentWrapper.Stub. Views, the activity and
 * resources leave as ObjectWrappers handles, and parent and target fragments leave as new wrappers
 * of this class. Incoming view handles are unwrapped to a View before use.
 */
package lifecycle;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import annotations.ExportedApi;

import metadata.NonNull;
import metadata.Nullable;

import support.Checks;

@SuppressLint("NewApi")
@ExportedApi
public final class FrameworkFragmentWrapper extends lifecycle.IFragmentWrapper.Stub
{
    /**
     * The single fragment that every call reads or changes; it is fixed at construction.
     */
    public final Fragment fragment;

    public FrameworkFragmentWrapper(final Fragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * A null fragment gives null, so a missing parent or target fragment comes back as null rather
     * than as a wrapper.
     */
    @ExportedApi
    @Nullable
    public static FrameworkFragmentWrapper wrap(@Nullable final Fragment fragment)
    {
        return fragment != null ? new FrameworkFragmentWrapper(fragment) : null;
    }

    @Override
    public final boolean isDetached()
    {
        return fragment.isDetached();
    }

    @Override
    public final boolean isResumed()
    {
        return fragment.isResumed();
    }

    @Override
    @Nullable
    public final String getTag()
    {
        return fragment.getTag();
    }

    /**
     * Setters forward the flag directly; this wrapper keeps no state of its own.
     */
    @Override
    public final void setRetainInstance(final boolean b)
    {
        fragment.setRetainInstance(b);
    }

    @Override
    public final void setUserVisibleHint(final boolean b)
    {
        fragment.setUserVisibleHint(b);
    }

    /**
     * The handle must unwrap to a non-null View, which Checks.checkNotNull tests before the
     * fragment is called; any other object type fails at the cast.
     */
    @Override
    public final void unregisterForContextMenu(@NonNull final lifecycle.IObjectWrapper iObjectWrapper)
    {
        final View view = (View) ObjectWrappers.unwrap(iObjectWrapper);
        Checks.checkNotNull(view);
        fragment.unregisterForContextMenu(view);
    }

    @Override
    public final boolean isVisible()
    {
        return fragment.isVisible();
    }

    @Override
    public final boolean getUserVisibleHint()
    {
        return fragment.getUserVisibleHint();
    }

    @Override
    public final void startActivity(@NonNull final Intent intent)
    {
        fragment.startActivity(intent);
    }

    @Override
    public final boolean isHidden()
    {
        return fragment.isHidden();
    }

    /**
     * n is the request code, passed through unchanged.
     */
    @Override
    public final void startActivityForResult(@NonNull final Intent intent, final int n)
    {
        fragment.startActivityForResult(intent, n);
    }

    @Override
    public final void registerForContextMenu(@NonNull final lifecycle.IObjectWrapper iObjectWrapper)
    {
        final View view = (View) ObjectWrappers.unwrap(iObjectWrapper);
        Checks.checkNotNull(view);
        fragment.registerForContextMenu(view);
    }

    @Override
    public final boolean isInLayout()
    {
        return fragment.isInLayout();
    }

    @Override
    public final int getTargetRequestCode()
    {
        return fragment.getTargetRequestCode();
    }

    /**
     * Builds a new wrapper on every call, so two calls for the same parent return distinct
     * objects.
     */
    @Override
    @Nullable
    public final lifecycle.IFragmentWrapper getParentFragment()
    {
        return wrap(fragment.getParentFragment());
    }

    /**
     * The view goes to ObjectWrappers.wrap as it is, including null before the fragment has
     * created one.
     */
    @Override
    @NonNull
    public final lifecycle.IObjectWrapper getView()
    {
        return ObjectWrappers.wrap(fragment.getView());
    }

    @Override
    @Nullable
    public final lifecycle.IFragmentWrapper getTargetFragment()
    {
        return wrap(fragment.getTargetFragment());
    }

    /**
     * The activity and resources are likewise handed over only as wrapped handles.
     */
    @Override
    @NonNull
    public final lifecycle.IObjectWrapper getActivity()
    {
        return ObjectWrappers.wrap(fragment.getActivity());
    }

    @Override
    @Nullable
    public final Bundle getArguments()
    {
        return fragment.getArguments();
    }

    @Override
    public final boolean getRetainInstance()
    {
        return fragment.getRetainInstance();
    }

    @Override
    public final int getId()
    {
        return fragment.getId();
    }

    @Override
    public final void setHasOptionsMenu(final boolean b)
    {
        fragment.setHasOptionsMenu(b);
    }

    @Override
    public final boolean isRemoving()
    {
        return fragment.isRemoving();
    }

    @Override
    public final boolean isAdded()
    {
        return fragment.isAdded();
    }

    @Override
    @NonNull
    public final lifecycle.IObjectWrapper getResources()
    {
        return ObjectWrappers.wrap(fragment.getResources());
    }

    @Override
    public final void setMenuVisibility(final boolean b)
    {
        fragment.setMenuVisibility(b);
    }
}
