/*
 * Typed view references for the fragment_dialog_payment layout: a cost text, a cash or credit
 * radio choice, a confirm button, a SpinKit progress view and an error area with a retry text.
 * Static factories bind or inflate that layout and cast the result to this type. The final fields
 * are filled once by the constructor, which subclasses must call with views in its parameter
 * order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.torvira.baarnet.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PaymentDialogBinding
  extends ViewDataBinding
{
  @NonNull
  public final AppCompatButton confirmButton;
  @NonNull
  public final AppCompatRadioButton cashRadio;
  @NonNull
  public final TextView costText;
  @NonNull
  public final TextView creditText;
  @NonNull
  public final AppCompatRadioButton creditRadio;
  @NonNull
  public final TextView detailsText;
  @NonNull
  public final LinearLayout errorLayout;
  @NonNull
  public final TextView messageText;
  @NonNull
  public final SpinKitView progressbar;
  @NonNull
  public final TextView retryText;
  
  /**
   * Parameter order differs from field order. The button comes first, then errorLayout and
   * progressbar, then the cash and credit radios, then five TextViews as cost, credit, details,
   * message and retry. paramInt is the observed field count handed to ViewDataBinding.
   */
  public PaymentDialogBinding(Object paramObject, View paramView, int paramInt, AppCompatButton paramAppCompatButton, LinearLayout paramLinearLayout, SpinKitView paramSpinKitView, AppCompatRadioButton paramAppCompatRadioButton1, AppCompatRadioButton paramAppCompatRadioButton2, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5)
  {
    super(paramObject, paramView, paramInt);
    this.confirmButton = paramAppCompatButton;
    this.errorLayout = paramLinearLayout;
    this.progressbar = paramSpinKitView;
    this.cashRadio = paramAppCompatRadioButton1;
    this.creditRadio = paramAppCompatRadioButton2;
    this.costText = paramTextView1;
    this.creditText = paramTextView2;
    this.detailsText = paramTextView3;
    this.messageText = paramTextView4;
    this.retryText = paramTextView5;
  }
  
  public static PaymentDialogBinding bind(@NonNull View paramView)
  {
    // Uses the default component; the view should be the root of this dialog layout.
    return bindWithComponent(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static PaymentDialogBinding bindWithComponent(@NonNull View paramView, @Nullable Object paramObject)
  {
    // The library maps this layout id to its concrete subclass, which is why the cast is valid.
    return (PaymentDialogBinding)ViewDataBinding.bind(paramObject, paramView, R.layout.fragment_dialog_payment);
  }
  
  @NonNull
  public static PaymentDialogBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    // Inflates without a parent, so the root's layout_ attributes wait until the view is attached.
    return inflateWithComponent(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static PaymentDialogBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // paramBoolean true attaches the root to paramViewGroup immediately; false only borrows the
    // parent's layout params.
    return inflateWithComponent(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static PaymentDialogBinding inflateWithComponent(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject)
  {
    return (PaymentDialogBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.fragment_dialog_payment, paramViewGroup, paramBoolean, paramObject);
  }
  
  @Deprecated
  @NonNull
  public static PaymentDialogBinding inflateWithComponent(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject)
  {
    // Equivalent to the four-argument form with a null parent and false.
    return (PaymentDialogBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.fragment_dialog_payment, null, false, paramObject);
  }
}
