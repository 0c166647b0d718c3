/*
 * View binding for the current-orders layout, with no data variables: a swipe-refresh root holding
 * a container, an empty-state text and the orders list. mapBindings fills a four-slot array from
 * the root (slot 0) and the id table (slots 1 to 3), and the second constructor hands those slots
 * to the base class. The dirty flag is the only state. invalidateAll raises it to 0x1 and
 * schedules a rebind, and executeBindings clears it; both steps run under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentCurrentOrdersBindingImpl extends FragmentCurrentOrdersBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the root takes slot 0 without an
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.root_view, 1);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_empty, 2);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.rv_orders, 3);
    }

    public FragmentCurrentOrdersBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentCurrentOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: slot 1 is the container, slot 3 the list, slot 0
        // the swipe-refresh root and slot 2 the empty text.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.refreshLayout.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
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
