/*
 * Wires a layout whose root LinearLayout includes a toolbar layout and holds date, title and body
 * text views, and keeps the included toolbar binding in step with this one. The view constructor
 * runs mapBindings to fill five slots, and the array constructor passes them to the superclass.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on
 * toolbarInclude as well, and toolbar changes come in through onFieldChange. mDirtyFlags is read
 * and written under synchronized(this) and records that a rebind is due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvira.baarnet.AppResources.IdRes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentDetailBinding extends ActivityNotificationDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots match the array from mapBindings; setIncludes says the view in slot 0
        // contains one include of view_default_toolbar, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_default_toolbar"},
            new int[] {1},
            new int[] {com.torvira.baarnet.AppResources.LayoutRes.view_default_toolbar});
        // Ids found in the view tree go to slots 2 (date), 3 (title) and 4 (body).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.tv_date, 2);
        sViewsWithIds.put(IdRes.tv_title, 3);
        sViewsWithIds.put(IdRes.tv_body, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ContentDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ContentDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the toolbar, which onFieldChange handles as
        // case 0; the slots are passed in the order 1, 3, 4, 2.
        super(bindingComponent, root, 1
            , (DefaultToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag after mapping; setRootTag below stores this binding on root
        // so it can be found from that view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags becomes 0x2
        // and a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind refreshes both layouts.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts even when this binding's own flags are
        // clear.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((DefaultToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(DefaultToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 counts as a change: it sets bit 0x1 and returns true; any other id
        // returns false and leaves the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the toolbar's bindings run, so a change
            // arriving meanwhile sets a new bit and stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarInclude);
    }
    // dirty flags: 0x1 toolbar changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
