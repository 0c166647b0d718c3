/*
 * Factory for the @ApplicationContext Context: each get call asks the held
 * ApplicationContextModule for its context and passes the result through a not-null check. The
 * static create and provideApplicationContext let callers build the factory or fetch the value
 * without an instance.
 */
package appmodule;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@ScopeMetadata
public final class ApplicationContextProvider implements Factory<Context> {
    public final ApplicationContextModule module;

    public ApplicationContextProvider(ApplicationContextModule applicationContextModule) {
        this.module = applicationContextModule;
    }

    public static ApplicationContextProvider create(ApplicationContextModule applicationContextModule) {
        return new ApplicationContextProvider(applicationContextModule);
    }

    public static Context provideApplicationContext(ApplicationContextModule applicationContextModule) {
        // A null context from the module fails here rather than reaching an injection site.
        return Preconditions.checkNotNullFromProvides(applicationContextModule.provideContext());
    }

    @Override
    public Context get() {
        return provideApplicationContext(this.module);
    }
}
