/*
 * Concrete binding for the gift code layout, which has no includes and no observed fields.
 * mapBindings fills eight slots. The root is slot 0, kept in this class's own field, and slots 1
 * to 7 are found by id and handed to the parent constructor in its parameter order. dirtyFlags
 * only records that a rebind is pending, and executing one just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.torvira.baarnet.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GiftCodeBindingImpl extends GiftCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids map to slots 1 to 7. Slot 0 is the root, found by its binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    /**
     * The root is held here because the parent constructor receives only slots 1 to 7.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(AppResources.IdRes.ll_apply_code, 1);
        sViewsWithIds.put(AppResources.IdRes.et_code, 2);
        sViewsWithIds.put(AppResources.IdRes.apply_discount_code, 3);
        sViewsWithIds.put(AppResources.IdRes.root_view, 4);
        sViewsWithIds.put(AppResources.IdRes.tv_empty, 5);
        sViewsWithIds.put(AppResources.IdRes.progressbar, 6);
        sViewsWithIds.put(AppResources.IdRes.rv_gift_codes, 7);
    }

    public GiftCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The 8 is the slot count: the root plus seven id-matched views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until executeBindings runs.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields exist, so change notifications never request a rebind.
        return false;
    }

    public GiftCodeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots reach the parent as 3 (button), 2 (edit text), 1 (linear layout), 6 (spinner
        // view), 4 (relative layout), 7 (list) and 5 (text). The 0 means no observed fields.
        super(bindingComponent, view, 0, (AppCompatButton) objArr[3], (AppCompatEditText) objArr[2], (LinearLayout) objArr[1], (SpinKitView) objArr[6], (RelativeLayout) objArr[4], (RecyclerView) objArr[7], (TextView) objArr[5]);
        this.dirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        // Clears the root tag that mapBindings read, before setRootTag stores this binding on the
        // view.
        relativeLayout.setTag(null);
        setRootTag(view);
        // Schedules the first, empty, bind pass.
        invalidateAll();
    }
}
