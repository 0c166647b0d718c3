/*
 * Fills the register-order binding from an inflated tree: the container FrameLayout maps to slot 1
 * and the root RelativeLayout to slot 0 of a 2-entry array. There are no variables or observed
 * fields, so invalidateAll and executeBindings only set and clear a single dirty bit.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RegisterOrderBindingImpl extends RegisterOrderBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One id gives slot 1, so mapBindings is called with a size of 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.fragment_container, 1);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public RegisterOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RegisterOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves zero observed fields; slot 1 becomes fragmentContainer in the base class.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag that was read from the root during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value with 0x1 and schedules the first pass.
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
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass is just this reset to 0.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
