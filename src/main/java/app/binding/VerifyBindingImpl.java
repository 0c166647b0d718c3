/*
 * Concrete verification binding: mapBindings collects five views by id into slots 1 to 5, under a
 * NestedScrollView root in slot 0, and the constructor hands them to VerifyBinding. The layout has
 * no variables or observed fields, so the dirty flag is the only state. Construction and
 * invalidateAll set it, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.torvira.baarnet.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VerifyBindingImpl extends VerifyBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();

    // Slots follow this table, not the superclass order: iv_logo is 1, tv_timer is 2, et_pin_entry
    // is 3, btn_confirm is 4 and tv_phone is 5.
    sViewsWithIds.put(AppResources.IdRes.iv_logo, 1);
    sViewsWithIds.put(AppResources.IdRes.tv_timer, 2);
    sViewsWithIds.put(AppResources.IdRes.et_pin_entry, 3);
    sViewsWithIds.put(AppResources.IdRes.btn_confirm, 4);
    sViewsWithIds.put(AppResources.IdRes.tv_phone, 5);
  }

  // views
  @NonNull
  public final NestedScrollView rootLayout;

  // dirty flag
  public long dirtyFlags = -1;

  public VerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public VerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reorders the slots to fit the superclass signature. For example, slot 5 (tv_phone) becomes
    // phoneText and slot 2 (tv_timer) becomes timerText.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[4], (PinEntryEditText) bindings[3], (AppCompatImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[2]);
    // This cast requires the layout's top view to be a NestedScrollView.
    this.rootLayout = (NestedScrollView) bindings[0];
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
