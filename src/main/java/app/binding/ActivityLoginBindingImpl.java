/*
 * Builds the view binding for a layout whose root is a NestedScrollView and whose five views with
 * ids become the parent class's fields. The constructor gathers the views into slots, hands them
 * to the parent, tags the root and calls invalidateAll to schedule a first rebind. With no
 * variables or observables, the dirty flag only records that a rebind is due, and executeBindings
 * just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binds the login layout: the scrolling root, the container, the logo, the register link, the
 * mobile number field and the login button. No variables are declared, so the only dirty state is
 * the 0x1 flag.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the array mapBindings fills. The casts
        // in the second constructor depend on these exact slots.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the ids below fill slots 1 to 5.
        sViewsWithIds.put(com.torvira.baarnet.R.id.ll_container, 1);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_logo, 2);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_title, 3);
        sViewsWithIds.put(com.torvira.baarnet.R.id.et_password, 4);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.btn_login, 5);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityLoginBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 6 is the root plus the five ids above. It must grow with the table, or a new slot index
        // would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. Each cast must match the view at its slot; for example, slot
        // 5 (btn_login) must be an AppCompatButton, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the layout tag that mapBindings has read; setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // True from construction until executeBindings runs, since nothing else clears the
            // flag.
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
