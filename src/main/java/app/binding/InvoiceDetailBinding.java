/*
 * Connects the views of one screen layout, which includes the default toolbar layout, to an
 * OrderDetailsBinding base whose typed fields the second constructor fills from the slot array
 * built by mapBindings. The static block describes that layout to mapBindings: 32 slots, with slot
 * 0 the root LinearLayout, slot 1 the included toolbar binding, and slots 2 to 31 the views found
 * by id. After construction, a dirty bit mask guarded by the instance lock is the only state.
 * invalidateAll and toolbar changes set bits, requestRebind schedules a pass, and executeBindings
 * clears the mask and forwards the pass to the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvira.baarnet.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InvoiceDetailBinding
  extends OrderDetailsBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  public static final SparseIntArray viewIndices;
  @NonNull
  public final LinearLayout rootLayout;
  // bit 0: included toolbar changed, bit 1: everything invalidated
  public long dirtyFlags;
  
  static
  {
    ViewDataBinding.IncludedLayouts local = new ViewDataBinding.IncludedLayouts(32);
    includedLayouts = local;
    // Declares that the view in slot 0 contains the view_default_toolbar layout; mapBindings
    // creates that layout's binding and stores it in slot 1, which is why slot 1 is cast to
    // DefaultToolbarBinding below.
    local.setIncludes(0, new String[] { "view_default_toolbar" }, new int[] { 1 }, new int[] { R.layout.view_default_toolbar });
    // view ids mapped to their slot in the bound views array
    viewIndices = new SparseIntArray();
    viewIndices.put(R.id.root_view, 2);
    viewIndices.put(R.id.ll_title, 3);
    viewIndices.put(R.id.scroll_view, 4);
    viewIndices.put(R.id.tv_extra_time_title, 5);
    viewIndices.put(R.id.tv_extra_time, 6);
    viewIndices.put(R.id.view_1, 7);
    viewIndices.put(R.id.tv_income_title, 8);
    viewIndices.put(R.id.tv_income, 9);
    viewIndices.put(R.id.view_2, 10);
    viewIndices.put(R.id.tv_insurance_cost_title, 11);
    viewIndices.put(R.id.tv_insurance_cost, 12);
    viewIndices.put(R.id.view_3, 13);
    viewIndices.put(R.id.tv_worker_cost_title, 14);
    viewIndices.put(R.id.tv_tv_worker_cost, 15);
    viewIndices.put(R.id.view_4, 16);
    viewIndices.put(R.id.tv_overtime_cost_title, 17);
    viewIndices.put(R.id.tv_overtime_cost, 18);
    viewIndices.put(R.id.view_5, 19);
    viewIndices.put(R.id.tv_discount_code_title, 20);
    viewIndices.put(R.id.tv_discount_code, 21);
    viewIndices.put(R.id.view_6, 22);
    viewIndices.put(R.id.tv_invoice_cost_title, 23);
    viewIndices.put(R.id.tv_invoice_cost, 24);
    viewIndices.put(R.id.view_7, 25);
    viewIndices.put(R.id.tv_insurance_number_title, 26);
    viewIndices.put(R.id.tv_insurance_number, 27);
    viewIndices.put(R.id.ll_buttons, 28);
    viewIndices.put(R.id.btn_bill_of_lading, 29);
    viewIndices.put(R.id.btn_signature, 30);
    viewIndices.put(R.id.btn_confirm, 31);
  }
  
  public InvoiceDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View paramView)
  {
    // mapBindings walks paramView and returns 32 entries, placing each id found in viewIndices at
    // its mapped index; for example, R.id.btn_confirm lands in slot 31.
    this(bindingComponent, paramView, ViewDataBinding.mapBindings(bindingComponent, paramView, 32, includedLayouts, viewIndices));
  }
  
  public InvoiceDetailBinding(DataBindingComponent bindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slots are passed in the base constructor's parameter order, not slot order. Slot 31
    // (btn_confirm) is the second button argument and slot 30 (btn_signature) is the third, so
    // moving a slot hands a view to the wrong field. The 1 is the number of observed local fields,
    // with the toolbar as field 0.
    super(bindingComponent, paramView, 1, (Button)paramArrayOfObject[29], (Button)paramArrayOfObject[31], (Button)paramArrayOfObject[30], (LinearLayout)paramArrayOfObject[28], (LinearLayout)paramArrayOfObject[3], (RelativeLayout)paramArrayOfObject[2], (NestedScrollView)paramArrayOfObject[4], (DefaultToolbarBinding)paramArrayOfObject[1], (TextView)paramArrayOfObject[21], (TextView)paramArrayOfObject[20], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[9], (TextView)paramArrayOfObject[8], (TextView)paramArrayOfObject[12], (TextView)paramArrayOfObject[11], (TextView)paramArrayOfObject[27], (TextView)paramArrayOfObject[26], (TextView)paramArrayOfObject[24], (TextView)paramArrayOfObject[23], (TextView)paramArrayOfObject[18], (TextView)paramArrayOfObject[17], (TextView)paramArrayOfObject[15], (TextView)paramArrayOfObject[14], (View)paramArrayOfObject[7], (View)paramArrayOfObject[10], (View)paramArrayOfObject[13], (View)paramArrayOfObject[16], (View)paramArrayOfObject[19], (View)paramArrayOfObject[22], (View)paramArrayOfObject[25]);
    // Starting at all bits set marks the binding dirty until the first invalidateAll call narrows it.
    this.dirtyFlags = -1L;
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    // mapBindings has already used the root's tag to find it, so clearing the tag leaves
    // View.getTag free for other code.
    this.rootLayout.setTag(null);
    // Registering the toolbar lets its changes reach this binding through onFieldChange.
    setContainedBinding(this.includeToolbar);
    // Stores this binding on the root view, so later lookups on that view return this instance.
    setRootTag(paramView);
    // Runs last so includeToolbar is already set when invalidateAll forwards to it; the mask goes
    // from -1 to 2.
    invalidateAll();
  }
  
  /**
   * Only fieldId 0 sets bit 0, and any other id leaves the mask alone and returns false. Returning
   * true tells the base class that a rebind is needed. For example, a mask of 2 after
   * invalidateAll becomes 3.
   */
  private boolean onChangeToolbar(DefaultToolbarBinding toolbar, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // The own mask is read under the lock, and the toolbar is asked only when the mask is 0,
      // outside the lock.
      if (this.dirtyFlags != 0L)
      {
        return true;
      }
    }
    boolean bool = this.includeToolbar.hasPendingBindings();
    if (bool) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigning rather than OR-ing drops bit 0, since bit 1 already stands for a full rebind.
      this.dirtyFlags = 2L;
    }
    // The toolbar is invalidated too, so its views are rebound in the same pass.
    this.includeToolbar.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeToolbar((DefaultToolbarBinding)object, fieldId);
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner owner)
  {
    super.setLifecycleOwner(owner);
    // The toolbar gets the same owner so any lifecycle-aware observers inside it follow this
    // binding's lifecycle.
    this.includeToolbar.setLifecycleOwner(owner);
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Every variable id is reported as handled and the value is dropped; this class has no
    // variable field to keep it in.
    return true;
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // Clearing before running the toolbar means a change reported during the run sets bits again
      // and is not lost.
      this.dirtyFlags = 0L;
    }
    // only the included toolbar has bindings to run
    ViewDataBinding.executeBindingsOn(this.includeToolbar);
  }
}
