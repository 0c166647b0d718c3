package com.torvira.baarnet.ui.general.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import bh.g_2;

import metadata.l0_2;

import jh.f_2;

/**
 * Base for VehicleTypeFragment; it injects on attach and wraps the fragment context.
 */
public abstract class GeneralFragmentAltBase extends Fragment implements jh.d_2 {

  public volatile g_2 componentManager;
  public final Object componentManagerLock = new Object();
  public ContextWrapper componentContext;
  public boolean disableGetContextFix;
  public boolean injected = false;

  /**
   * 인젝션을 수행한다. 한 번만 수행된다.
   */
  public void inject() {
    // Set before injecting, so repeated onAttach calls inject only once, even if the first inject
    // call throws.
    if (!injected) {
      injected = true;
      GeneralFragmentAltInjector injector = (GeneralFragmentAltInjector)l();
      // The cast assumes the concrete subclass is VehicleTypeFragment.
      VehicleTypeFragment fragment = (VehicleTypeFragment) jh.i_2.a(this);
      injector.inject(fragment);
    }
  }

  private void initComponentContext() {
    // Built once, from the first attached context; later attaches reuse it, which is why
    // onAttach(Activity) checks that the activity is unchanged.
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(),this);
      disableGetContextFix = wg.a_2.a(super.getContext());
    }
  }
  // 다른 Context로 다시 attach되었는지 검사한다.
  @Override
  @i.i_2
  @l0_2
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to a different activity than the one
    // componentContext was built from.
    f_2.d(
            componentContext == null || g_2.d(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  public GeneralFragmentAltBase() {
    super();
  }

  public GeneralFragmentAltBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @i.i_2
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless the flag read at init says otherwise; in that case the
    // cached wrapper is returned even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so inflated views see the wrapped context rather than the plain host
    // context.
    return result.cloneInContext(g_2.c(result,this));
  }

  @Override
  public final Object l() {
    return E().l();
  }

  @Override
  public final g_2 E() {
    // Double-checked locking on a volatile field: one manager per fragment, created lazily.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public g_2 createComponentManager() {
    return new g_2(this);
  }

}
