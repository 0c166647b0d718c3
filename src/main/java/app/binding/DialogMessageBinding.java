/*
 * Holds the title and body text views and the confirm and cancel buttons of the
 * fragment_dialog_message layout, and gives static ways to get a binding for it. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and each bind overload ends in
 * ViewDataBinding.bind, both with that layout. The overloads with no component argument pass
 * DataBindingUtil.getDefaultComponent(). The returned object is cast to this type, which holds
 * when the layout's binding is a subclass of it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvira.baarnet.AppResources.LayoutRes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogMessageBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnCancel;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnConfirm;
    @NonNull
    public final TextView tvBody;
    @NonNull
    public final TextView tvTitle;
    /**
     * Subclasses supply views already found in the layout; the fields are final and set only here,
     * so each refers to the same view for the binding's lifetime.
     */
    public DialogMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnCancel
        , com.google.android.material.button.MaterialButton btnConfirm
        , TextView tvBody
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvBody = tvBody;
        this.tvTitle = tvTitle;
    }
    //static methods
    // inflate
    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; the view is added to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogMessageBinding inflate(
        @NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object dummy
        ) {
        return (DialogMessageBinding) ViewDataBinding.inflateInternal(inflater
            , LayoutRes.fragment_dialog_message, root, attachToRoot, dummy);
    }
    @Deprecated
    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dummy) {
        return (DialogMessageBinding) ViewDataBinding.inflateInternal(inflater
            , LayoutRes.fragment_dialog_message, null, false, dummy);
    }
    public static DialogMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogMessageBinding bind(@NonNull View view, @Nullable Object dummy) {
        // Gets the binding for a view already inflated from this layout instead of inflating a new
        // one.
        return (DialogMessageBinding) ViewDataBinding.bind(dummy, view, LayoutRes.fragment_dialog_message);
    }
}
