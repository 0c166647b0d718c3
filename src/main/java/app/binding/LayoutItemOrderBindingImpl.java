/*
 * Builds the order item binding from a view tree. A static table assigns each of twenty view ids a
 * slot from 1 to 20, and mapBindings fills a 21-entry array with the root card in slot 0. The
 * constructor casts the slots and forwards them to the parent in field order. With no variables or
 * observed fields, the other methods only manage one dirty flag: invalidateAll sets it during
 * construction, hasPendingBindings reads it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

/**
 * LayoutItemOrderBindingImpl.
 * Binding for layout_item_order.xml, with material card and buttons.
 */
public class LayoutItemOrderBindingImpl extends LayoutItemOrderBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // null tells mapBindings that this layout has no includes to resolve.
        sIncludes = null;
        // Slot numbers must agree with the casts in the array constructor; for example, tv_cost is
        // put at 13 and bindings[13] is passed as tvCost.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_car, 1);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_order_number, 2);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_date, 3);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_clock, 4);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_time_ago, 5);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_calendar, 6);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_origin, 7);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_origin, 8);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_destination, 9);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_destination, 10);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_worker, 11);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_insurance, 12);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_cost, 13);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_type_title, 14);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_type, 15);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_status, 16);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.ll_btn, 17);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.btn_details, 18);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.btn_reorder, 19);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.btn_cancel_order, 20);
    }

    // views
    @androidx.annotation.NonNull
    public final MaterialCardView cardRoot;

    /**
     * Starts with all bits set so the binding counts as dirty until invalidateAll resets it.
     */
    public long dirtyFlags = -1;
    public LayoutItemOrderBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 21 is the root card at index 0 plus the twenty id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public LayoutItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed. Arguments are reordered from slot order to the
        // parent's parameter order; the first, btnCancelOrder, comes from bindings[20] because
        // btn_cancel_order is mapped to 20.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 holds the root, so the layout's root must be a MaterialCardView, or this cast
        // throws ClassCastException.
        this.cardRoot = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        // Afterwards dirtyFlags is 1 and a rebind has been requested.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variable is kept for any id, and every call returns true.
        return true;
    }
    /**
     * Checks if binding has pending updates.
     */

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero covers both the initial -1 and the 1 set by invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks all bound view data as dirty.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit suffices since nothing finer is tracked; it replaces the initial -1.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // clears all the dirty flags
        synchronized(this) {
            // No view values are bound, so clearing the flag is the whole job.
            dirtyFlags = 0;
        }
    }

    /**
     * Called when an observed field changes; this layout observes none.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        }
        // false means no change is treated as requiring a rebind.
        return false;
    }
}
