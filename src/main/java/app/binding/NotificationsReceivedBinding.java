/*
 * Typed holder for the fragment_notifications_received layout: a SwipeRefreshLayout, a
 * ConstraintLayout, a RecyclerView and a TextView. Static factories inflate or bind that layout
 * through ViewDataBinding and cast the result to this type. NotificationsReceivedBindingImpl
 * supplies the views from its slot array. There, the SwipeRefreshLayout is the inflated root in
 * slot 0, and the ConstraintLayout with id root_view sits in slot 1.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class NotificationsReceivedBinding extends ViewDataBinding {

    // static
    @NonNull
    public static NotificationsReceivedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component, so no layout params come from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationsReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false gives the root that parent's layout params
        // without adding it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotificationsReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if fragment_notifications_received maps to a subclass of this
        // type.
        return (NotificationsReceivedBinding) ViewDataBinding.inflateInternal(inflater, com.torvira.baarnet.AppResources.LayoutRes.fragment_notifications_received, root, attachToRoot, component);
    }    @Deprecated
    @NonNull
    public static NotificationsReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (NotificationsReceivedBinding) ViewDataBinding.inflateInternal(inflater, com.torvira.baarnet.AppResources.LayoutRes.fragment_notifications_received, null, false, component);
    }

    public static NotificationsReceivedBinding bind(@NonNull View view) {
        // The view should be the SwipeRefreshLayout root of this layout so the other views can be
        // found by id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationsReceivedBinding bind(@NonNull View view, @Nullable Object component) {
        return (NotificationsReceivedBinding) ViewDataBinding.bind(component, view, com.torvira.baarnet.AppResources.LayoutRes.fragment_notifications_received);
    }




    // fields
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvOrders;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView tvEmpty;

    // methods
    public NotificationsReceivedBinding(Object obj, View view, int localFieldCount
            , ConstraintLayout clRoot
            , RecyclerView rvOrders
            , SwipeRefreshLayout swipeRefresh
            , TextView tvEmpty
    ) {
        // The clRoot argument is stored in the field rootView. In NotificationsReceivedBindingImpl
        // that argument is the ConstraintLayout from slot 1, not the SwipeRefreshLayout that
        // getRoot() returns.
        super(obj, view, localFieldCount);
        this.rootView = clRoot;
        this.rvOrders = rvOrders;
        this.swipeRefresh = swipeRefresh;
        this.tvEmpty = tvEmpty;
    }

}
