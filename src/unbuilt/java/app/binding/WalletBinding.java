package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.torvira.baarnet.AppResources;

import metadata.o0_2;
import metadata.q0_2;

/**
 * Holds the wallet screen views: the credit text, preset amount buttons, a custom amount field and
 * the payment button.
 */
public abstract class WalletBinding extends ViewDataBinding {
  @o0_2
  public final EditText amountEdit;

  @o0_2
  public final LinearLayout amountLayout;

  @o0_2
  public final Button paymentButton;

  @o0_2
  public final MaterialButton button100;

  @o0_2
  public final MaterialButton button300;

  @o0_2
  public final MaterialButton button500;

  @o0_2
  public final MaterialButtonToggleGroup toggleGroup;

  @o0_2
  public final TextView credit;

  @o0_2
  public final TextView creditTitle;

  @o0_2
  public final TextView increaseCreditTitle;

  /**
   * Parameter order is fixed and mixes same-typed views, three MaterialButtons and three
   * TextViews, so a swapped argument compiles but binds the wrong view.
   */
  public WalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button100, MaterialButton button300, MaterialButton button500,
      Button paymentButton, MaterialButtonToggleGroup toggleGroup, EditText amountEdit,
      LinearLayout amountLayout, TextView credit, TextView creditTitle,
      TextView increaseCreditTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button100 = button100;
    this.button300 = button300;
    this.button500 = button500;
    this.paymentButton = paymentButton;
    this.toggleGroup = toggleGroup;
    this.amountEdit = amountEdit;
    this.amountLayout = amountLayout;
    this.credit = credit;
    this.creditTitle = creditTitle;
    this.increaseCreditTitle = increaseCreditTitle;
  }

  @o0_2
  public static WalletBinding inflate(@o0_2 LayoutInflater inflater) {
    // Delegates with the default component from m_2.i().
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @o0_2
  public static WalletBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @o0_2
  @Deprecated
  public static WalletBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup root,
      boolean attachToRoot, @q0_2 Object bindingComponent) {
    // Inflates fragment_wallet; the result must be a WalletBinding or the cast throws.
    return (WalletBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.fragment_wallet, root, attachToRoot, bindingComponent);
  }

  @o0_2
  @Deprecated
  public static WalletBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object bindingComponent) {
    // Inflates without a parent, so the root is never attached here.
    return (WalletBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.fragment_wallet, null, false, bindingComponent);
  }

  public static WalletBinding bind(@o0_2 View view) {
    return bind(view, androidx.databinding.m_2.i());
  }

  @Deprecated
  public static WalletBinding bind(@o0_2 View view, @q0_2 Object bindingComponent) {
    // Binds an existing view; it must have been inflated from fragment_wallet.
    return (WalletBinding) ViewDataBinding.bind(bindingComponent, view, AppResources.LayoutRes.fragment_wallet);
  }
}
