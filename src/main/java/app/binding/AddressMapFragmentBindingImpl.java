/*
 * Concrete binding for the address-map layout. A static table ties each view id to a slot in a
 * nine-entry array, and the constructors fill that array from the inflated views and hand the
 * slots to the parent. The toolbar layout included at slot 1 is linked in as a child binding. A
 * bit set of dirty flags, guarded by the instance lock, records pending work, and the toolbar's
 * pending state is also checked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.belrotro.mapsdk.MapView;

public class AddressMapFragmentBindingImpl extends AddressMapFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(9);
        // The root in slot 0 contains the toolbar layout, whose binding goes to slot 1. Slots 2 to
        // 8 below are the views with ids, which makes the nine used for IncludedLayouts and
        // mapBindings. For example, map_view lands at bindings[2] and is cast to MapView.
        includes.setIncludes(0, new String[]{"view_default_toolbar"}, new int[]{1}, new int[]{com.torvira.baarnet.AppResources.LayoutRes.view_default_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.map_view, 2);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_marker, 3);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_address, 4);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.btn_confirm, 5);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_current_location, 6);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_favorite_address, 7);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_search, 8);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public AddressMapFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }
    public AddressMapFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar binding, which onFieldChange sees as id 0.
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[8]
            , (MapView) bindings[2]
            , (DefaultToolbarBinding) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar as a binding contained in this one before invalidateAll, which
        // also invalidates the toolbar.
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        invalidateAll();
    }

    private static final long INVALIDATE = -1L;

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        // Nothing of this binding's own is evaluated; only the toolbar's pending bindings run.
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so an earlier 0x1 toolbar bit is dropped. The value
                // stays 0x2 until executeBindings writes 0.
                mDirtyFlags = 0x2L;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With this binding's own flags at 0, the answer falls to the toolbar, so a pending
        // toolbar change still counts.
        return this.includedToolbar.hasPendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((DefaultToolbarBinding) variable, variableId);
        }
        return false;
    }
    private boolean onChangeToolbar(DefaultToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // 0 marks a change of the whole included binding
            case 0: {
                synchronized(this) {
                        // ORs in bit 0x1 and keeps any 0x2 already set, so 0x2 becomes 0x3.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public  long mDirtyFlags = INVALIDATE;
}
