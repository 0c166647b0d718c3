/*
 * Concrete binding for fragment_dialog_address. A static table maps each view id to a slot,
 * mapBindings walks the inflated tree into an 11-slot array, and the constructor casts those slots
 * into the base fields. The layout has no variables, so binding work reduces to a single dirty
 * flag. The constructor's invalidateAll sets that flag and schedules a rebind, executeBindings
 * only clears it, and hasPendingBindings reads it under the object's monitor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class FragmentDialogAddressBindingImpl extends FragmentDialogAddressBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings works from the id table alone.
        sIncludes = null;
        // Ids take slots 1 to 10; slot 0 is kept for the root LinearLayout, which has no entry
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_title, 1);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_close, 2);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_address, 3);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.et_name, 4);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.et_mobile, 5);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.et_additional_address, 6);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.ll_favorite_address, 7);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_favorite_address, 8);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.et_address_title, 9);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.btn_confirm, 10);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentDialogAddressBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size of 11 is the root in slot 0 plus the ten ids mapped to slots 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentDialogAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: for example,
        // btnConfirm takes slot 10 and tvTitle takes slot 1. localFieldCount is 0 because nothing
        // is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag now that mapping is done; setRootTag then records
        // this binding on root, so DataBindingUtil.getBinding(root) can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, so overwriting the flag rather than
                // OR-ing into it is enough.
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, and the constructor's invalidateAll replaces
            // that value with 0x1, so this returns true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variables exist, so nothing is stored and the call reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step; there are no expressions to write to
            // the views.
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
