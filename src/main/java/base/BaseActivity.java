/*
 * Injection hangs off the context-available listener that both constructors register, so inject
 * runs once the activity gets its context, before onCreate. componentManager builds the
 * ActivityComponentManager lazily through a double-checked lock, and generatedComponent comes from
 * it. onCreate then fetches the SavedStateHandleHolder when the application is a Hilt component
 * manager, and onDestroy clears the holder.
 */
package base;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import activity.ActivityInjector;

import com.torvira.baarnet.ui.address.activity.AddFavoriteAddressActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AddFavoriteAddressActivity and NotificationDetailsActivity: the activity component
 * for their fragments, and Hilt view models through the default factory.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
   * checks it.
   */
  public SavedStateHandleHolder injector;

  /**
   * Volatile, so the unlocked first check in componentManager sees a manager fully built by
   * another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public BaseActivity() {
    registerContextListener();
  }

  public BaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
      });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void injectOnCreate() {
    if (getApplication() instanceof GeneratedComponentManager) {
      this.injector = componentManager().getSavedStateHandleHolder();
      // The holder gets the activity's default view-model creation extras only when it reports
      // itself invalid.
      if (injector.isInvalid()) {
        injector.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check runs under the lock, so two threads racing here create only one
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The flag makes repeat calls from the context listener harmless. The graph has an injector
   * entry for AddFavoriteAddressActivity only; the other subclasses have no members to inject.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      if (this instanceof AddFavoriteAddressActivity) {
        ActivityInjector injector = (ActivityInjector) generatedComponent();
        injector.inject(UnsafeCasts.<AddFavoriteAddressActivity>unsafeCast(this));
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory in Hilt's activity factory, which keeps the super factory to fall
    // back on.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // super.onCreate runs first; injectOnCreate then reads the holder and the creation extras.
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (injector != null) {
      injector.clear();
    }
  }
}
