/*
 * Exposes four views of the service report screen and the static routes to a binding for that
 * layout. The views are a ConstraintLayout, the order list, the pull-to-refresh wrapper and the
 * empty-state text. The inflate overloads add the default component and, where one is missing, a
 * null unattached parent before calling inflateInternal. The bind overloads do the same for a view
 * already inflated from the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ServiceReportBinding extends ViewDataBinding {

    /**
     * This is not the tree root. The subclass fills it from slot 1, while slot 0, the tree root,
     * becomes refreshLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView ordersList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView emptyText;

    /**
     * Fields are assigned in parameter order, so a subclass must pass the views in exactly this
     * order.
     */
    public ServiceReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView ordersList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.TextView emptyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ordersList = ordersList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        
    }

    @NonNull
    public static ServiceReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ServiceReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ServiceReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the returned view unattached.
        return inflate(inflater, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ServiceReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id chooses the binding class, which is why the cast to this type holds.
        return (ServiceReportBinding)ViewDataBinding.inflateInternal(inflater,
                com.torvira.baarnet.AppResources.LayoutRes.fragment_service_report, root, attachToRoot, bindingComponent);
    }

    public static ServiceReportBinding bind(@NonNull View view) {
        // For a view already inflated from the report layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ServiceReportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ServiceReportBinding)bind(bindingComponent, view,
                com.torvira.baarnet.AppResources.LayoutRes.fragment_service_report);
    }
}
