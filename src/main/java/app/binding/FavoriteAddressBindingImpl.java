/*
 * Concrete binding for the favorite-address screen, holding one child binding for the included
 * toolbar. The constructor gets seven views and bindings from mapBindings, registers the toolbar
 * binding as contained, and marks everything dirty. The flag word uses bit 0x2 for a full
 * invalidation and bit 0x1 for a change reported by the toolbar. Lifecycle owner, pending-binding
 * checks, invalidation and binding passes are each passed on to the toolbar binding, so the two
 * stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvira.baarnet.AppResources;

public class FavoriteAddressBindingImpl extends FavoriteAddressBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final RelativeLayout container;
    public long mDirtyFlags = -1L;

    static {
        // 7 slots, the same count passed to mapBindings. Slot 0 is the root, 1 is the container, 2
        // is the toolbar binding, and 3 to 6 are the id-mapped views.
        sIncludes = new IncludedLayouts(7);
        // the toolbar layout is included under the view at index 1 and bound at index 2
        sIncludes.setIncludes(1,
                new String[]{"view_default_toolbar"},
                new int[]{2},
                new int[]{AppResources.LayoutRes.view_default_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 3 because slots 0 to 2 are taken by the root, the container and the
        // included toolbar.
        sViewsWithIds.put(AppResources.IdRes.root_view, 3);
        sViewsWithIds.put(AppResources.IdRes.tv_empty, 4);
        sViewsWithIds.put(AppResources.IdRes.rv_addresses, 5);
        sViewsWithIds.put(AppResources.IdRes.btn_add_address, 6);
    }

    public FavoriteAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FavoriteAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the toolbar binding is observed as local field 0.
        // bindings[0], the layout root, is the SwipeRefreshLayout.
        super(bindingComponent, root, 1
                , (Button) bindings[6]
                , (RelativeLayout) bindings[3]
                , (RecyclerView) bindings[5]
                , (SwipeRefreshLayout) bindings[0]
                , (DefaultToolbarBinding) bindings[2]
                , (TextView) bindings[4]
        );
        // Slot 1 is the RelativeLayout that holds the include. The base class does not expose it,
        // so it is kept here.
        this.container = (RelativeLayout) bindings[1];
        this.container.setTag(null);
        this.swipeRefresh.setTag(null);
        // Registers the toolbar binding as a child of this one before the first invalidateAll
        // forwards to it.
        setContainedBinding(this.defaultToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this forwarding, the included toolbar would keep the old lifecycle owner.
        defaultToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are 0.
        if (defaultToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the word with 0x2 and drops any 0x1 toolbar-change bit. A full pass
            // covers it anyway.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child first, so the requested pass finds both bindings dirty.
        defaultToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int propertyId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only one, the toolbar binding. Any other id returns false.
                return onChangeToolbar((DefaultToolbarBinding) object, propertyId);
        }
        return false;
    }

    private boolean onChangeToolbar(DefaultToolbarBinding defaultToolbar, int id) {
        // Only property id 0 sets the flag. For example, flags 0x2 after invalidateAll become 0x3,
        // while any other property id leaves them as they are and returns false.
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, and then the toolbar binding runs its own pending bindings
        // within this same pass.
        executeBindingsOn(defaultToolbar);
    }
}
