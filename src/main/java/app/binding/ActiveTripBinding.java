/*
 * Binds the active-trip screen layout to Java fields. A static table maps each view id to a slot
 * in a 31-entry array, the library fills that array from the inflated tree, and the constructor
 * casts each slot into the base-class fields. The only nested binding is the included toolbar, so
 * invalidation, pending checks, the lifecycle owner and execution are all passed on to it. Change
 * state lives in mDirtyFlags, guarded by this object's monitor. The layout binds no variables, so
 * a bind pass only clears the flags and runs the toolbar's own bindings.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActiveTripBinding extends OrderTrackingBinding {

    /**
     * Slot 0, the root, holds one include: the toolbar layout, whose binding lands in slot 1. The
     * table is sized to the same 31 slots that mapBindings fills.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"view_default_toolbar"},
            new int[] {1},
            new int[] {com.torvira.baarnet.AppResources.LayoutRes.view_default_toolbar});
        // Maps each view id to its slot index, 2 through 30. Slots 0 and 1 are taken by the root
        // and the included toolbar, so a new id needs the next free index and a larger count both
        // here and in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.root_view, 2);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.map_container, 3);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.rl_buttons, 4);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_current_location, 5);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_full_screen, 6);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_tag_small, 7);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_tag_long, 8);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_support, 9);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.view_top, 10);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.ll_info, 11);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.guideline, 12);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_insurance_title, 13);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_insurance, 14);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_worker_title, 15);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_worker, 16);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_destination_title, 17);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_destination_count, 18);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_price_title, 19);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_price, 20);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.view, 21);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_profile, 22);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_driver_name, 23);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_call, 24);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_message, 25);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.rv_status, 26);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.view_bottom, 27);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.rl_cancel, 28);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.btn_cancel_confirm, 29);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.fragment_container, 30);
    }
    /**
     * The RelativeLayout in slot 0, which is the layout root.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Flattens the inflated tree into a 31-element array through mapBindings, using the include
     * and id tables above, then passes that array to the other constructor.
     */
    public ActiveTripBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 given as the local field count reserves one observed field, id 0, which onFieldChange
     * treats as the toolbar. Each slot is cast to its view type in the layout, so an index that
     * disagrees with the tables above fails with ClassCastException at construction.
     */
    public ActiveTripBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[29]
            , (android.widget.FrameLayout) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (DefaultToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[10]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that was read from the root during mapping.
        this.rootLayout.setTag(null);
        // Makes this binding the toolbar's container, so rebind requests from the toolbar go
        // through this one.
        setContainedBinding(toolbar);
        setRootTag(root);
        // By this point the field initializer has set every dirty bit; this call replaces them
        // with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 and drops any pending 0x1, because a full rebind covers it;
                // for example, flags 0x3 become 0x2.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, because executeBindings here does not rebind the
        // toolbar's views directly.
        toolbar.invalidateAll();
        // Schedules a later bind pass instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are read under the same lock that every writer holds.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock. A toolbar with pending work counts as pending here
        // even when this binding's own flags are 0.
        if (toolbar.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is passed down, so the toolbar's LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, matching the count of 1 given to the base
        // constructor; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DefaultToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true, which tells the library to schedule a rebind;
     * other ids leave the flags alone. For example, flags 0x2 become 0x3.
     */
    private boolean onChangeViewModel(DefaultToolbarBinding ViewModel, int fieldId) {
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
            // Every bit is cleared before binding starts, so a change flagged while the toolbar
            // binds is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings; this layout has no binding expressions of its own.
        executeBindingsOn(toolbar);
    }
    // bit 0x1: the included toolbar changed, bit 0x2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
