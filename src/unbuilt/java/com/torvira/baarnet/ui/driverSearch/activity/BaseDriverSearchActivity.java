package com.torvira.baarnet.ui.driverSearch.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import metadata.q0_2;

/**
 * Base for DriverSearchActivity; injection runs once, the first time a context becomes available.
 */
public abstract class BaseDriverSearchActivity extends l.c_2 implements jh.d_2 {

  public bh.l_2 retainedComponent;
  public volatile bh.a_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * 액티비티를 인젝션한다. 한 번만 수행된다.
   */
  public void injectActivity() {
    // The flag is set before inject runs, so a second context callback, or an exception thrown
    // while injecting, never leads to a second inject call.
    if (!injected) {
      injected = true;
      DriverSearchActivityInjector injector = ((DriverSearchActivityInjector) l());
      // The cast assumes this base is only extended by DriverSearchActivity; any other subclass
      // fails here with ClassCastException.
      DriverSearchActivity activity = (DriverSearchActivity) jh.i_2.a(this);
      injector.inject(activity);
    }
  }

  /**
   * 컨텍스트가 준비되면 인젝션하도록 리스너를 등록한다.
   */
  private void registerContextListener() {
    // Registered in both constructors so injection happens before onCreate code in subclasses
    // reads injected fields.
    J(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  public BaseDriverSearchActivity() {
    registerContextListener();
  }

  public BaseDriverSearchActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  private void injectOnCreate() {
    if (getApplication() instanceof jh.c_2) {
      // Runs only when the application implements jh.c_2; otherwise retainedComponent stays null
      // and onDestroy skips it.
      this.retainedComponent = E().b();
      if (this.retainedComponent.c()) {
        // The creation extras are passed only when c() reports true on the retained component.
        this.retainedComponent.d(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  @i.i_2
  public void onCreate(@q0_2 Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    injectOnCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when injectOnCreate skipped the application check, or when onCreate never ran.
    if (this.retainedComponent != null) {
      this.retainedComponent.a();
    }
  }

  @Override
  public final Object l() {
    return E().l();
  }

  @Override
  public final bh.a_2 E() {
    // Double-checked locking: componentManager is volatile, so the unlocked read sees a fully
    // built object, and the lock makes sure only one instance is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
}
