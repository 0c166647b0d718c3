/*
 * Concrete binding for the worker-count dialog. A static table maps four view ids to slots 1 to 4
 * of a five-entry array, with the root LinearLayout in slot 0. The constructors fill that array
 * from the inflated views and pass them to the parent. The dirty-flag bit set, read and written
 * under the instance lock, only tracks whether a rebind is pending. This is because there are no
 * local fields to watch and no expressions update views in executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WorkerCountDialogBindingImpl extends WorkerCountDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 hold the views with ids and slot 0 holds the root, which gives the 5 passed
        // to mapBindings. For example, et_count lands at bindings[2] and is cast to EditText.
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.iv_close, 1);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.et_count, 2);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.tv_support, 3);
        sViewsWithIds.put(com.torvira.baarnet.AppResources.IdRes.btn_confirm, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public WorkerCountDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    public WorkerCountDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[4]
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after the views are stored, so the first rebind request comes from a fully
        // built binding.
        invalidateAll();
    }

    private static final long INVALIDATE = -1L;

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 1 in every call. Since nothing else sets bits here, hasPendingBindings
                // stays true until executeBindings writes 0.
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
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public  long mDirtyFlags = INVALIDATE;
}
