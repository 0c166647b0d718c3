/*
 * Builds the binding from a 4-slot mapBindings walk over the inflated tree and casts the slots
 * into the base fields. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the object's monitor. The constructor sets the flag to 0x1 and schedules a rebind, and the
 * next executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binds the received-notifications layout: the refresh layout at the root, the content layout, the
 * list and the empty text. No variables are declared, so the only dirty state is the 0x1 flag.
 */
public class NotificationsReceivedBindingImpl extends NotificationsReceivedBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only the id table guides the walk.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root refresh layout; the ids below fill slots 1 to 3.
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.root_view, 1);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_empty, 2);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.rv_orders, 3);
    }

    public NotificationsReceivedBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size of 4 is the root in slot 0 plus the ids in slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public NotificationsReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, so the slots go 1, 3, 0, 2; the root refresh
        // layout is passed as swipeRefresh, not as clRoot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Because swipeRefresh is the root here, this clears the root's layout marker tag before
        // setRootTag stores the binding on it; it relies on super having already assigned the
        // field.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x1 also replaces the all-bits value from the field
                // initializer, which runs before this constructor body.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // There are no variables to store, so any id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole step; nothing is written to the views.
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never dirty this binding.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
