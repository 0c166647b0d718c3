/*
 * The public constructor lets mapBindings walk the root into a four-slot array using the id table,
 * and the second constructor casts those slots into the base fields. The dirty flag starts with
 * every bit set, and the constructor's invalidateAll narrows it to 0x1 and requests a rebind.
 * executeBindings, run by that rebind, only resets the flag to zero, and hasPendingBindings checks
 * for that zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binds the notification item layout: the root RelativeLayout and its title, message and time
 * texts. No variables are declared, so the only dirty state is the 0x1 flag.
 */
public class LayoutItemNotificationBindingImpl extends LayoutItemNotificationBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the texts fill slots 1 to 3.
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_title, 1);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_message, 2);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_time, 3);
    }

    public LayoutItemNotificationBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the root, then the message (slot 2), the time (slot 3) and the title
        // (slot 1), not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag the layout puts on the root, so setRootTag can record this binding on the
        // root view in its place.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // invalidateAll and executeBindings write the flag under the same object lock, so calls on
        // different threads see each other's writes.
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
