package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * FragmentPackageTypeBindingImpl.
 * Binding for fragment_package_type.xml with an included toolbar.
 */
public class FragmentPackageTypeBindingImpl extends FragmentPackageTypeBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root at 0, the toolbar binding at 1, and four id'd views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The toolbar include is a direct child of the root, index 0, and its binding goes to slot
        // 1.
        sIncludes.setIncludes(0, new String[]{"view_default_toolbar"}, new int[]{1}, new int[]{com.torvira.baarnet.AppResources.LayoutRes.view_default_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Indices 2 to 5 must match the casts in the three-argument constructor.
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_title, 2);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.rv_package_type, 3);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.btn_scroll_to_bottom, 4);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.btn_confirm, 5);
    }

    // views
    @androidx.annotation.NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts with all bits set so the binding counts as dirty until invalidateAll resets it.
     */
    public long dirtyFlags = -1;
    public FragmentPackageTypeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentPackageTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 for the included toolbar at local id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (app.binding.DefaultToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the toolbar as a child binding so it follows this binding's lifecycle and updates.
        this.setContainedBinding(toolbarInclude);
        setRootTag(root);
        // Runs after toolbarInclude is registered, since invalidateAll invalidates it too.
        invalidateAll();
    }
    /**
     * Sets the lifecycle owner on this binding and on the included toolbar binding.
     */
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this the included toolbar would not get the owner and its lifecycle-aware
        // observers would not start.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Always reports the variable as handled; no variables exist, so the value is ignored.
        return true;
    }
    /**
     * Checks if this binding or the included toolbar binding has pending updates.
     */

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock so the two monitors are never held together.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks all bound view data as dirty, also in the included toolbar binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit; 0x1 is set by toolbar changes.
            dirtyFlags = 2;
        }
        // The child is invalidated too so a full refresh reaches the toolbar.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Executes the pending bindings of the included toolbar binding.
     */
    @Override
    public void executeBindings() {
        // clears all the dirty flags
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Flags are cleared first, so a change raised while the toolbar binds marks this binding
        // dirty again.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarInclude);
    }

    /**
     * Called when an observed field changes.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                // Local id 0 is the included toolbar, the only observed field.
                return onChangeToolbarBinding((app.binding.DefaultToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Marks the binding dirty when the included toolbar binding changes.
     */
    private boolean onChangeToolbarBinding(app.binding.DefaultToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // OR keeps any bits already pending, such as 0x2 from invalidateAll.
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
}
