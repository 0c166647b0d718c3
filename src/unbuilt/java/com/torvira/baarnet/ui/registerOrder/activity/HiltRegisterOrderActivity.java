package com.torvira.baarnet.ui.registerOrder.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import bh.l_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import metadata.q0_2;

import jh.c_2;
import jh.d_2;
import jh.i_2;

public abstract class HiltRegisterOrderActivity extends l.c_2
    implements d_2 {
  public boolean injected = false;

  public volatile bh.a_2 componentManager;

  public final Object componentLock = new Object();

  public l_2 componentLifecycle;

  public HiltRegisterOrderActivity() {
    // Injection is hooked to context availability, so fields are set before onCreate code in
    // subclasses runs.
    registerOnContextAvailable();
  }

  public HiltRegisterOrderActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerOnContextAvailable();
  }

  private void registerOnContextAvailable() {
    J(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            // Guarded by injectOnce, so a repeated callback does not inject again.
            injectOnce();
          }
        });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @i.i_2
  public void onCreate(@q0_2 Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate so view model creation extras are available.
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application is not the expected type, because injectIfNeeded then sets
    // nothing.
    if (componentLifecycle != null) {
      componentLifecycle.a();
    }
  }

  @Override
  public final Object l() {
    return E().l();
  }

  @Override
  public final bh.a_2 E() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Double-checked locking; the volatile field publishes the built manager safely.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public bh.a_2 createComponentManager() {
    return new bh.a_2(this);
  }

  public void injectOnce() {
    if (!injected) {
      // Set before injecting so re-entry cannot inject twice.
      injected = true;
      ((RegisterOrderActivityInjector) l()).injectActivity(
          i_2.a(this));
    }
  }

  private void injectIfNeeded() {
    // Only an application of type c_2 provides the component lifecycle.
    if (getApplication() instanceof c_2) {
      componentLifecycle = E().b();
      if (componentLifecycle.c()) {
        componentLifecycle.d(getDefaultViewModelCreationExtras());
      }
    }
  }
}
