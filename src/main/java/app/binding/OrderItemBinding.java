/*
 * Maps an order list item's card layout onto the base class's view fields: six views are found by
 * id into slots 1 to 6, and the card root sits in slot 0. There are no variables, includes or
 * observed fields, so the dirty flags only record whether a bind pass is due, and running that
 * pass just clears them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderItemBinding extends TransactionItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 6, and slot 0 is the root card, which is why mapBindings is
        // given an array size of 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_type, 1);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_type, 2);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_status, 3);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_date, 4);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_amount, 5);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_code, 6);
    }
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;

    /**
     * Collects the 7 views into an array and passes it to the other constructor.
     */
    public OrderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Reserves zero local fields. The arguments follow the base constructor's parameter order
     * rather than slot order: slot 1, then 5, 6, 4, 3 and 2.
     */
    public OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the tag that was read from the root card during mapping.
        this.cardView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // pass.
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
        // Clearing the flags is the whole pass, because nothing else is bound; after it,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
