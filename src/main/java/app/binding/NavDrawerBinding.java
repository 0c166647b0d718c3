package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Binding implementation of MainActivityBinding for the navigation drawer layout.
 */
public class NavDrawerBinding extends app.binding.MainActivityBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array holds 11 slots, one per view index 0 to 10, and must match the count passed to
        // mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The toolbar include sits inside the view at index 1 and its binding lands in slot 3.
        sIncludes.setIncludes(1, new String[]{"view_default_toolbar"}, new int[]{3}, new int[]{com.torvira.baarnet.AppResources.LayoutRes.view_default_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Indices 4 to 10 here must match the casts in the three-argument constructor; changing
        // one without the other casts the wrong view.
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.home_toolbar, 4);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_logo, 5);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.btn_menu, 6);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.nav_host_fragment, 7);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.nav_view, 8);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_instagram, 9);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_web, 10);
    }

    // views
    @androidx.annotation.NonNull
    public final FrameLayout contentFrame;
    @androidx.annotation.NonNull
    public final LinearLayout footerContainer;

    /**
     * Starts as all bits set so the binding counts as dirty before invalidateAll runs.
     */
    public long dirtyFlags = -1;
    public NavDrawerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree once and fills an 11-slot array using the include and id
        // tables above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public NavDrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1 because the included toolbar binding is the only observed field,
        // at local id 0.
        super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatImageButton) bindings[6],
            (app.binding.DefaultToolbarBinding) bindings[3], (androidx.drawerlayout.widget.DrawerLayout) bindings[0],
            (androidx.appcompat.widget.Toolbar) bindings[4], (android.widget.ImageView) bindings[9],
            (androidx.appcompat.widget.AppCompatImageView) bindings[5], (android.widget.ImageView) bindings[10],
            (androidx.fragment.app.FragmentContainerView) bindings[7], (com.google.android.material.navigation.NavigationView) bindings[8]
            );
        // Registering the toolbar as a contained binding links it to this binding's lifecycle and
        // updates.
        this.setContainedBinding(appBar);
        // Tags are cleared on bound views so a later bind on this root does not reread them as
        // binding tags.
        this.drawerLayout.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.footerContainer = (android.widget.LinearLayout) bindings[2];
        this.footerContainer.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before the first dirty pass schedules bindings.
        invalidateAll();
    }
    /**
     * Sets the lifecycle owner on this binding and on the included toolbar binding.
     */
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this the included toolbar would not see the owner and its lifecycle-aware
        // observers would not start.
        appBar.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Always reports the variable as handled; this layout declares no variables, so the value
        // is ignored.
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
        // Checked outside the lock so this binding's monitor is not held while the child takes its
        // own.
        if (appBar.hasPendingBindings()) {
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
            // Bit 0x2 marks the full refresh; bit 0x1 is kept for toolbar changes in
            // onChangeToolbarBinding.
            dirtyFlags = 2;
        }
        // The child is invalidated too so a full refresh reaches the included toolbar.
        appBar.invalidateAll();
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
        // Flags are cleared before the child runs, so a change raised during that run sets them
        // again rather than being lost.
        androidx.databinding.ViewDataBinding.executeBindingsOn(appBar);
    }

    /**
     * Called when an observed field changes.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                // Local id 0 is the included toolbar, matching the field count of 1 passed to
                // super.
                return onChangeToolbarBinding((app.binding.DefaultToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Marks the binding dirty when the included toolbar binding changes.
     */
    public final boolean onChangeToolbarBinding(app.binding.DefaultToolbarBinding Toolbar, int fieldId) {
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
