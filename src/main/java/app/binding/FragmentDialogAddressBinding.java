/*
 * Holds the ten named views of the fragment_dialog_address layout: five text inputs and labels, an
 * image, a row container and a confirm button. It also offers static factories that inflate that
 * layout or bind an existing one. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, and the result is cast to this type. The concrete
 * instance is a subclass such as FragmentDialogAddressBindingImpl, whose constructor fills these
 * fields from its slot array.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentDialogAddressBinding extends ViewDataBinding {

    // static
    @NonNull
    public static FragmentDialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component, so the returned root carries no
        // layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass the parent with attachToRoot false to get its layout params without adding the
        // view; pass true to also attach it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is null, attachToRoot has no effect and the view is returned unattached.
        return (FragmentDialogAddressBinding) ViewDataBinding.inflateInternal(inflater, com.torvira.baarnet.AppResources.LayoutRes.fragment_dialog_address, root, attachToRoot, component);
    }    @Deprecated
    @NonNull
    public static FragmentDialogAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent, so the root is never attached
        // anywhere.
        return (FragmentDialogAddressBinding) ViewDataBinding.inflateInternal(inflater, com.torvira.baarnet.AppResources.LayoutRes.fragment_dialog_address, null, false, component);
    }

    /**
     * The view should be the root of a fragment_dialog_address inflation so its views can be
     * located by id.
     */
    public static FragmentDialogAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails with ClassCastException if the layout id resolves to a binding that is
        // not a subclass of this type.
        return (FragmentDialogAddressBinding) ViewDataBinding.bind(component, view, com.torvira.baarnet.AppResources.LayoutRes.fragment_dialog_address);
    }




    // fields
    @NonNull
    public final AppCompatButton btnConfirm;
    @NonNull
    public final EditText etAdditionalAddress;
    @NonNull
    public final EditText etAddressTitle;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llFavoriteAddress;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvFavoriteAddress;
    @NonNull
    public final TextView tvTitle;

    // methods
    public FragmentDialogAddressBinding(Object obj, View view, int localFieldCount
            , AppCompatButton btnConfirm
            , EditText etAdditionalAddress
            , EditText etAddressTitle
            , EditText etMobile
            , EditText etName
            , ImageView ivClose
            , LinearLayout llFavoriteAddress
            , TextView tvAddress
            , TextView tvFavoriteAddress
            , TextView tvTitle
    ) {
        // The base class receives the root view and localFieldCount before the ten views are
        // stored; the fields are final, so they stay fixed for the life of the binding.
        super(obj, view, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etAdditionalAddress = etAdditionalAddress;
        this.etAddressTitle = etAddressTitle;
        this.etMobile = etMobile;
        this.etName = etName;
        this.ivClose = ivClose;
        this.llFavoriteAddress = llFavoriteAddress;
        this.tvAddress = tvAddress;
        this.tvFavoriteAddress = tvFavoriteAddress;
        this.tvTitle = tvTitle;
    }

}
