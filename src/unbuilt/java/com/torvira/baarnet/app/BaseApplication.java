package com.torvira.baarnet.app;

import jh.i_2;

public abstract class BaseApplication extends z3.c_2 implements jh.d_2 {

    public final bh.d_2 componentManager = new bh.d_2(new bh.f_2() {
        @Override
        public Object get() {
            // Runs lazily inside the component manager; the graph is built from the application
            // itself as context, so it should not be requested before the application instance
            // exists.
            return DaggerAppComponents_ApplicationModuleHolder.builder().applicationContextModule(new dh.c_2(BaseApplication.this)).build();
        }
    });

    public boolean injected = false;

    @Override
    public final bh.d_2 E() {
        return componentManager;
    }

    // Injects the application's members only on the first call.
    public void injectIfNecessary() {
        // The flag is set before injecting, so later calls skip injection.
        if (!injected) {
            injected = true;
            ((AppInjector) l()).inject((MyApplication) i_2.a(this));
        }
    }

    @Override
    public final Object l() {
        return E().l();
    }

    @Override
    @i.i_2
    public void onCreate() {
        // Injection runs before super.onCreate so injected members are set for any code the
        // superclass runs.
        injectIfNecessary();
        super.onCreate();
    }
}
