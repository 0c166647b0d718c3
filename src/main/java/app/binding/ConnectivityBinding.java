/*
 * Concrete splash binding that finds its views through the sViewsWithIds table rather than through
 * a layout id of its own, then feeds them to the ActivitySplashBinding constructor. Construction
 * runs mapBindings over the root, casts each array slot to the expected view type, tags the root
 * and marks the binding dirty. The binding has no variables or observed fields, so executeBindings
 * only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.torvira.baarnet.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConnectivityBinding extends ActivitySplashBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
    // slots here run from 1 to 7 and mapBindings is asked for 8.
    sViewsWithIds = new SparseIntArray();

    sViewsWithIds.put(AppResources.IdRes.gif, 1);
    sViewsWithIds.put(AppResources.IdRes.ll_buttons, 2);
    sViewsWithIds.put(AppResources.IdRes.btn_customer, 3);
    sViewsWithIds.put(AppResources.IdRes.btn_driver, 4);
    sViewsWithIds.put(AppResources.IdRes.progressbar, 5);
    sViewsWithIds.put(AppResources.IdRes.ll_internet, 6);
    sViewsWithIds.put(AppResources.IdRes.tv_retry, 7);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // dirty flag
  public long dirtyFlags = -1;

  public ConnectivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ConnectivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are assigned by the table above, not by id order. btn_customer sits in slot 3 and
    // becomes primaryButton, btn_driver in slot 4 becomes secondaryButton, and ll_internet in slot
    // 6 becomes secondLayout.
    super(bindingComponent, root, 0, (MaterialButton) bindings[3], (MaterialButton) bindings[4], (LottieAnimationView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[6], (SpinKitView) bindings[5], (TextView) bindings[7]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root view's own tag, then setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value means a rebind is pending. 0x1 is the only bit this class ever sets.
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
