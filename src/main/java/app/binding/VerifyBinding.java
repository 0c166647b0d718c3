/*
 * Abstract binding for the verification layout: it holds the logo, the phone and timer texts, the
 * confirm button and a PinEntryEditText, and offers static factories that inflate or bind the
 * layout. All factories resolve to inflateInternal or ViewDataBinding.bind with the
 * activity_verify layout id and cast the result to this type. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.torvira.baarnet.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class VerifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final PinEntryEditText pinEntry;

  /**
   * The parameter order (button, pin entry, logo, phone text, timer text) differs from the field
   * order, so the subclass must pass views according to this signature.
   */
  public VerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, PinEntryEditText pinEntry, AppCompatImageView logoImage,
      TextView phoneText, TextView timerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.pinEntry = pinEntry;
    this.logoImage = logoImage;
    this.phoneText = phoneText;
    this.timerText = timerText;
  }

  @NonNull
  public static VerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root, no parent supplies layout parameters. With attachToRoot true, the layout is
   * added to root.
   */
  @NonNull
  public static VerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (VerifyBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.activity_verify, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static VerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Detached inflation: there is no parent and no attachment.
    return (VerifyBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.activity_verify, null, false, bindingComponent);
  }

  public static VerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks the view up under activity_verify, the same id the inflate overloads use.
    return (VerifyBinding) ViewDataBinding.bind(bindingComponent, view, AppResources.LayoutRes.activity_verify);
  }
}
