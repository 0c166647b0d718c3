package com.torvira.baarnet.ui.wallet.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import metadata.l0_2;

import jh.d_2;
import jh.f_2;
import jh.i_2;

/**
 * Base for WalletFragment that builds its component, wraps its context and injects it once on
 * attach.
 */
public abstract class WalletFragmentBase extends Fragment implements d_2 {
  public ContextWrapper componentContext;

  public volatile bh.g_2 componentManager;

  public final Object componentLock = new Object();

  public boolean contextInjected;

  public boolean injected = false;

  public WalletFragmentBase() {
  }

  public WalletFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @i.i_2
  @Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    // The wrapped context must exist before inject(), since the component is built against this
    // fragment.
    initializeContext();
    // Guarded by the injected flag, so a second attach does not inject again.
    inject();
  }

  @Override
  public android.content.Context getContext() {
    // Before attaching there is no host context to wrap
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    // Builds the wrapper on demand so callers before onAttach(Context) still get the wrapped
    // context.
    initializeContext();
    return componentContext;
  }

  @i.i_2
  @l0_2
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;
    // A fragment already wrapped for one activity must not be attached to a different one;
    // retained fragments would hit this.
    f_2.d(
        wrappedContext == null
            || bh.g_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment's component, not the bare activity.
    return inflater.cloneInContext(bh.g_2.c(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models from the Hilt map can be created for this fragment.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeContext() {
    // Runs once; later attaches keep the first wrapper, which is why the activity check above
    // matters.
    if (componentContext == null) {
      componentContext = bh.g_2.b(super.getContext(), this);
      // Read from the unwrapped host context, not the wrapper.
      contextInjected = wg.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object l() {
    return E().l();
  }

  public bh.g_2 createComponentManager() {
    return new bh.g_2(this);
  }

  @Override
  public final bh.g_2 E() {
    // Double-checked locking so the component manager is created only once
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Subclasses may override createComponentManager; it is called at most once per
          // fragment.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // Set before injecting so re-entry during injection does not inject twice.
      injected = true;
      ((WalletFragmentComponent) l()).inject((WalletFragment) i_2.a(this));
    }
  }
}
