/*
 * Supplies Hilt dependency injection for a dialog fragment. A lazily built
 * FragmentComponentManager provides the component. Both onAttach overloads wrap the host context
 * and then inject the concrete AddressDialogFragment, once per instance. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups made through them reach the fragment's
 * component, and the default view-model factory is wrapped the same way. Injection needs the
 * fragment attached, so an onAttach overload must run before inject or generatedComponent is used.
 */
package com.torvira.baarnet.ui.address.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AddressDialogFragmentBase extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach. After that it holds the wrapped host context and is never reset,
   * which lets onAttach(Activity) detect a second, different host.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Volatile, so a thread that skips the lock still sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector is called, so calls from both onAttach overloads, or repeated
   * attaches, inject only once.
   */
  public boolean injected = false;

  public AddressDialogFragmentBase() {
    super();
  }

  public AddressDialogFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Lazily created with double-checked locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Reached at most once per instance, so an override of createComponentManager runs only
          // a single time.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so the fragment is attached when its component is resolved.
    injectIfNeeded();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Throws IllegalStateException on reattachment to another activity. Example: the fragment is
    // attached to A, then to B; componentContext still wraps A, so findActivity returns A, A != B,
    // and the check fails.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so a detached fragment returns null. Once
    // the flag has been set true, the stored wrapper is returned even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's default factory is passed in as the delegate, so Hilt wraps it rather than
    // replacing it.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Wraps the host context once so the fragment component can be resolved from it.
  public final void injectIfNeeded() {
    if (componentContext == null) {
      // Both values come from the same host context and are read only on the first call; later
      // calls keep them.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // The cast below requires the runtime object to be an AddressDialogFragment; any other
      // subclass fails with ClassCastException.
      injected = true;
      ((AddressDialogInjector) generatedComponent()).inject((AddressDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Builds the component manager on first use if no attach has done so.
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper, so views inflated for this fragment get a context tied
    // to the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
