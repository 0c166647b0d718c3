/*
 * Abstract binding for the wallet layout: it holds the credit texts, a toggle group of three
 * amount buttons, an amount input with its container, and a payment button. Static factories
 * inflate or bind the fragment_wallet layout through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones. The fields are set once, in the
 * constructor, from views the concrete subclass supplies.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.torvira.baarnet.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class WalletBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final Button paymentButton;

  /**
   * The three amount buttons share the type MaterialButton, so only the constructor's argument
   * order decides which view each field holds.
   */
  @NonNull
  public final MaterialButton button100;

  @NonNull
  public final MaterialButton button300;

  @NonNull
  public final MaterialButton button500;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final TextView credit;

  @NonNull
  public final TextView creditTitle;

  @NonNull
  public final TextView increaseCreditTitle;

  /**
   * Ten views arrive in this fixed order, starting with button100, button300 and button500. A
   * subclass must follow it exactly, because several views share a type and a swapped pair would
   * still compile.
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

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with the default component. root may be null.
   */
  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (WalletBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.fragment_wallet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static WalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return (WalletBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.fragment_wallet, null, false, bindingComponent);
  }

  /**
   * Binds a view that is already inflated, under the fragment_wallet id, rather than inflating a
   * new one.
   */
  public static WalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (WalletBinding) ViewDataBinding.bind(bindingComponent, view, AppResources.LayoutRes.fragment_wallet);
  }
}
