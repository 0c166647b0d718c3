/*
 * Concrete binding for the dialog layout. It maps the inflated view tree into a seven-slot array,
 * hands six slots to the parent constructor and keeps slot 0 as the root LinearLayout. No
 * variables or observed fields exist, so its lifecycle reduces to one dirty flag. The constructor
 * calls invalidateAll, which sets the flag and requests a rebind; executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * FragmentDialogDriverScoreBindingImpl.
 * Binding for fragment_dialog_driver_score.xml layout.
 */
public class FragmentDialogDriverScoreBindingImpl extends FragmentDialogDriverScoreBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot; slot 0 is reserved for the root, so the ids take 1
        // to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_close, 1);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_user_img, 2);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_user_name, 3);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.seekbar, 4);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.et_comment, 5);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.btn_register, 6);
    }

    // views
    @androidx.annotation.NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts with all bits set so the binding counts as dirty until invalidateAll resets it.
     */
    public long dirtyFlags = -1;
    public FragmentDialogDriverScoreBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 is the array size: the root plus the six id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentDialogDriverScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields. Slots are passed in the parent's parameter order, not slot
        // order; for example, bindings[6], mapped from btn_register, goes first as btnRegister.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is no longer needed once mapBindings has found the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1, so hasPendingBindings stays true until the first
        // executeBindings.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Nothing is stored for any id, and every call returns true.
        return true;
    }
    /**
     * Checks if binding has pending updates.
     */

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks all bound view data as dirty.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 replaces the initial -1 as the single pending bit.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // clears all the dirty flags
        synchronized(this) {
            // There are no values to push to views, so the only work is resetting the flag that
            // hasPendingBindings reads.
            dirtyFlags = 0;
        }
    }

    /**
     * Called when an observed field changes; this layout observes none.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        }
        // Returning false tells the library that the change needs no rebind.
        return false;
    }
}
