/*
 * Declares typed access to the fragment_favorite_address layout: a list, a SwipeRefreshLayout, an
 * empty-state TextView, a RelativeLayout, an add-address Button, and the nested
 * DefaultToolbarBinding of an included toolbar layout. Static bind methods wrap a view that is
 * already inflated, and inflate methods build the layout through ViewDataBinding.inflateInternal.
 * Overloads without a component use DataBindingUtil's default component. The toolbar is held as a
 * binding object rather than a view, so its own fields are reached through defaultToolbar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvira.baarnet.AppResources;

public abstract class FavoriteAddressBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * A binding of its own, not a View. FavoriteAddressBindingImpl forwards lifecycle,
     * invalidation and binding passes to it.
     */
    @NonNull
    public final DefaultToolbarBinding defaultToolbar;

    @NonNull
    public final Button btnAddAddress;

    /**
     * Views arrive in the order Button, RelativeLayout, RecyclerView, SwipeRefreshLayout, toolbar
     * binding, TextView. This order is unlike the field order and must be kept by subclasses.
     */
    public FavoriteAddressBinding(Object object, View view, int localFieldCount, Button button,
                                  RelativeLayout relativeLayout,
                                  RecyclerView recyclerView,
                                  SwipeRefreshLayout swipeRefreshLayout,
                                  DefaultToolbarBinding viewDefaultToolbarBinding, TextView textView) {
        super(object, view, localFieldCount);
        btnAddAddress = button;
        rootView = relativeLayout;
        this.recyclerView = recyclerView;
        swipeRefresh = swipeRefreshLayout;
        defaultToolbar = viewDefaultToolbarBinding;
        emptyView = textView;
    }

    public static FavoriteAddressBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FavoriteAddressBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the layout id resolves to a FavoriteAddressBinding. Otherwise a
        // ClassCastException is thrown.
        return (FavoriteAddressBinding) ViewDataBinding.bind(obj, view, AppResources.LayoutRes.fragment_favorite_address);
    }

    @NonNull
    public static FavoriteAddressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached, with a null parent and attachToParent false.
        return inflateDetached(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteAddressBinding inflateWithAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is attachToParent. When it is true, the root is added to viewGroup during inflation.
        return inflateWithAttachAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FavoriteAddressBinding inflateWithAttachAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FavoriteAddressBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.fragment_favorite_address, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static FavoriteAddressBinding inflateDetached(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Always uses a null parent and false, and forwards obj as the component.
        return (FavoriteAddressBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.fragment_favorite_address, null, false, obj);
    }

}
