/*
 * Gives typed access to the five named views of the activity_login layout. Static factories either
 * inflate that layout or wrap a view that is already inflated, and the constructor keeps each view
 * in a final field. The two- and three-argument factories pass DataBindingUtil's default
 * component, which is null unless one was set. Every path ends in ViewDataBinding, which picks the
 * concrete binding from the layout id, and the result is then cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    // static
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with no parent, so the inflated root gets no layout
        // params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root, the inflated root takes that parent's layout params; attachToRoot
        // true also adds it to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if activity_login maps to a subclass of this type; otherwise it
        // fails here with ClassCastException.
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, com.torvira.baarnet.AppResources.LayoutRes.activity_login, root, attachToRoot, component);
    }    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, com.torvira.baarnet.AppResources.LayoutRes.activity_login, null, false, component);
    }

    /**
     * The view should be the root of an activity_login inflation so the named views can be found
     * by id.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding) ViewDataBinding.bind(component, view, com.torvira.baarnet.AppResources.LayoutRes.activity_login);
    }




    // fields
    @NonNull
    public final AppCompatButton btnLogin;
    @NonNull
    public final AppCompatEditText etPassword;
    @NonNull
    public final AppCompatImageView ivLogo;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvTitle;

    // methods
    public ActivityLoginBinding(Object obj, View view, int localFieldCount
            , AppCompatButton btnLogin
            , AppCompatEditText etPassword
            , AppCompatImageView ivLogo
            , LinearLayout llContainer
            , TextView tvTitle
    ) {
        // localFieldCount is the number of observed fields the base class tracks for this binding;
        // each view below is stored once and never reassigned.
        super(obj, view, localFieldCount);
        this.btnLogin = btnLogin;
        this.etPassword = etPassword;
        this.ivLogo = ivLogo;
        this.llContainer = llContainer;
        this.tvTitle = tvTitle;
    }

}
