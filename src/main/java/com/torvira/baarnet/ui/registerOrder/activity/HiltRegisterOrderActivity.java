/*
 * Base activity that injects a RegisterOrderActivity once its context becomes available and
 * manages the activity component's SavedStateHandleHolder. The constructors register a context
 * listener that calls injectOnce. onCreate then fetches the holder from the lazily created
 * ActivityComponentManager, and onDestroy clears it. The injected flag, the manager and the holder
 * are shared across these lifecycle calls.
 */
package com.torvira.baarnet.ui.registerOrder.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltRegisterOrderActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  public boolean injected = false;

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public SavedStateHandleHolder componentLifecycle;

  public HiltRegisterOrderActivity() {
    // Registered in the constructor so the listener exists before the activity's context is
    // reported; otherwise injection would never be triggered.
    registerOnContextAvailable();
  }

  public HiltRegisterOrderActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerOnContextAvailable();
  }

  private void registerOnContextAvailable() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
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
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected the
    // activity.
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Still null when the application is not a GeneratedComponentManager, since injectIfNeeded
    // then never assigns it.
    if (componentLifecycle != null) {
      componentLifecycle.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked creation under componentLock; the volatile field keeps readers outside the
    // lock from seeing a half-built manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectOnce() {
    if (!injected) {
      // Setting the flag first means a throwing injection is not attempted again.
      injected = true;
      ((RegisterOrderActivityInjector) generatedComponent()).injectActivity(
          UnsafeCasts.unsafeCast(this));
    }
  }

  private void injectIfNeeded() {
    // Only an application of type GeneratedComponentManager provides the component lifecycle.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentLifecycle = componentManager().getSavedStateHandleHolder();
      // Extras are handed over only when isInvalid reports true; otherwise the holder keeps what
      // it already has.
      if (componentLifecycle.isInvalid()) {
        componentLifecycle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
}
