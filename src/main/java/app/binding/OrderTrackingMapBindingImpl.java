/*
 * Concrete binding for the map layout. mapBindings fills a two-slot array: slot 0 is the root
 * RelativeLayout, kept here as rootLayout, and slot 1 is the MapView passed to the base class.
 * With no variables, the dirty flag is the only state. It starts at INVALIDATE (all bits set), the
 * constructor's invalidateAll lowers it to 0x1 and requests a rebind, executeBindings resets it to
 * zero, and hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.belrotro.mapsdk.MapView;

public class OrderTrackingMapBindingImpl extends OrderTrackingMapBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root layout and slot 1 the map.
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.map_view, 1);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public OrderTrackingMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }
    public OrderTrackingMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MapView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout's tag on the root, so setRootTag can store this binding there instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static final long INVALIDATE = -1L;

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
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

    /**
     * No observable fields are bound, so a field change never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public  long mDirtyFlags = INVALIDATE;
}
