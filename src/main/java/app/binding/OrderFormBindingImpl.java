/*
 * Binds a 32-slot layout with a LinearLayout root to ActivityInvoiceBinding and wires in an
 * included toolbar layout as a nested DefaultToolbarBinding. The static tables tell mapBindings
 * where each view goes: the root in slot 0, the include in slot 1 and id-mapped views in slots 2
 * to 31. The toolbar binding is observed as local field 0. After handling this binding's own
 * flags, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * the toolbar. Flag 0x1 records a toolbar change and 0x2 a full invalidation; executeBindings
 * clears both and then runs the toolbar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class OrderFormBindingImpl extends ActivityInvoiceBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 32 is the total slot count and matches the mapBindings size below.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // States that the root at slot 0 contains one include of view_default_toolbar, whose
        // binding is stored in slot 1; the three arrays are parallel, with one entry per include.
        sIncludes.setIncludes(0
            , new String[] {"view_default_toolbar"}
            , new int[] {1}
            , new int[] {com.torvira.baarnet.AppResources.LayoutRes.view_default_toolbar});
        // Ids fill slots 2 to 31. Each slot must be unique and below 32, because 0 and 1 are taken
        // by the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.root_view, 2);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_package_type, 3);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_edit_package_type, 4);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_vehicle_type, 5);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_edit_vehicle_type, 6);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.rv_address, 7);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.btn_add_address, 8);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.guideline_1, 9);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_suggested_amount, 10);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.switch_price, 11);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.switch_reservation, 12);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.guideline_2, 13);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.switch_worker, 14);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.et_description, 15);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.cl_insurance, 16);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.btn_cargo_value, 17);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_insurance, 18);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_insurance_price, 19);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.cv_register, 20);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.ll_price, 21);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_discount_code, 22);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_cancel_discount_code, 23);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_order_cost, 24);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_random_cost, 25);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_toman, 26);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_discount_price, 27);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.btn_confirm, 28);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.ll_error_price, 29);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_calculate_error, 30);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.btn_get_price, 31);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView0;

    public OrderFormBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 32 slots: the root, the toolbar include and 30 id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public OrderFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the toolbar binding is tracked as local field 0. Arguments
        // follow the base parameter order rather than slot order: slot 8 comes first, slot 17
        // second. The cast of slot 1 to DefaultToolbarBinding works because mapBindings stores the
        // included binding itself there, not its view.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.EditText) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (DefaultToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag now that mapping is done.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child of this binding, so the toolbar's own rebind requests
        // are routed through this one.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything dirty while 0x1 is kept for toolbar changes; for example, a
                // full invalidation followed by a toolbar change leaves 0x2 | 0x1 = 0x3.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind here also refreshes the included
        // layout.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are 0.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variables are declared, so any id reports true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar binding, so both work against one lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs, so a toolbar change during that call sets
            // 0x1 again rather than being lost.
            mDirtyFlags = 0x0L;
        }
        // Runs the toolbar's pending bindings immediately, so the nested content is current when
        // this call returns.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarModel((DefaultToolbarBinding) object, fieldId);
        }
        return false;
    }
    // Any change of the included toolbar binding (field id 0) marks flag 0x1 dirty
    private boolean onChangeToolbarModel(DefaultToolbarBinding ToolbarModel, int fieldId) {
        // Returning true reports the change as relevant so the base class schedules a rebind; any
        // other fieldId leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
