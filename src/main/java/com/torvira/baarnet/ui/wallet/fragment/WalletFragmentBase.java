/*
 * Wraps the host context in a Hilt component context when the fragment attaches, then injects the
 * WalletFragment's fields once through that component. getContext returns the same wrapper, and
 * the layout inflater is cloned into it, so inflated views resolve through the component too. The
 * wrapper and the component manager are each built lazily and then kept. The concrete instance
 * must be a WalletFragment, because inject casts this to that type.
 */
package com.torvira.baarnet.ui.wallet.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WalletFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until initializeContext runs; once set, it is never replaced, even on a later
   * reattach.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile, so a thread that reads it as non-null outside the lock also sees a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * When true, getContext keeps returning the wrapper after the host context is gone.
   */
  public boolean contextInjected;

  /**
   * Both onAttach overloads call inject, and this flag turns every call after the first into a
   * no-op.
   */
  public boolean injected = false;

  public WalletFragmentBase() {
  }

  public WalletFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public android.content.Context getContext() {
    // Before attaching there is no host context to wrap
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;
    // A wrapper from an earlier attach must belong to the activity passed now; otherwise this
    // throws with the message below.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this inflater see the component context rather than the bare host
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, so view models bound in Hilt come from the component and other
    // view models still come from the default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeContext() {
    if (componentContext == null) {
      // This calls super.getContext because this class's own getContext calls back into this
      // method and would recurse.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking so the component manager is created only once
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The method can be overridden, but it runs at most once per fragment.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a re-entrant inject does nothing, and the
      // flag stays true even if injection throws.
      injected = true;
      ((WalletFragmentComponent) generatedComponent()).inject((WalletFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
