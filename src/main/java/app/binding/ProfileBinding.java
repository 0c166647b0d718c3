/*
 * Holds the views of the fragment_profile layout: a profile image, name and mobile text views,
 * full-name and mobile inputs, and update and exit buttons. Static inflate overloads reach
 * ViewDataBinding.inflateInternal and bind overloads reach ViewDataBinding.bind with that layout,
 * using DataBindingUtil.getDefaultComponent() when no component is given, and both cast the result
 * to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvira.baarnet.AppResources.LayoutRes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ProfileBinding extends ViewDataBinding {
    /**
     * The two buttons have different types: btnExit is an AppCompatButton and btnUpdate a plain
     * Button.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnExit;
    @NonNull
    public final Button btnUpdate;
    /**
     * EditText inputs, held apart from the TextView fields tvName and tvMobile.
     */
    @NonNull
    public final EditText etFullName;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final ImageView ivProfile;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvName;
    /**
     * Views are passed positionally and several share a type, so a subclass must keep this order
     * or it binds the wrong view.
     */
    public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnExit
        , Button btnUpdate
        , EditText etFullName
        , EditText etMobile
        , ImageView ivProfile
        , TextView tvMobile
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExit = btnExit;
        this.btnUpdate = btnUpdate;
        this.etFullName = etFullName;
        this.etMobile = etMobile;
        this.ivProfile = ivProfile;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
    }
    //static methods
    // inflate
    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; the view is attached to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfileBinding inflate(
        @NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object dummy
        ) {
        return (ProfileBinding) ViewDataBinding.inflateInternal(inflater
            , LayoutRes.fragment_profile, root, attachToRoot, dummy);
    }
    @Deprecated
    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dummy) {
        return (ProfileBinding) ViewDataBinding.inflateInternal(inflater
            , LayoutRes.fragment_profile, null, false, dummy);
    }
    public static ProfileBinding bind(@NonNull View view) {
        // Gets the binding for a view already inflated from fragment_profile, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileBinding bind(@NonNull View view, @Nullable Object dummy) {
        return (ProfileBinding) ViewDataBinding.bind(dummy, view, LayoutRes.fragment_profile);
    }
}
