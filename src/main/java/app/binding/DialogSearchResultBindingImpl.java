/*
 * Concrete binding for fragment_dialog_search_result that locates its LinearLayout root and four
 * buttons in one pass of ViewDataBinding.mapBindings. A single dirty flag tracks pending work.
 * Construction maps the views, tags the root and calls invalidateAll, which sets the flag and
 * requests a rebind. executeBindings later resets the flag to 0, and hasPendingBindings reports
 * true until then.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogSearchResultBindingImpl extends DialogSearchResultBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow the ids' order and start at 1 because slot 0 is the root: cargo
        // announcement 1, telephone registration 2, reorder 3, cancel order 4.
        sViewsWithIds.put(com.torvira.baarnet.R.id.btn_cargo_announcement, 1);
        sViewsWithIds.put(com.torvira.baarnet.R.id.btn_telephone_registration, 2);
        sViewsWithIds.put(com.torvira.baarnet.R.id.btn_reorder, 3);
        sViewsWithIds.put(com.torvira.baarnet.R.id.btn_cancel_order, 4);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public DialogSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the parent's alphabetical parameters; for example,
        // bindings[4], found from btn_cancel_order, becomes cancelOrderButton.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        // Slot 0 is root itself, held as the LinearLayout container.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the rebind it requests sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing observable is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all the pass does; no expressions bind data to the buttons.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

}
