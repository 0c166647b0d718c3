/*
 * Supplies Hilt dependency injection for an AppCompat activity. Each constructor registers a
 * context listener that injects the concrete SignUpActivity through a lazily built
 * ActivityComponentManager. After super.onCreate, a SavedStateHandleHolder from that manager is
 * given creation extras when needed, provided the application hosts a component; onDestroy clears
 * the holder. The default view-model factory is wrapped, so view models resolve through the same
 * component.
 */
package com.torvira.baarnet.ui.auth.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SignUpActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Stays null when the application is not a GeneratedComponentManager, because setup is skipped
   * in that case.
   */
  public SavedStateHandleHolder viewModelLifecycle;

  /**
   * Volatile, so readers outside the lock see a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector is called, so a repeated listener callback injects at most once.
   */
  public boolean injected = false;

  public SignUpActivityBase() {
    super();
    // Only one constructor runs per instance, so exactly one listener is added.
    registerContextListener();
  }

  public SignUpActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Lazily created with double-checked locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Uses the same component manager that injection obtained, so the holder and the injected
    // members share one component.
    setupViewModelLifecycle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Copied to a local and null-checked because setupViewModelLifecycle may have left the field
    // unset.
    SavedStateHandleHolder lifecycle = viewModelLifecycle;
    if (lifecycle != null) {
      lifecycle.clear();
    }
  }

  public void inject() {
    if (!injected) {
      // The cast below requires the runtime object to be a SignUpActivity; any other subclass
      // fails with ClassCastException.
      injected = true;
      ((SignUpActivityInjector) generatedComponent()).inject((SignUpActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  // Only applies when the application hosts a generated component.
  private void setupViewModelLifecycle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      // Builds the component manager here if injection has not already done so.
      viewModelLifecycle = componentManager().getSavedStateHandleHolder();

      // Extras are applied only when isInvalid() reports true.
      if (viewModelLifecycle.isInvalid()) {
        viewModelLifecycle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's default factory is passed as the delegate for Hilt to wrap.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects as soon as a context becomes available.
  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            // The context argument is unused; inject reaches the component through
            // generatedComponent.
            inject();
          }
        });
  }
}
