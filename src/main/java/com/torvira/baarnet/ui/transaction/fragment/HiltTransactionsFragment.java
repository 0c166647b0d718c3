/*
 * Base fragment that injects a TransactionsFragment on attach and wraps its context and inflater
 * around the fragment component. initContext caches one wrapper of the host context. injectOnce
 * then casts the component from the lazily created FragmentComponentManager to
 * TransactionsFragmentInjector and passes in this instance. getContext, both onAttach overloads
 * and onGetLayoutInflater share the cached wrapper, and the injected flag stops a second
 * injection.
 */
package com.torvira.baarnet.ui.transaction.fragment;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltTransactionsFragment extends Fragment
    implements GeneratedComponentManagerHolder {
  public boolean hasBaseContext;

  public boolean injected = false;

  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public HiltTransactionsFragment() {
  }

  public HiltTransactionsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured once along with the wrapper; it decides whether getContext may still return the
      // wrapper after the base context is gone.
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment gets null here unless hasBaseContext was set.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectOnce();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Allows a first attach, or a repeat with the same activity; a different activity fails, since
    // the wrapper and injected fields came from the first one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectOnce();
  }

  /**
   * Lets Hilt supply the factory for this fragment's default view models.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses the wrapper, so inflated views can reach the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
    // Double-checked creation: the lock prevents duplicate managers, and the volatile field
    // publishes the result.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectOnce() {
    if (!injected) {
      // Set before the injection call, so an exception there is not followed by another attempt.
      injected = true;
      ((TransactionsFragmentInjector) generatedComponent()).injectFragment(
          UnsafeCasts.unsafeCast(this));
    }
  }
}
