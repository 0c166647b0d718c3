/*
 * Typed view references for layout_item_transaction: an icon and five text views for title, date,
 * amount, status and reference. The constructor fills them once, and static factories bind an
 * existing view or inflate the layout, then cast the result to this type through ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvira.baarnet.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TransactionItemBinding
  extends ViewDataBinding
{
  @NonNull
  public final TextView amountText;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView referenceText;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final TextView titleText;
  
  /**
   * The ImageView comes first, then the five TextViews as title, date, amount, status and
   * reference; paramInt is the observed field count given to ViewDataBinding.
   */
  public TransactionItemBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5)
  {
    super(paramObject, paramView, paramInt);
    this.iconImage = paramImageView;
    this.titleText = paramTextView1;
    this.dateText = paramTextView2;
    this.amountText = paramTextView3;
    this.statusText = paramTextView4;
    this.referenceText = paramTextView5;
  }
  
  public static TransactionItemBinding bind(@NonNull View paramView)
  {
    // Uses the default component; the view should be the root of layout_item_transaction.
    return bindWithComponent(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static TransactionItemBinding bindWithComponent(@NonNull View paramView, @Nullable Object paramObject)
  {
    // The cast holds because the library returns the subclass registered for this layout id.
    return (TransactionItemBinding)ViewDataBinding.bind(paramObject, paramView, R.layout.layout_item_transaction);
  }
  
  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    // With no parent the root's layout_ attributes are not applied until it is attached.
    return inflateWithComponent(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // paramBoolean true attaches the root to paramViewGroup now; false uses the parent only for
    // layout params.
    return inflateWithComponent(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static TransactionItemBinding inflateWithComponent(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject)
  {
    return (TransactionItemBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.layout_item_transaction, paramViewGroup, paramBoolean, paramObject);
  }
  
  @Deprecated
  @NonNull
  public static TransactionItemBinding inflateWithComponent(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject)
  {
    // Same as the four-argument form with a null parent and false.
    return (TransactionItemBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.layout_item_transaction, null, false, paramObject);
  }
}
