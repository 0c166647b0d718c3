package notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the map key of {@link com.torvira.baarnet.viewModel.notification.NotificationsReceivedViewModel}
 * for the Hilt view model key set; the factory holds no state, so one shared instance serves all
 * callers.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class NotificationsReceivedViewModelKeys implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static NotificationsReceivedViewModelKeys create() {
    return Holder.getInstance();
  }

  public static String provideKey() {
    // The key comes from KeyModule and must match BindModule's map key; a null would throw here.
    return Preconditions.checkNotNullFromProvides(NotificationsReceivedViewModelModule.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE once, when Holder is first used, so every create() call returns the
   * same object.
   */
  public static final class Holder {
    public static final NotificationsReceivedViewModelKeys INSTANCE = new NotificationsReceivedViewModelKeys();

    public static NotificationsReceivedViewModelKeys getInstance() {
      return INSTANCE;
    }
  }
}
