/*
 * Concrete binding for activity_signup. One call to ViewDataBinding.mapBindings collects the
 * NestedScrollView root and eleven id-tagged views into an array, and the constructor routes each
 * slot to the matching parent field. A single dirty flag tracks pending work. Construction ends
 * with invalidateAll, which sets the flag and requests a rebind, and executeBindings clears it
 * again. hasPendingBindings reads the flag under the same lock that writes it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SignupActivityBindingImpl extends SignupActivityBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers follow the ids in layout order, from iv_logo at 1 to tv_login at 11; slot 0
        // is kept for the root.
        sViewsWithIds.put(com.torvira.baarnet.R.id.iv_logo, 1);
        sViewsWithIds.put(com.torvira.baarnet.R.id.tv_title, 2);
        sViewsWithIds.put(com.torvira.baarnet.R.id.et_full_name, 3);
        sViewsWithIds.put(com.torvira.baarnet.R.id.et_phone, 4);
        sViewsWithIds.put(com.torvira.baarnet.R.id.sp_province, 5);
        sViewsWithIds.put(com.torvira.baarnet.R.id.et_code, 6);
        sViewsWithIds.put(com.torvira.baarnet.R.id.cb_terms, 7);
        sViewsWithIds.put(com.torvira.baarnet.R.id.tv_terms, 8);
        sViewsWithIds.put(com.torvira.baarnet.R.id.btn_register, 9);
        sViewsWithIds.put(com.torvira.baarnet.R.id.ll_login, 10);
        sViewsWithIds.put(com.torvira.baarnet.R.id.tv_login, 11);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    public long mDirtyFlags = -1L;

    public SignupActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven mapped views. The count must stay above the highest
        // slot number used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public SignupActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent's parameter list; for example,
        // bindings[9], found from btn_register, becomes registerButton, and bindings[3], from
        // et_full_name, becomes fullNameEdit.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is root itself, held as the scroll container.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit; the -1 from the field initializer is narrowed to it here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields exist, so changes never flag this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass; no expressions bind data to the views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

}
