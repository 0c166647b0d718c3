/*
 * Base activity that injects fields into its DriverSearchActivity subclass through the
 * DriverSearchActivityInjector entry point. Each constructor registers a context-available
 * listener that triggers the injection, and the injected flag keeps it to one run. The component
 * manager is created lazily under a lock and is shared by generatedComponent and onCreate.
 * onCreate fetches the saved-state holder from that manager, and onDestroy clears it. View models
 * are obtained through a factory that wraps the default one.
 */
package com.torvira.baarnet.ui.driverSearch.activity;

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

public abstract class BaseDriverSearchActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  public SavedStateHandleHolder retainedComponent;
  /**
   * Volatile so that the unlocked null check in componentManager sees a fully built instance once
   * another thread has published it.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * 액티비티를 인젝션한다. 한 번만 수행된다.
   */
  public void injectActivity() {
    if (!injected) {
      // The flag is set before injecting, so a second call from the listener, or from anywhere
      // else, finds it true and returns at once.
      injected = true;
      DriverSearchActivityInjector injector = ((DriverSearchActivityInjector) generatedComponent());
      // This cast holds only when the concrete class of this object is DriverSearchActivity.
      DriverSearchActivity activity = (DriverSearchActivity) UnsafeCasts.unsafeCast(this);
      injector.inject(activity);
    }
  }

  /**
   * 컨텍스트가 준비되면 인젝션하도록 리스너를 등록한다.
   */
  private void registerContextListener() {
    // In androidx ComponentActivity this listener fires inside super.onCreate, so fields are
    // injected before injectOnCreate reads the component manager.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  /**
   * Both constructors register the listener, so injection happens whichever one a subclass calls.
   */
  public BaseDriverSearchActivity() {
    registerContextListener();
  }

  public BaseDriverSearchActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory is consulted first, and the superclass's default factory is passed
    // along as the fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  private void injectOnCreate() {
    if (getApplication() instanceof GeneratedComponentManager) {
      // Runs only when the application implements GeneratedComponentManager; otherwise
      // retainedComponent stays null and onDestroy skips it.
      this.retainedComponent = componentManager().getSavedStateHandleHolder();
      if (this.retainedComponent.isInvalid()) {
        // The creation extras are passed only when isInvalid() reports true on the holder.
        this.retainedComponent.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    injectOnCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (this.retainedComponent != null) {
      this.retainedComponent.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    // The first call here, from injectActivity, creates the manager, and later calls reuse it.
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The null check is repeated under the lock, so two threads racing past the first check
        // still create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * This is called at most once per instance, from inside the locked block in componentManager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
