package com.torvira.baarnet.ui.transaction.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import bh.g_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import metadata.l0_2;

import jh.d_2;
import jh.f_2;
import jh.i_2;

public abstract class HiltTransactionsFragment extends Fragment
    implements d_2 {
  public boolean hasBaseContext;

  public boolean injected = false;

  public ContextWrapper componentContext;

  public volatile g_2 componentManager;

  public final Object componentLock = new Object();

  public HiltTransactionsFragment() {
  }

  public HiltTransactionsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      hasBaseContext = wg.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returning null here keeps getContext() null before attach, unless a base context was already
    // seen, so the wrapper is never built from a null context.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @i.i_2
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectOnce();
  }

  @i.i_2
  @l0_2
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A second attach must come from the same activity as the first, since injection has already
    // run against the first wrapper.
    f_2.d(
        wrapper == null || g_2.d(wrapper) == activity,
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
    // The inflater is cloned over the component context, so views inflated by this fragment can
    // reach its injected graph.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public final Object l() {
    return E().l();
  }

  public g_2 createComponentManager() {
    return new g_2(this);
  }

  @Override
  public final g_2 E() {
    // Double-checked locking; the volatile field makes the fully built manager visible to other
    // threads without holding the lock.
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
      // The flag is set before injecting, so both onAttach overloads inject at most once.
      injected = true;
      ((TransactionsFragmentInjector) l()).injectFragment(
          i_2.a(this));
    }
  }
}
