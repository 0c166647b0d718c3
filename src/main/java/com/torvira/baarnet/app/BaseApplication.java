/*
 * Base application that supplies the Hilt root component and injects MyApplication's fields once,
 * before the superclass onCreate runs. The component manager calls the supplier to build the graph
 * when generatedComponent is first requested.
 */
package com.torvira.baarnet.app;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends MultiDexApplication implements GeneratedComponentManagerHolder {

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Gives ApplicationContextModule this application as its context.
            return ApplicationComponent.builder().applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
        }
    });

    public boolean injected = false;

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    // Injects the application's members only on the first call.
    public void injectIfNecessary() {
        // The cast inside assumes the running instance is a MyApplication.
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call during inject does nothing.
            injected = true;
            ((AppInjector) generatedComponent()).inject((MyApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Runs before super.onCreate so the injected fields are already set when superclass and
        // subclass code continue.
        injectIfNecessary();
        super.onCreate();
    }
}
