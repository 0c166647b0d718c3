/*
 * Factory for Application: get delegates to the static provideApplication, which asks the held
 * module for its Application and rejects a null result through checkNotNullFromProvides. Nothing
 * is cached here, so each get repeats the lookup.
 */
package appmodule;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationFactory implements Factory<Application> {
    public final ApplicationContextModule module;

    public ApplicationFactory(ApplicationContextModule applicationContextModule) {
        this.module = applicationContextModule;
    }

    public static ApplicationFactory create(ApplicationContextModule applicationContextModule) {
        return new ApplicationFactory(applicationContextModule);
    }

    public static Application provideApplication(ApplicationContextModule applicationContextModule) {
        // The module derives the Application from its stored context on each call.
        return Preconditions.checkNotNullFromProvides(applicationContextModule.provideApplication());
    }

    @Override
    public Application get() {
        return provideApplication(this.module);
    }
}
