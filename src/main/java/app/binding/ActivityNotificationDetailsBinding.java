/*
 * Holds typed references to a screen layout's included toolbar binding and three text views, and
 * offers static ways to either inflate that layout or attach to a view that is already inflated.
 * Every public entry point ends in one of two library calls: inflateInternal for new views, or the
 * inherited bind for existing ones. Both calls use the same layout id, and the result is cast to
 * this abstract type. The fields are final and set once by a subclass constructor, so callers read
 * views through them instead of searching by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class ActivityNotificationDetailsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Binding of the included toolbar layout rather than a plain view; the toolbar's own views are
     * reached through it.
     */
    @androidx.annotation.NonNull
    public final app.binding.DefaultToolbarBinding toolbarInclude;
    @androidx.annotation.NonNull
    public final TextView tvNotificationTitle;
    @androidx.annotation.NonNull
    public final TextView tvNotificationMessage;
    @androidx.annotation.NonNull
    public final TextView tvNotificationDate;


    /**
     * A concrete subclass calls this after locating each view, and the arguments are stored
     * unchanged in the matching final fields.
     */
    public ActivityNotificationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.binding.DefaultToolbarBinding toolbarInclude, TextView tvNotificationTitle,
        TextView tvNotificationMessage, TextView tvNotificationDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.tvNotificationTitle = tvNotificationTitle;
        this.tvNotificationMessage = tvNotificationMessage;
        this.tvNotificationDate = tvNotificationDate;
    }

    @androidx.annotation.NonNull
    public static ActivityNotificationDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Adds the default binding component and forwards; the chosen overload passes no parent,
        // so the view comes back detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static ActivityNotificationDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

   @Deprecated
    @androidx.annotation.NonNull
    public static ActivityNotificationDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The layout id is the only layout-specific value; with a null root, LayoutInflater
        // ignores attachToRoot.
        return (ActivityNotificationDetailsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvira.baarnet.AppResources.LayoutRes.activity_notification_details, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityNotificationDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (ActivityNotificationDetailsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvira.baarnet.AppResources.LayoutRes.activity_notification_details, null, false, bindingComponent);
    }
    public static ActivityNotificationDetailsBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNotificationDetailsBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The view must be the root of this layout; the layout id lets the library return the
        // binding for that view.
        return (ActivityNotificationDetailsBinding)bind(bindingComponent, view, com.torvira.baarnet.AppResources.LayoutRes.activity_notification_details);
    }

}
