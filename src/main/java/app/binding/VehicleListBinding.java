/*
 * Concrete binding for a vehicle-list layout that embeds an included toolbar layout as a child
 * binding. mapBindings builds both the plain views and the toolbar binding from sIncludes and
 * sViewsWithIds. The constructor registers the toolbar so that the lifecycle owner, invalidation,
 * pending checks and execution all reach it too. The toolbar is also observed as local field 0,
 * and a change reported on it sets bit 0x1 of the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.torvira.baarnet.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VehicleListBinding extends VehicleTypeBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include sits under slot 0 (the root), and its binding goes to slot 1, which the
    // constructor casts to DefaultToolbarBinding.
    sIncludes.setIncludes(0, new String[] {"view_default_toolbar"}, new int[] {1}, new int[] {AppResources.LayoutRes.view_default_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(AppResources.IdRes.tv_title, 2);
    sViewsWithIds.put(AppResources.IdRes.rv_vehicle, 3);
    sViewsWithIds.put(AppResources.IdRes.btn_scroll_to_bottom, 4);
    sViewsWithIds.put(AppResources.IdRes.btn_confirm, 5);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  // dirty flag
  public long dirtyFlags = -1;

  public VehicleListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public VehicleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (AppCompatButton) bindings[5], (ImageButton) bindings[4], (RecyclerView) bindings[3], (DefaultToolbarBinding) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registered only after super has stored toolbar, so this binding knows the child binding it
    // contains.
    setContainedBinding(toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full invalidation and leaves bit 0x1 for toolbar changes reported through
      // onChangeToolbar.
      this.dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A pending rebind in the toolbar counts as pending here, even when this binding's own flags
    // are zero.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeToolbar((DefaultToolbarBinding) object, fieldId);
  }
  private boolean onChangeToolbar(DefaultToolbarBinding Toolbar, int fieldId) {
    // Only field id 0 of the toolbar marks this binding dirty. Any other id returns false and
    // changes nothing.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
          return true;
      }
    }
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
    // Runs the included toolbar's own pending bindings in the same pass, after this binding's
    // flags are cleared.
    ViewDataBinding.executeBindingsOn(toolbar);
  }
}
