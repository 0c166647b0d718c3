/*
 * Declares typed access to the activity_add_favorite_address layout and exposes its map_container
 * FrameLayout as mapContainer. Every static factory ends in one of two ViewDataBinding calls: bind
 * wraps a view that is already inflated, and inflateInternal inflates the layout first. The
 * variants without a component argument pass DataBindingUtil's default component.
 * AddFavoriteAddressBindingImpl looks up the view and fills the field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvira.baarnet.AppResources;

public abstract class AddFavoriteAddressBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout mapContainer;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. mapContainer must
     * already be found by the caller, because the field is final and marked non-null.
     */
    public AddFavoriteAddressBinding(Object obj, View view, int localFieldCount, FrameLayout mapContainer) {
        super(obj, view, localFieldCount);
        this.mapContainer = mapContainer;
    }

    public static AddFavoriteAddressBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddFavoriteAddressBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the layout id resolves to a binding of this type. If it resolves to
        // another type, a ClassCastException is thrown.
        return (AddFavoriteAddressBinding) ViewDataBinding.bind(obj, view, AppResources.LayoutRes.activity_add_favorite_address);
    }

    @NonNull
    public static AddFavoriteAddressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and attachToParent set to false, so the caller must add the
        // returned root view to a hierarchy itself.
        return inflateDetached(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddFavoriteAddressBinding inflateWithAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is attachToParent. When it is true, the root is added to viewGroup during inflation;
        // when it is false, viewGroup only supplies layout parameters.
        return inflateWithAttachAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddFavoriteAddressBinding inflateWithAttachAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (AddFavoriteAddressBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.activity_add_favorite_address, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static AddFavoriteAddressBinding inflateDetached(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (AddFavoriteAddressBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.activity_add_favorite_address, null, false, obj);
    }

}
