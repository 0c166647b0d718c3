package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.torvira.baarnet.AppResources;

import metadata.o0_2;
import metadata.q0_2;

/**
 * Holds the time picker dialog views; the concrete subclass supplies them and this class adds the
 * inflate and bind entry points.
 */
public abstract class TimePickerDialogBinding extends ViewDataBinding {
  @o0_2
  public final TimePicker timePicker;

  @o0_2
  public final AppCompatButton confirmButton;

  /**
   * The button comes before the picker here; subclasses must pass their views in this order.
   */
  public TimePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, TimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.timePicker = timePicker;
  }

  @o0_2
  public static TimePickerDialogBinding inflate(@o0_2 LayoutInflater inflater) {
    // Uses the default binding component from m_2.i().
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @o0_2
  public static TimePickerDialogBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @o0_2
  @Deprecated
  public static TimePickerDialogBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object bindingComponent) {
    // Inflates fragment_dialog_time_picker; attachToRoot decides whether the view is added to
    // root.
    return (TimePickerDialogBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.fragment_dialog_time_picker, root, attachToRoot, bindingComponent);
  }

  @o0_2
  @Deprecated
  public static TimePickerDialogBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object bindingComponent) {
    // No parent is given, so layout parameters from a container are not applied to the root.
    return (TimePickerDialogBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.fragment_dialog_time_picker, null, false, bindingComponent);
  }

  public static TimePickerDialogBinding bind(@o0_2 View view) {
    return bind(view, androidx.databinding.m_2.i());
  }

  @Deprecated
  public static TimePickerDialogBinding bind(@o0_2 View view, @q0_2 Object bindingComponent) {
    // Fails on the cast if the view does not come from fragment_dialog_time_picker.
    return (TimePickerDialogBinding) ViewDataBinding.bind(bindingComponent, view, AppResources.LayoutRes.fragment_dialog_time_picker);
  }
}
