/*
 * Concrete binding for a layout with a name text, a signature image and a confirm button. It maps
 * view ids to slots and hands the views to DialogSignatureBinding. The dirty flag becomes nonzero
 * on construction and in invalidateAll, and drops back to zero in executeBindings, which sets no
 * view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvira.baarnet.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SignatureBinding extends DialogSignatureBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(AppResources.IdRes.tv_signature_name, 1);
    sViewsWithIds.put(AppResources.IdRes.iv_signature, 2);
    sViewsWithIds.put(AppResources.IdRes.btn_confirm, 3);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  // dirty flag
  public long dirtyFlags = -1;

  public SignatureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public SignatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the button, the image and the text in that order, which is the reverse
    // of their slot numbers 3, 2 and 1.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[3], (ImageView) bindings[2], (TextView) bindings[1]);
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
    // Stores nothing and returns true for every variable id, so a caller cannot tell from the
    // result whether a variable exists.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
