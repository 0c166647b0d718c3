package com.torvira.baarnet.ui.auth.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import bh.a_2;
import bh.l_2;

import metadata.q0_2;

import jh.d_2;
import jh.i_2;

/**
 * Base for SignUpActivity: injects when a context becomes available and ties view model state to
 * the activity.
 */
public abstract class SignUpActivityBase extends l.c_2 implements d_2 {
  public l_2 viewModelLifecycle;

  public volatile a_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public SignUpActivityBase() {
    super();
    // Registered in the constructor so injection happens before onCreate runs.
    registerContextListener();
  }

  public SignUpActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }

  @Override
  public final Object l() {
    return E().l();
  }

  @Override
  public final a_2 E() {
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

  public a_2 createComponentManager() {
    return new a_2(this);
  }

  @Override
  @i.i_2
  public void onCreate(@q0_2 Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the view model creation extras are available.
    setupViewModelLifecycle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stays null when the application type check failed, so nothing is released.
    l_2 lifecycle = viewModelLifecycle;
    if (lifecycle != null) {
      lifecycle.a();
    }
  }

  public void inject() {
    // The flag is set before injecting, so a repeated context callback does not inject twice.
    if (!injected) {
      injected = true;
      ((SignUpActivityInjector) l()).inject((SignUpActivity) i_2.a(this));
    }
  }

  // Only applies when the application hosts a generated component.
  private void setupViewModelLifecycle() {
    // Other application types skip setup, leaving viewModelLifecycle null.
    if (getApplication() instanceof jh.c_2) {
      viewModelLifecycle = E().b();

      // Extras are applied only when c() reports true.
      if (viewModelLifecycle.c()) {
        viewModelLifecycle.d(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects as soon as a context becomes available.
  private void registerContextListener() {
    J(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }
}
