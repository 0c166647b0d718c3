/*
 * Abstract binding for the time-picker dialog layout: it holds the layout's TimePicker and confirm
 * button and offers static factories. Every factory resolves to inflateInternal or
 * ViewDataBinding.bind with the fragment_dialog_time_picker layout id and casts the result. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and defer to the
 * deprecated overloads.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvira.baarnet.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TimePickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * The button comes before the picker in this signature, the reverse of the field order, so
   * subclasses must pass them in this order.
   */
  public TimePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, TimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.timePicker = timePicker;
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with an optional parent. When attachToRoot is true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (TimePickerDialogBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.fragment_dialog_time_picker, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent combined with attachToRoot false gives a detached layout.
    return (TimePickerDialogBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.fragment_dialog_time_picker, null, false, bindingComponent);
  }

  public static TimePickerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimePickerDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that is already inflated, looking it up under the same layout id the inflate
    // overloads use.
    return (TimePickerDialogBinding) ViewDataBinding.bind(bindingComponent, view, AppResources.LayoutRes.fragment_dialog_time_picker);
  }
}
