/*
 * Supplies activity-level bindings: the current Activity cast to FragmentActivity, and the same
 * Activity bound as the @ActivityContext Context.
 */
package appmodule;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Reusable;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.qualifiers.ActivityContext;

@Module
@InstallIn({ActivityComponent.class})
public abstract class ActivityModule {
    public ActivityModule() {
    }

    @Provides
    @Reusable
    public static FragmentActivity provideFragmentActivity(Activity activity) {
        // A host activity that is not a FragmentActivity fails here with IllegalStateException,
        // with the ClassCastException kept as its cause.
        try {
            return (FragmentActivity) activity;
        } catch (ClassCastException e) {
            throw new IllegalStateException("Expected activity to be a FragmentActivity: " + activity, e);
        }
    }

    @Binds
    @ActivityContext
    public abstract Context bindContext(Activity activity);
}
