/*
 * Gives typed access to a layout made of an included toolbar, a title, a RecyclerView, an image
 * button and a confirm button. It also has static ways to inflate or bind that layout. Both
 * overload chains end in a library call carrying this layout's id, whose result is cast to this
 * abstract type. FragmentPackageTypeBindingImpl fills the fields and links the toolbar binding as
 * a child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class FragmentPackageTypeBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton btnConfirm;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton btnScrollToBottom;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPackageType;
    /**
     * A nested binding, not a view; FragmentPackageTypeBindingImpl registers it as contained, so
     * invalidation, pending checks and the lifecycle owner reach it.
     */
    @androidx.annotation.NonNull
    public final app.binding.DefaultToolbarBinding toolbarInclude;
    @androidx.annotation.NonNull
    public final TextView tvTitle;


    /**
     * FragmentPackageTypeBindingImpl passes 1 here, the one local field it uses to watch the
     * toolbar binding.
     */
    public FragmentPackageTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnConfirm, android.widget.ImageButton btnScrollToBottom
        , androidx.recyclerview.widget.RecyclerView rvPackageType, app.binding.DefaultToolbarBinding toolbarInclude
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnScrollToBottom = btnScrollToBottom;
        this.rvPackageType = rvPackageType;
        this.toolbarInclude = toolbarInclude;
        this.tvTitle = tvTitle;
    }

    @androidx.annotation.NonNull
    public static FragmentPackageTypeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Adds the default component; the chosen overload passes no parent, so nothing is
        // attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static FragmentPackageTypeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Pass the parent with attachToRoot false when another component, such as a fragment
        // manager, adds the view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

   @Deprecated
    @androidx.annotation.NonNull
    public static FragmentPackageTypeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // Only this layout id differs from the other bindings' inflate calls; the cast holds
        // because the library creates the class registered for it.
        return (FragmentPackageTypeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvira.baarnet.AppResources.LayoutRes.fragment_package_type, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentPackageTypeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragmentPackageTypeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvira.baarnet.AppResources.LayoutRes.fragment_package_type, null, false, bindingComponent);
    }
    public static FragmentPackageTypeBinding bind(@androidx.annotation.NonNull View view) {
        // For a view already inflated from this layout, typically a fragment's root view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPackageTypeBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragmentPackageTypeBinding)bind(bindingComponent, view, com.torvira.baarnet.AppResources.LayoutRes.fragment_package_type);
    }

}
