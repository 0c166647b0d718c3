/*
 * Concrete binding for an address item layout that has no includes and no observed fields.
 * mapBindings fills a six-slot array from the view tree. Slot 0 is the root card, kept in this
 * class's own field. Slots 1 to 5 are id-matched views handed to the parent constructor.
 * dirtyFlags only records that a rebind is pending, and executing a rebind just clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.torvira.baarnet.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddressItemBindingImpl extends FavoriteAddressItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 5 are found by view id. Slot 0, the root, is found by its binding tag instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    /**
     * The root card is held here because the parent constructor takes only slots 1 to 5.
     */
    @NonNull
    public final MaterialCardView cardView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(AppResources.IdRes.root_view, 1);
        sViewsWithIds.put(AppResources.IdRes.iv_location, 2);
        sViewsWithIds.put(AppResources.IdRes.tv_title, 3);
        sViewsWithIds.put(AppResources.IdRes.tv_address, 4);
        sViewsWithIds.put(AppResources.IdRes.btn_delete, 5);
    }

    public AddressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The 6 is the slot count: the root plus five id-matched views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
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
        // With no observed fields, no change notification can trigger a rebind.
        return false;
    }

    public AddressItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots reach the parent as 5 (button), 2 (image), 1 (layout), 4 and 3 (text views). The 0
        // means no observed fields.
        super(bindingComponent, view, 0, (AppCompatButton) objArr[5], (ImageView) objArr[2], (RelativeLayout) objArr[1], (TextView) objArr[4], (TextView) objArr[3]);
        this.dirtyFlags = -1L;
        MaterialCardView materialCardView = (MaterialCardView) objArr[0];
        this.cardView = materialCardView;
        // Clears the binding tag mapBindings read, then setRootTag stores this binding on the root
        // view.
        materialCardView.setTag(null);
        setRootTag(view);
        // Sets the flag and schedules the first, empty, bind pass.
        invalidateAll();
    }
}
