/*
 * Factory for FragmentActivity that pulls the Activity from the given provider on each get and
 * hands it to ActivityModule.provideFragmentActivity for the cast. The scope metadata marks it
 * reusable, but this class keeps no instance itself.
 */
package appmodule;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("dagger.Reusable")
public final class FragmentActivityFactory implements Factory<FragmentActivity> {
    public final Provider<Activity> activityProvider;

    public FragmentActivityFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static FragmentActivityFactory create(Provider<Activity> activityProvider) {
        return new FragmentActivityFactory(activityProvider);
    }

    public static FragmentActivity provide(Activity activity) {
        // A failed cast surfaces as IllegalStateException from ActivityModule before the null
        // check runs.
        return Preconditions.checkNotNullFromProvides(ActivityModule.provideFragmentActivity(activity));
    }

    @Override
    public FragmentActivity get() {
        return provide(this.activityProvider.get());
    }
}
