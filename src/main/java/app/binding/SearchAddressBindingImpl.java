/*
 * Concrete binding for the search-address layout, which includes the default toolbar. The static
 * block gives mapBindings 9 slots: slot 0 is the root, slot 1 the toolbar binding, and slots 2 to
 * 8 the views found by id. The only state is a dirty mask read and written under the instance
 * lock. invalidateAll and toolbar changes set bits, and executeBindings clears the mask and then
 * runs the toolbar's pending bindings, the only binding work here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.torvira.baarnet.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchAddressBindingImpl
  extends SearchAddressBinding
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
    // 9 must match the slot count handed to mapBindings, since includes are recorded per slot.
    ViewDataBinding.IncludedLayouts local = new ViewDataBinding.IncludedLayouts(9);
    includedLayouts = local;
    // The view in slot 0 contains view_default_toolbar, and its binding is placed in slot 1.
    local.setIncludes(0, new String[] { "view_default_toolbar" }, new int[] { 1 }, new int[] { R.layout.view_default_toolbar });
    // view ids mapped to their slot in the bound views array
    viewIndices = new SparseIntArray();
    viewIndices.put(R.id.et_query, 2);
    viewIndices.put(R.id.tv_isfahan, 3);
    viewIndices.put(R.id.tv_tehran, 4);
    viewIndices.put(R.id.tv_qom, 5);
    viewIndices.put(R.id.tv_qazvin, 6);
    viewIndices.put(R.id.tv_tabriz, 7);
    viewIndices.put(R.id.rv_address, 8);
  }
  
  public SearchAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View paramView)
  {
    // For example, R.id.rv_address lands in slot 8, later cast to RecyclerView for addressList.
    this(bindingComponent, paramView, ViewDataBinding.mapBindings(bindingComponent, paramView, 9, includedLayouts, viewIndices));
  }
  
  public SearchAddressBindingImpl(DataBindingComponent bindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Arguments follow the base signature rather than index order; for example, slot 6 (Qazvin)
    // goes to the second city text view, which the base stores as qazvinText.
    super(bindingComponent, paramView, 1, (EditText)paramArrayOfObject[2], (RecyclerView)paramArrayOfObject[8], (DefaultToolbarBinding)paramArrayOfObject[1], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[7], (TextView)paramArrayOfObject[4]);
    // Fully dirty until invalidateAll below sets the mask to 2.
    this.dirtyFlags = -1L;
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    // mapBindings has read the root's tag already, so it is cleared for other code.
    this.rootLayout.setTag(null);
    // Registers the toolbar as observed field 0 so its changes arrive in onFieldChange.
    setContainedBinding(this.toolbar);
    // Attaches this binding to the root view for later lookups.
    setRootTag(paramView);
    invalidateAll();
  }
  
  /**
   * Only fieldId 0 marks bit 0 and asks for a rebind by returning true; for example, a mask of 2
   * becomes 3. Other ids change nothing.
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
      // The toolbar is consulted only when the own mask is 0, and that check runs outside the
      // lock.
      if (this.dirtyFlags != 0L)
      {
        return true;
      }
    }
    boolean bool = this.toolbar.hasPendingBindings();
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
      // Assignment discards bit 0, because bit 1 already means everything is rebound.
      this.dirtyFlags = 2L;
    }
    // Invalidating the toolbar as well makes its views rebind in the same pass.
    this.toolbar.invalidateAll();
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
    // Passes the owner on so observers inside the toolbar share this binding's lifecycle.
    this.toolbar.setLifecycleOwner(owner);
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Every id is reported as handled; the value is dropped because there is no field to hold it.
    return true;
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // Clearing first lets a change that arrives while the toolbar runs mark the mask again
      // instead of being lost.
      this.dirtyFlags = 0L;
    }
    // only the included toolbar has bindings to run
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }
}
