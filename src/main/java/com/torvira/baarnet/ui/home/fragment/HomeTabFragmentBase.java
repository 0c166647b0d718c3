/*
 * Base fragment that injects its CargoAnnouncementFragment subclass once, through
 * HomeTabFragmentInjector, when attached. The first attach creates a context wrapper and records
 * the get-context flag. getContext returns that wrapper, and onGetLayoutInflater wraps a cloned
 * inflater the same way. An attach to a different activity later fails a state check. The
 * component manager is created lazily under a lock and serves generatedComponent, and view models
 * come through a factory that wraps the default one.
 */
package com.torvira.baarnet.ui.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HomeTabFragmentBase extends Fragment implements GeneratedComponentManagerHolder {

  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Assigned on the first attach and then reused, because initComponentContext only creates it
   * while it is null.
   */
  public ContextWrapper componentContext;
  /**
   * Starts false and changes only when initComponentContext reads the host context.
   */
  public boolean disableGetContextFix;
  public boolean injected = false;

  /**
   * 인젝션을 수행한다. 한 번만 수행된다.
   */
  public void inject() {
    if (!injected) {
      // Set ahead of the injector call, so duplicate attach callbacks inject only once.
      injected = true;
      HomeTabFragmentInjector injector = (HomeTabFragmentInjector)generatedComponent();
      CargoAnnouncementFragment fragment = (CargoAnnouncementFragment) UnsafeCasts.unsafeCast(this);
      injector.inject(fragment);
    }
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  // 다른 Context로 다시 attach되었는지 검사한다.
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A re-attach must come from the activity that the stored wrapper already resolves to,
    // otherwise checkState throws.
    Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  public HomeTabFragmentBase() {
    super();
  }

  public HomeTabFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // In androidx, Fragment.onAttach(Context) calls onAttach(Activity) for activity hosts, so the
    // inject() call that follows normally does nothing.
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Since the flag is false until the first attach, this returns null before attach and again
    // after detach. Only with the fix disabled does a detached fragment get the stored wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapper makes views inflated here receive a context that wraps this fragment.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result,this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock prevents two racing threads from each creating a
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
