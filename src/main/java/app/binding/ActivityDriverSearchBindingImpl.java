/*
 * Concrete binding for the driver search layout, whose only observed field is the included toolbar
 * binding. mapBindings walks the inflated tree into a five-slot array whose indices match the
 * static tables, and the array constructor casts each slot into a parent field. In dirtyFlags, bit
 * 0 (value 1) marks a toolbar change and bit 1 (value 2) marks a full refresh. Lifecycle,
 * invalidation, pending checks and execution are all passed on to the toolbar, so the nested
 * layout stays in step with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.torvira.baarnet.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDriverSearchBindingImpl extends ActivityDriverSearchBinding {

    /**
     * The include table is keyed by parent slot: slot 0, the root, contains one include, placed at
     * slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * This table maps plain view ids to slots for views that are found by id rather than by a
     * binding tag. It covers slots 2 to 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * dirtyFlags is read and written only inside synchronized(this), because change notifications
     * and execution may come from different threads.
     */
    public long dirtyFlags;

    static {
        // The size 5 matches the slot count passed to mapBindings: the root, the toolbar and three
        // id-matched views.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        // The default toolbar layout is included under the root view at bindings index 1.
        includedLayouts.setIncludes(0, new String[]{"view_default_toolbar"}, new int[]{1}, new int[]{AppResources.LayoutRes.view_default_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(AppResources.IdRes.iv_gift, 2);
        sViewsWithIds.put(AppResources.IdRes.tv_empty, 3);
        sViewsWithIds.put(AppResources.IdRes.btn_cancel, 4);
    }

    /**
     * This is the entry point used for this layout. It resolves all five slots from the view tree,
     * then delegates to the array constructor below.
     */
    public ActivityDriverSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Giving the same owner to the toolbar lets its rebinds follow this screen's lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first, under the lock. The toolbar is queried outside the
            // lock, so a pending toolbar rebind also counts as pending here.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 sets the full-refresh bit and clears the toolbar-change bit.
            // requestRebind then schedules executeBindings rather than running it now.
            this.dirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared first. Then only the toolbar's pending bindings are executed,
            // because this class applies no expressions of its own.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field id 0 is the toolbar binding, the single observed field declared by the count
        // of 1 in the constructor. Any other id is ignored.
        if (i != 0) {
            return false;
        }
        return onChangeToolbar((DefaultToolbarBinding) obj, i2);
    }

    /**
     * Only property id 0 sets bit 0 and returns true, and that return value makes ViewDataBinding
     * request a rebind. Every other property id is ignored.
     */
    public final boolean onChangeToolbar(DefaultToolbarBinding defaultToolbarBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public ActivityDriverSearchBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot order: 0 is the root layout, 1 the toolbar binding, 2 the gift animation, 3 the
        // empty text and 4 the button. The 1 is the observed field count.
        super(bindingComponent, view, 1, (AppCompatButton) objArr[4], (LottieAnimationView) objArr[2], (RelativeLayout) objArr[0], (DefaultToolbarBinding) objArr[1], (TextView) objArr[3]);
        // All bits are set until invalidateAll below narrows them to 2.
        this.dirtyFlags = -1L;
        // This clears the binding tag that mapBindings read from the root, so the view's tag is
        // free for other use.
        this.rootLayout.setTag(null);
        // Links the toolbar binding to this one as its parent.
        setContainedBinding(this.toolbarBinding);
        // Stores this binding on the root view, so a later bind call on the same view returns this
        // instance instead of mapping again.
        setRootTag(view);
        invalidateAll();
    }
}
