/*
 * Gives an androidx Fragment the IFragmentWrapper binder interface, mirroring
 * FrameworkFragmentWrapper for framework fragments. Every interface method forwards to the
 * fragment method of the same name, and remote calls arrive through IFragmentWrapper.Stub's
 * transaction handler. Object results go out through ObjectWrappers.wrap, and parent and target
 * fragments return as new SupportFragmentWrapper instances or null. View handles passed in are
 * unwrapped and null-checked first.
 */
package lifecycle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import annotations.ExportedApi;

import metadata.NonNull;
import metadata.Nullable;

import support.Checks;

@ExportedApi
public final class SupportFragmentWrapper extends lifecycle.IFragmentWrapper.Stub
{
    /**
     * Every call reads or changes this one androidx fragment, which is set once in the
     * constructor.
     */
    public final Fragment fragment;

    public SupportFragmentWrapper(final Fragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Null in, null out; getParentFragment and getTargetFragment rely on this so that a fragment
     * without a parent or target reports null.
     */
    @ExportedApi
    @Nullable
    public static SupportFragmentWrapper wrap(@Nullable final Fragment fragment)
    {
        return fragment != null ? new SupportFragmentWrapper(fragment) : null;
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
     * Setters change the fragment directly; this wrapper keeps no state of its own.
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
     * The handle is unwrapped and cast to View, then Checks.checkNotNull is applied before the
     * fragment sees it; anything but a View fails at the cast.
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
     * The int is the request code, forwarded unchanged.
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

    @Override
    @Nullable
    public final lifecycle.IFragmentWrapper getParentFragment()
    {
        // A fresh wrapper is built on each call, so the identity of the returned object does not
        // track the parent.
        return wrap(fragment.getParentFragment());
    }

    @Override
    @NonNull
    public final lifecycle.IObjectWrapper getView()
    {
        // Passes the fragment's view to ObjectWrappers.wrap unchanged, null included when no view
        // has been created yet.
        return ObjectWrappers.wrap(fragment.getView());
    }

    @Override
    @Nullable
    public final lifecycle.IFragmentWrapper getTargetFragment()
    {
        return wrap(fragment.getTargetFragment());
    }

    @Override
    @NonNull
    public final lifecycle.IObjectWrapper getActivity()
    {
        // The activity is returned only as an IObjectWrapper handle.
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
