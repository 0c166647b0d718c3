/*
 * Declares the typed view fields for the fragment_dialog_cargo_value layout and the static
 * factories that produce them. Every inflate and bind overload funnels into ViewDataBinding with
 * that one layout id. The library then picks the concrete subclass through the binder mapper,
 * which checks the root tag before building it. Subclasses pass the views in through the
 * constructor, which only stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvira.baarnet.AppResources;

/**
 * Binding for the cargo value dialog layout: the amount field with its up and down arrows, the
 * amount in words, the fee note, and the close and confirm buttons.
 */
public abstract class CargoValueDialogBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView downIcon;

  @NonNull
  public final EditText priceInput;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView upIcon;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already cast by the subclass, in this parameter order rather than in slot order.
   */
  public CargoValueDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, AppCompatButton confirmButton, TextView descriptionText,
      ImageView downIcon, EditText priceInput, TextView priceText, ImageView upIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.confirmButton = confirmButton;
    this.descriptionText = descriptionText;
    this.downIcon = downIcon;
    this.priceInput = priceInput;
    this.priceText = priceText;
    this.upIcon = upIcon;
  }

  @NonNull
  public static CargoValueDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so no parent layout params are applied; the
    // default component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CargoValueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds because the mapper returns CargoValueDialogBindingImpl for this layout id.
    return (CargoValueDialogBinding)ViewDataBinding.inflateInternal(inflater,
        AppResources.LayoutRes.fragment_dialog_cargo_value, null, false, component);
  }

  @NonNull
  public static CargoValueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CargoValueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, LayoutInflater adds the inflated tree to root; with false, root only
    // supplies layout params.
    return (CargoValueDialogBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.fragment_dialog_cargo_value, root, attachToRoot, component);
  }

  public static CargoValueDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CargoValueDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The mapper throws IllegalArgumentException if the
    // view's tag is not the one for this layout, and RuntimeException if it has no tag at all.
    return (CargoValueDialogBinding)bind(component, view, AppResources.LayoutRes.fragment_dialog_cargo_value);
  }
}
