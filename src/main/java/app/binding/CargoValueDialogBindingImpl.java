/*
 * Concrete binding for the cargo value dialog layout. It locates the root LinearLayout and seven
 * views with ids, passes them to the parent's fields and marks itself for a first rebind. No
 * variables or observables exist, so binding work amounts to setting and clearing a one-bit dirty
 * flag under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Created by the binder mapper when a view tagged for fragment_dialog_cargo_value is bound.
 */
public class CargoValueDialogBindingImpl extends CargoValueDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root layout; the views with ids fill slots 1 to 7.
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_close, 1);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_up, 2);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.et_price, 3);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_down, 4);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_price, 5);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_description, 6);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.btn_confirm, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public CargoValueDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus seven ids. Any id added to the table needs this count raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }
    public CargoValueDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. Slot 1 (iv_close) goes
        // first as closeIcon, slot 7 (btn_confirm) second as confirmButton, and slot 2 (iv_up)
        // last as upIcon.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (AppCompatButton) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            , (EditText) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings has read; setRootTag then records this binding on
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1L has all 64 bits set, the same value as 0xffffffffffffffffL.
     */
    private static final long INVALIDATE = -1L;

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing is evaluated, so this only marks the bindings as done.
                mDirtyFlags = 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-bits start value to a single bit; any nonzero value means a
                // rebind is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, since nothing else clears the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public  long mDirtyFlags = INVALIDATE;
}
