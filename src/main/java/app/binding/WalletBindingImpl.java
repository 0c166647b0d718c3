/*
 * Concrete wallet binding: mapBindings collects ten views by id into slots 1 to 10, under a
 * LinearLayout root in slot 0, and the constructor reorders them to fit WalletBinding's signature.
 * There are no variables or observed fields, so the only state is the dirty flag. Construction and
 * invalidateAll raise it, and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.torvira.baarnet.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WalletBindingImpl extends WalletBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();

    // Slot numbers follow this table. Adding the root gives 11 slots, the count passed to
    // mapBindings.
    sViewsWithIds.put(AppResources.IdRes.tv_credit_title, 1);
    sViewsWithIds.put(AppResources.IdRes.tv_credit, 2);
    sViewsWithIds.put(AppResources.IdRes.tv_increase_credit_title, 3);
    sViewsWithIds.put(AppResources.IdRes.btn_toggle_group, 4);
    sViewsWithIds.put(AppResources.IdRes.btn_500, 5);
    sViewsWithIds.put(AppResources.IdRes.btn_300, 6);
    sViewsWithIds.put(AppResources.IdRes.btn_100, 7);
    sViewsWithIds.put(AppResources.IdRes.ll_amount, 8);
    sViewsWithIds.put(AppResources.IdRes.et_amount, 9);
    sViewsWithIds.put(AppResources.IdRes.btn_payment, 10);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  // dirty flag
  public long dirtyFlags = -1;

  public WalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public WalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The buttons come from the slots in reverse: slot 7 (btn_100) becomes button100, slot 6
    // button300 and slot 5 button500. Then slot 10 is the payment button, 4 the toggle group, 9
    // the amount field and 8 its layout. Slots 2, 1 and 3 become the credit, the credit title and
    // the increase-credit title.
    super(bindingComponent, root, 0, (MaterialButton) bindings[7], (MaterialButton) bindings[6], (MaterialButton) bindings[5], (Button) bindings[10], (MaterialButtonToggleGroup) bindings[4], (EditText) bindings[9], (LinearLayout) bindings[8], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until executeBindings has run once.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
