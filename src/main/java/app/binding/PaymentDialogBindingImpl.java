/*
 * Concrete binding for the payment dialog layout, with no included layouts and no observed data.
 * The static map gives mapBindings 11 slots, with the root at 0 and ten views found by id, and the
 * second constructor casts each slot to the base constructor's view types. The dirty mask is the
 * only state: invalidateAll sets it, requestRebind schedules a pass, and executeBindings just
 * clears it because nothing is bound from data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.torvira.baarnet.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PaymentDialogBindingImpl
  extends PaymentDialogBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  public static final SparseIntArray viewIndices;
  @NonNull
  public final LinearLayout rootLayout;
  public long dirtyFlags;
  
  static
  {
    // Null because nothing is included, so mapBindings creates no nested bindings here.
    includedLayouts = null;
    // view ids mapped to their slot in the bound views array
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewIndices = localSparseIntArray;
    localSparseIntArray.put(R.id.tv_details, 1);
    viewIndices.put(R.id.tv_credit, 2);
    viewIndices.put(R.id.progressbar, 3);
    viewIndices.put(R.id.ll_error, 4);
    viewIndices.put(R.id.tv_retry, 5);
    viewIndices.put(R.id.tv_cost, 6);
    viewIndices.put(R.id.rb_cash, 7);
    viewIndices.put(R.id.rb_credit, 8);
    viewIndices.put(R.id.tv_message, 9);
    viewIndices.put(R.id.btn_confirm, 10);
  }
  
  public PaymentDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View paramView)
  {
    // 11 is slot 0 for the root plus the ten ids mapped above; for example, R.id.rb_cash fills
    // slot 7, which becomes cashRadio.
    this(bindingComponent, paramView, ViewDataBinding.mapBindings(bindingComponent, paramView, 11, includedLayouts, viewIndices));
  }
  
  public PaymentDialogBindingImpl(DataBindingComponent bindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 0 passed here means no observed local fields, which matches onFieldChange always returning false.
    super(bindingComponent, paramView, 0, (AppCompatButton)paramArrayOfObject[10], (LinearLayout)paramArrayOfObject[4], (SpinKitView)paramArrayOfObject[3], (AppCompatRadioButton)paramArrayOfObject[7], (AppCompatRadioButton)paramArrayOfObject[8], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1], (TextView)paramArrayOfObject[9], (TextView)paramArrayOfObject[5]);
    // Begins fully dirty; the invalidateAll call below narrows the mask to 1.
    this.dirtyFlags = -1L;
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    // The root's tag has served mapBindings, so it is cleared for other uses.
    this.rootLayout.setTag(null);
    // Ties this binding to the root view so lookups on that view find it.
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // A pass has nothing to update, so it only clears the mask, after which hasPendingBindings
      // reports false.
      this.dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // A single bit is enough because there are no included bindings or observed fields to track
      // separately.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Any variable is accepted and discarded, since this class stores none.
    return true;
  }
}
