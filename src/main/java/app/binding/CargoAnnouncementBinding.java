/*
 * Declares typed access to the fragment_cargo_announcement layout: a RecyclerView list, a
 * SwipeRefreshLayout, an empty-state TextView and a ConstraintLayout. The static bind methods wrap
 * a view that is already inflated, and the inflate methods build the layout through
 * ViewDataBinding.inflateInternal. Overloads without a component argument supply DataBindingUtil's
 * default component. The shape matches the archive-orders binding, with only the layout resource
 * changed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvira.baarnet.AppResources;

public abstract class CargoAnnouncementBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Views arrive in the order ConstraintLayout, RecyclerView, SwipeRefreshLayout, TextView. A
     * subclass must pass them in this order, even though the fields are declared in another order.
     */
    public CargoAnnouncementBinding(Object object, View view, int localFieldCount, ConstraintLayout constraintLayout,
                                    RecyclerView recyclerView,
                                    SwipeRefreshLayout swipeRefreshLayout,
                                    TextView textView) {
        super(object, view, localFieldCount);
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.emptyView = textView;
    }

    public static CargoAnnouncementBinding bind(@NonNull View view) {
        // Uses the default component. The view passed in must be the root of this layout for the
        // cast in bindWithComponent to succeed.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CargoAnnouncementBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // Casts whatever binding the layout id resolves to. A layout mapped to another binding
        // type throws a ClassCastException.
        return (CargoAnnouncementBinding) ViewDataBinding.bind(obj, view, AppResources.LayoutRes.fragment_cargo_announcement);
    }

    @NonNull
    public static CargoAnnouncementBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Detached inflation: null parent and attachToParent false, so the caller adds the root
        // view itself.
        return inflateDetached(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CargoAnnouncementBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is attachToParent. When it is true, the inflated root is added to viewGroup at once.
        return inflateWithAttachAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CargoAnnouncementBinding inflateWithAttachAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (CargoAnnouncementBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.fragment_cargo_announcement, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static CargoAnnouncementBinding inflateDetached(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Always inflates without a parent, so the root gets no parent layout parameters at this
        // point.
        return (CargoAnnouncementBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.fragment_cargo_announcement, null, false, obj);
    }
}
