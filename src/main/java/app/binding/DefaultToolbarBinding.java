/*
 * Gives typed access to the back button and title of the view_default_toolbar layout. Each bind or
 * inflate overload without a component argument fetches DataBindingUtil's default component. It
 * then forwards to the deprecated overload that takes one, which hands the layout id to
 * ViewDataBinding and casts the result to this type. A concrete subclass supplies the two views
 * through the constructor, and they are never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvira.baarnet.R;

public abstract class DefaultToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;

    public static DefaultToolbarBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DefaultToolbarBinding bind(@NonNull View root, @Nullable Object component) {
        // The layout id is what selects the binding class, so root has to be the top view of an
        // inflated view_default_toolbar for this cast to hold.
        return (DefaultToolbarBinding) ViewDataBinding.bind(component, root, R.layout.view_default_toolbar);
    }

    @NonNull
    public static DefaultToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DefaultToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DefaultToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is
        // returned detached; with true it is added to root.
        return (DefaultToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_default_toolbar, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DefaultToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view carries no parent layout parameters until it is
        // added somewhere.
        return (DefaultToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_default_toolbar, null, false, component);
    }

    /**
     * The views arrive already found in the inflated tree; localFieldCount sizes the base class's
     * table of observed fields.
     */
    public DefaultToolbarBinding(Object component, View root, int localFieldCount, ImageView backButton, TextView titleText) {
        super(component, root, localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
    }
}
