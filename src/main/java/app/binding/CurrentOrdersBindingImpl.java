/*
 * Concrete binding for an orders list layout with no includes and no observed fields. mapBindings
 * resolves four slots. Slot 0 is the root swipe refresh layout, found by its tag, and slots 1 to 3
 * are found by id through sViewsWithIds. Every slot is passed to the parent constructor.
 * dirtyFlags tracks only whether a rebind is pending, and executing one just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvira.baarnet.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CurrentOrdersBindingImpl extends CargoAnnouncementBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids map to slots 1 to 3. Slot 0 is left for the root.
        sparseIntArray.put(AppResources.IdRes.root_view, 1);
        sViewsWithIds.put(AppResources.IdRes.tv_empty, 2);
        sViewsWithIds.put(AppResources.IdRes.rv_orders, 3);
    }

    public CurrentOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The 4 is the total slot count: the root plus three id-matched views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until executeBindings clears the flag.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields exist, so change notifications never request a rebind.
        return false;
    }

    public CurrentOrdersBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Order to the parent is slot 1 (layout), 3 (list), 0 (root refresh layout) and 2 (text).
        // The 0 is the observed field count.
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[1], (RecyclerView) objArr[3], (SwipeRefreshLayout) objArr[0], (TextView) objArr[2]);
        this.dirtyFlags = -1L;
        // The root is reached through the parent's swipeRefresh field. Clearing its tag frees the
        // tag that mapBindings read.
        this.swipeRefresh.setTag(null);
        setRootTag(view);
        // setRootTag attaches this binding to the view, and invalidateAll schedules the first
        // bind.
        invalidateAll();
    }
}
