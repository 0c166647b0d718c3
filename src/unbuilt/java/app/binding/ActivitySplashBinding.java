package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.torvira.baarnet.AppResources;

import metadata.o0_2;
import metadata.q0_2;

/**
 * Holds the views of the splash layout; concrete subclasses supply the view instances, this class
 * only stores them and offers inflate and bind entry points.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @o0_2
  public final LottieAnimationView animationView;

  @o0_2
  public final LinearLayout firstLayout;

  @o0_2
  public final LinearLayout secondLayout;

  @o0_2
  public final SpinKitView progressView;

  @o0_2
  public final MaterialButton primaryButton;

  @o0_2
  public final MaterialButton secondaryButton;

  @o0_2
  public final TextView titleText;

  /**
   * The order of view parameters is what subclasses rely on when passing entries from their
   * bindings array; reordering here silently swaps same-typed views such as the two buttons or the
   * two layouts.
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
    this.progressView = progressView;
    this.titleText = titleText;
  }

  @o0_2
  public static ActivitySplashBinding inflate(@o0_2 LayoutInflater inflater) {
    // Delegates with the default binding component returned by m_2.i(), so callers need not supply
    // one.
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @o0_2
  public static ActivitySplashBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @o0_2
  @Deprecated
  public static ActivitySplashBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object bindingComponent) {
    // The cast holds only if the layout resource resolves to a binding of this type.
    return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.activity_splash, root, attachToRoot, bindingComponent);
  }

  @o0_2
  @Deprecated
  public static ActivitySplashBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object bindingComponent) {
    return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.activity_splash, null, false, bindingComponent);
  }

  public static ActivitySplashBinding bind(@o0_2 View view) {
    return bind(view, androidx.databinding.m_2.i());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@o0_2 View view, @q0_2 Object bindingComponent) {
    // Binds an already inflated view instead of inflating; the view must come from the
    // activity_splash layout or the cast fails.
    return (ActivitySplashBinding) ViewDataBinding.bind(bindingComponent, view, AppResources.LayoutRes.activity_splash);
  }
}
