/*
 * Fills in the message dialog binding from an inflated view tree. mapBindings finds the root
 * ConstraintLayout and the four views by id in five slots, and the array constructor passes them
 * to DialogMessageBinding. With no includes and no observed fields, the rest tracks one dirty bit:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvira.baarnet.AppResources.IdRes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogMessageBindingImpl extends DialogMessageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root; the ids go to slots 1 (title), 2 (body), 3 (confirm) and 4
        // (cancel).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(IdRes.tv_title, 1);
        sViewsWithIds.put(IdRes.tv_body, 2);
        sViewsWithIds.put(IdRes.btn_confirm, 3);
        sViewsWithIds.put(IdRes.btn_cancel, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0 means nothing is observed, so onFieldChange always returns false; slots
        // are read from 4 down to 1 to match the superclass order of cancel, confirm, body, title.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, replacing the all-ones start value with 0x1 and
        // requesting the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so executing only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag; 0x1 requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
