/*
 * Concrete binding for the driver-status row. It resolves three views into an array by index,
 * passes them to the base constructor, and tracks one dirty-flag word. No fields are observed and
 * no variables are stored, so each binding pass just clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvira.baarnet.AppResources;

public class DriverStatusItemBindingImpl extends DriverStatusItemBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root RelativeLayout, so tv_status takes slot 1 and tv_time takes slot 2.
        // The constructor's casts follow this numbering.
        sViewsWithIds.put(AppResources.IdRes.tv_status, 1);
        sViewsWithIds.put(AppResources.IdRes.tv_time, 2);
    }

    public DriverStatusItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus tv_status and tv_time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DriverStatusItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // backgroundView is the layout root, so clearing its tag prepares the root for setRootTag.
        this.backgroundView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and schedules the first binding pass.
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
        // Accepts every variable id without storing it.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
