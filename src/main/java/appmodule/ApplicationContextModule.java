/*
 * Singleton-component module built around one Context. It hands that context out as the
 * @ApplicationContext Context and derives the Application from it through Hilt's Contexts helper.
 */
package appmodule;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn({SingletonComponent.class})
public final class ApplicationContextModule {
    public final Context applicationContext;

    // The context is stored as given, and both providers read it again on every call.
    public ApplicationContextModule(Context context) {
        this.applicationContext = context;
    }

    @Provides
    public Application provideApplication() {
        return Contexts.getApplication(this.applicationContext);
    }

    @ApplicationContext
    @Provides
    public Context provideContext() {
        return this.applicationContext;
    }
}
