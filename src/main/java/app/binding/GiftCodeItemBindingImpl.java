/*
 * Binds an item layout with a RelativeLayout root to ItemGiftCardBinding. A 4-slot mapBindings
 * walk finds the root and three id-mapped views, and the constructor casts them into the base
 * fields. With no variables, the dirty flag is set to 0x1 by the constructor's invalidateAll and
 * cleared by executeBindings, and nothing else changes it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public class GiftCodeItemBindingImpl extends ItemGiftCardBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 3; slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_gift, 1);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_code, 2);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_select, 3);
    }
    // views
    @androidx.annotation.NonNull
    public final RelativeLayout mboundView0;

    public GiftCodeItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size of 4 is the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public GiftCodeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in slot order 1, 3, 2, so each cast must match the base parameter at
        // that position: two ImageViews, then a TextView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout marker tag; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit in use, replacing the all-bits initial value; requestRebind
                // then schedules executeBindings.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // There are no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to apply to the views.
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
