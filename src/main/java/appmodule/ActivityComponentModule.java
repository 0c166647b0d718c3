/*
 * Hilt module installed in the activity component that only pulls in ActivityModule's bindings and
 * declares none of its own.
 */
package appmodule;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@Module(
    includes = {ActivityModule.class}
)
@OriginatingElement(
    topLevelClass = ActivityModule.class
)
@InstallIn({ActivityComponent.class})
public final class ActivityComponentModule {
    public ActivityComponentModule() {
    }
}
