/*
 * Concrete binding for the archive-orders layout. It collects four views into an index-ordered
 * array, hands them to the base constructor, and tracks one dirty-flag word. Nothing is observed,
 * so a binding pass only clears that word.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvira.baarnet.AppResources;

public class ArchiveOrdersBindingImpl extends ArchiveOrdersBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the layout root, and these three ids take slots 1 to 3. The constructor's
        // casts depend on exactly this numbering.
        sViewsWithIds.put(AppResources.IdRes.rootView, 1);
        sViewsWithIds.put(AppResources.IdRes.tv_empty, 2);
        sViewsWithIds.put(AppResources.IdRes.rv_orders, 3);
    }

    public ArchiveOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ArchiveOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the layout root, a SwipeRefreshLayout. The field named rootView is the
        // ConstraintLayout in slot 1, not the layout root.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[0]
                , (TextView) bindings[2]
        );
        // swipeRefresh is the root view, so this clears the root's tag before setRootTag stores
        // the binding.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int propertyId) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
