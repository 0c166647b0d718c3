package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.torvira.baarnet.AppResources;

import metadata.o0_2;
import metadata.q0_2;

/**
 * Holds the verification screen views: logo, phone text, timer text, PIN entry and confirm button.
 */
public abstract class VerifyBinding extends ViewDataBinding {
  @o0_2
  public final AppCompatImageView logoImage;

  @o0_2
  public final TextView phoneText;

  @o0_2
  public final TextView timerText;

  @o0_2
  public final AppCompatButton confirmButton;

  @o0_2
  public final PinEntryEditText pinEntry;

  /**
   * Views are passed in this order; phoneText and timerText share a type, so swapping them would
   * still compile.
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

  @o0_2
  public static VerifyBinding inflate(@o0_2 LayoutInflater inflater) {
    // Uses the default binding component from m_2.i().
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @o0_2
  public static VerifyBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @o0_2
  @Deprecated
  public static VerifyBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup root,
      boolean attachToRoot, @q0_2 Object bindingComponent) {
    // Inflates activity_verify; the cast depends on that layout producing a VerifyBinding.
    return (VerifyBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.activity_verify, root, attachToRoot, bindingComponent);
  }

  @o0_2
  @Deprecated
  public static VerifyBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object bindingComponent) {
    // No parent and no attach, so the caller must add the returned root itself.
    return (VerifyBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.activity_verify, null, false, bindingComponent);
  }

  public static VerifyBinding bind(@o0_2 View view) {
    return bind(view, androidx.databinding.m_2.i());
  }

  @Deprecated
  public static VerifyBinding bind(@o0_2 View view, @q0_2 Object bindingComponent) {
    // The view must come from activity_verify for the cast to succeed.
    return (VerifyBinding) ViewDataBinding.bind(bindingComponent, view, AppResources.LayoutRes.activity_verify);
  }
}
