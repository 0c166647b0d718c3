/*
 * Concrete time-picker binding: mapBindings finds the picker and the confirm button by id under
 * the root, and the constructor passes them up to TimePickerDialogBinding. The dirty-flag methods
 * track whether a rebind is pending. There are no variables or observed fields, so executeBindings
 * only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvira.baarnet.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TimePickerDialogBindingImpl extends TimePickerDialogBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    // time_picker lands in slot 1 and btn_confirm in slot 2. With the root at slot 0, that makes
    // the 3 slots requested from mapBindings.
    sViewsWithIds = new SparseIntArray();

    sViewsWithIds.put(AppResources.IdRes.time_picker, 1);
    sViewsWithIds.put(AppResources.IdRes.btn_confirm, 2);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  // dirty flag
  public long dirtyFlags = -1;

  public TimePickerDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public TimePickerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 goes first because the superclass takes the button before the picker.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[2], (TimePicker) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until the
    // first execution pass has run.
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
