/*
 * Abstract data-binding holder for the splash layout: it keeps final references to seven of that
 * layout's views and offers static factories that either inflate the layout or bind an existing
 * view. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * activity_splash layout id and casts the result to this type. A concrete subclass fills the
 * fields once, through the constructor. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one explicitly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.torvira.baarnet.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final SpinKitView progressbar;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView titleText;

  /**
   * Views are stored in the order the subclass passes them. That order differs from the field
   * order, so a subclass must follow this signature, not the field list. For example, the spinner
   * arrives as progressView and is stored in progressbar.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, MaterialButton secondaryButton,
      LottieAnimationView animationView, LinearLayout firstLayout, LinearLayout secondLayout,
      SpinKitView progressView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.animationView = animationView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.progressbar = progressView;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component returned by DataBindingUtil.getDefaultComponent(), so callers need not supply
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with an optional parent. As with LayoutInflater, attachToRoot false means the parent
   * only supplies layout parameters, and true adds the inflated layout to it.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.activity_splash, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the layout is inflated detached and gets no parent layout
    // parameters.
    return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.activity_splash, null, false, bindingComponent);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the same layout id
   * as the inflate overloads.
   */
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivitySplashBinding) ViewDataBinding.bind(bindingComponent, view, AppResources.LayoutRes.activity_splash);
  }
}
