/*
 * Base class for a Firebase messaging service that gets its dependencies from a Hilt service
 * component. The component manager is created lazily and at most once, guarded by a lock. onCreate
 * calls inject before the superclass's onCreate. inject casts the component to
 * MessagingServiceComponent and passes this service, cast to MyFirebaseMessagingService, so that
 * its fields are filled before any later work uses them.
 */
package com.torvira.baarnet.services;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager published inside the lock is seen fully built by threads that read
   * it without locking.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public InjectableMessagingService() {
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking. The outer check skips the lock once the manager exists, and the
    // inner check stops two threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Public and non-final, so a subclass can replace how the manager is made.
   */
  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Members are injected before the superclass is created.
    inject();
    super.onCreate();
  }

  /**
   * Injects the service if it has not yet been injected.
   */
  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated call to inject, including one made during
      // injection, returns without injecting again.
      injected = true;
      ((MessagingServiceComponent) generatedComponent()).inject(UnsafeCasts.<MyFirebaseMessagingService>unsafeCast(this));
    }
  }
}
