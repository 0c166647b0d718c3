package com.torvira.baarnet.ui.address.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import bh.g_2;

import metadata.l0_2;

import jh.d_2;
import jh.f_2;
import jh.i_2;

import wg.a_2;

/**
 * Base for AddressDialogFragment: wraps the attach context and triggers injection from onAttach.
 */
public abstract class AddressDialogFragmentBase extends DialogFragment implements d_2 {
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Volatile so a manager published inside the lock is fully visible to threads that skip the
   * lock.
   */
  public volatile g_2 componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Keeps inject() from running twice when both onAttach overloads fire for one attach.
   */
  public boolean injected = false;

  public AddressDialogFragmentBase() {
    super();
  }

  public AddressDialogFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final g_2 E() {
    // Lazily created with double-checked locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The second null check stops two threads that both passed the first check from creating
          // two managers.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public g_2 createComponentManager() {
    return new g_2(this);
  }

  @Override
  @i.i_2
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
    inject();
  }

  @Override
  @i.i_2
  @l0_2
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Copied before injectIfNeeded, which would otherwise fill componentContext and hide a first
    // attach.
    ContextWrapper wrapper = componentContext;
    // The check passes on first attach (wrapper null) or when re-attaching to the same activity;
    // any other activity fails it.
    f_2.d(
        wrapper == null || g_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null only when detached and the flag is off; with the flag on, the stored wrapper
    // may be returned after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Ensures the wrapper exists even when getContext is called before onAttach finishes.
    injectIfNeeded();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models are resolved through the fragment's component.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Wraps the host context once so the fragment component can be resolved from it.
  public final void injectIfNeeded() {
    // Runs once; later attaches keep the first wrapper, which is why onAttach(Activity) compares
    // against it.
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      // Read from the same context at the same time as the wrapper is built, so both stay
      // consistent.
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  public void inject() {
    // The flag is set before injecting, so a re-entrant call during injection does not inject
    // again.
    if (!injected) {
      injected = true;
      ((AddressDialogInjector) l()).inject((AddressDialogFragment) i_2.a(this));
    }
  }

  @Override
  public final Object l() {
    return E().l();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment rather than the bare host context.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }
}
