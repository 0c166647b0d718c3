/*
 * Declares typed handles for the current orders fragment layout: a content layout, a list, an
 * empty-state text and the refresh layout. Static methods resolve the fragment_current_orders
 * layout id through ViewDataBinding, either binding an existing root or inflating a new one. The
 * concrete subclass supplies the views to the constructor. The default-component methods forward
 * to their deprecated counterparts, which make the library call.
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

import com.torvira.baarnet.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentCurrentOrdersBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Parameters are not in field declaration order. The SwipeRefreshLayout comes third and the
     * TextView last, and each is assigned by position.
     */
    public FragmentCurrentOrdersBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView) {
        // The int is the observed local field count, passed to ViewDataBinding unchanged.
        super(obj, view, i);
        this.contentLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.emptyText = textView;
    }

    /**
     * Expects the root of an already inflated fragment_current_orders layout and returns the
     * binding for it.
     */
    public static FragmentCurrentOrdersBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCurrentOrdersBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (FragmentCurrentOrdersBinding) ViewDataBinding.bind(obj, view, AppResources.LayoutRes.fragment_current_orders);
    }

    @NonNull
    public static FragmentCurrentOrdersBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so root layout parameters from the XML are not applied.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload shares its name with the one-argument inflate but takes a parent. With z
     * false, the root gets layout parameters from viewGroup without being added to it.
     */
    @NonNull
    public static FragmentCurrentOrdersBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCurrentOrdersBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // obj is the component for binding adapters, and it may be null. The layout id tells
        // ViewDataBinding which layout to inflate.
        return (FragmentCurrentOrdersBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.fragment_current_orders, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentCurrentOrdersBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The parent is null and attach is false, matching the one-argument inflate.
        return (FragmentCurrentOrdersBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.fragment_current_orders, null, false, obj);
    }
}
