/*
 * Builds the proposed-price dialog binding from an inflated tree. Four views are found by id into
 * slots 1 to 4, the root LinearLayout is slot 0, and the constructor casts them into the base
 * fields. There are no variables or observed fields, so the dirty flags only mark whether a bind
 * pass is scheduled.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProposedPriceDialogBindingImpl extends ProposedPriceDialogBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must agree with the casts in the array constructor. Four ids plus the root
        // give the 5 used in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_close, 1);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.seekbar, 2);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_price, 3);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.btn_confirm, 4);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ProposedPriceDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 5 views into an array and passes it to the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ProposedPriceDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: the button in slot 4 comes first, then the
        // close icon, seek bar and price text from slots 1 to 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was read from the root during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after field initialization, so the all-ones starting value becomes 0x1 before the
        // first pass is requested.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass; the flags read 0 afterwards, so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
