/*
 * Holds typed references to the retry icon and the progress bar of the loading-state item layout.
 * It also offers static entry points that inflate that layout or bind to a view that is already
 * inflated. Each overload without a component forwards to its deprecated twin with
 * DataBindingUtil's default component. That twin calls ViewDataBinding with the item_loading_state
 * layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvira.baarnet.AppResources;

public abstract class LoadingStateItemBinding extends ViewDataBinding {

  @NonNull

  public final ImageView ivRetry;

  @NonNull

  public final ProgressBar progressBar;

  /**
   * The argument order must match the subclass call, which passes bindings[2] as the ImageView and
   * bindings[1] as the ProgressBar.
   */
  public LoadingStateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRetry, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRetry = ivRetry;
    this.progressBar = progressBar;
  }

  @NonNull
  public static LoadingStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LoadingStateItemBinding)ViewDataBinding.inflateInternal(inflater,
        AppResources.LayoutRes.item_loading_state, null, false, component);
  }

  @NonNull
  public static LoadingStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params for the inflated view. attachToRoot decides
    // whether the view is also added to root.
    return (LoadingStateItemBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.item_loading_state, root, attachToRoot, component);
  }

  public static LoadingStateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingStateItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadingStateItemBinding)bind(component, view, AppResources.LayoutRes.item_loading_state);
  }
}
