/*
 * Typed holder for the four named views of the layout_item_notificatin layout: a RelativeLayout
 * and three TextViews. Static factories inflate that layout or bind an existing one. Each factory
 * ends in ViewDataBinding with that layout id, and the result is cast to this type, so the id must
 * resolve to a subclass of it. The constructor only stores the views it is given, so each field is
 * exactly what the subclass passes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutItemNotificationBinding extends ViewDataBinding {

    // static
    @NonNull
    public static LayoutItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the item root gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // In a list adapter, passing the parent with attachToRoot false gives the item root that
        // parent's layout params without adding it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails with ClassCastException if layout_item_notificatin resolves to an
        // unrelated binding type.
        return (LayoutItemNotificationBinding) ViewDataBinding.inflateInternal(inflater, com.torvira.baarnet.AppResources.LayoutRes.layout_item_notificatin, root, attachToRoot, component);
    }    @Deprecated
    @NonNull
    public static LayoutItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutItemNotificationBinding) ViewDataBinding.inflateInternal(inflater, com.torvira.baarnet.AppResources.LayoutRes.layout_item_notificatin, null, false, component);
    }

    public static LayoutItemNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of a layout_item_notificatin inflation so the four views can
        // be found by id.
        return (LayoutItemNotificationBinding) ViewDataBinding.bind(component, view, com.torvira.baarnet.AppResources.LayoutRes.layout_item_notificatin);
    }




    // fields
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    // methods
    public LayoutItemNotificationBinding(Object obj, View view, int localFieldCount
            , RelativeLayout rlRoot
            , TextView tvMessage
            , TextView tvTime
            , TextView tvTitle
    ) {
        // Each view is stored once in a final field and is never changed after construction.
        super(obj, view, localFieldCount);
        this.rlRoot = rlRoot;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

}
