/*
 * Typed holder for the views of the activity_signup layout. These are the logo, title, name, phone
 * and code inputs, province spinner, terms checkbox and terms text, register button, and the login
 * row with its text. Every bind and inflate overload that omits a component takes
 * DataBindingUtil's default one. It delegates to a deprecated overload, which passes the layout id
 * to ViewDataBinding and casts the result. A concrete subclass finds the eleven views and passes
 * them to the constructor, where each is stored once in a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torvira.baarnet.R;

public abstract class SignupActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton registerButton;
    @NonNull
    public final AppCompatCheckBox termsCheckBox;
    @NonNull
    public final AppCompatEditText codeEdit;
    @NonNull
    public final AppCompatEditText fullNameEdit;
    @NonNull
    public final AppCompatEditText phoneEdit;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final LinearLayout loginLayout;
    @NonNull
    public final AppCompatSpinner provinceSpinner;
    @NonNull
    public final TextView loginText;
    @NonNull
    public final TextView termsText;
    @NonNull
    public final TextView titleText;

    public static SignupActivityBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SignupActivityBinding bind(@NonNull View root, @Nullable Object component) {
        // Works only on a root inflated from activity_signup; the layout id decides which binding
        // class wraps it.
        return (SignupActivityBinding) ViewDataBinding.bind(component, root, R.layout.activity_signup);
    }

    @NonNull
    public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; false returns it detached and uses
        // root only for layout parameters.
        return (SignupActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned tree has no parent layout parameters.
        return (SignupActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_signup, null, false, component);
    }

    /**
     * Views of the same type sit side by side in name order, such as codeEdit, fullNameEdit and
     * phoneEdit, or loginText, termsText and titleText. Because of that, swapping two of them
     * would still compile and send each view to the wrong field. Match every argument to its named
     * slot, not to its place in the layout.
     */
    public SignupActivityBinding(Object component, View root, int localFieldCount, AppCompatButton registerButton, AppCompatCheckBox termsCheckBox, AppCompatEditText codeEdit, AppCompatEditText fullNameEdit, AppCompatEditText phoneEdit, AppCompatImageView logoImage, LinearLayout loginLayout, AppCompatSpinner provinceSpinner, TextView loginText, TextView termsText, TextView titleText) {
        super(component, root, localFieldCount);
        this.registerButton = registerButton;
        this.termsCheckBox = termsCheckBox;
        this.codeEdit = codeEdit;
        this.fullNameEdit = fullNameEdit;
        this.phoneEdit = phoneEdit;
        this.logoImage = logoImage;
        this.loginLayout = loginLayout;
        this.provinceSpinner = provinceSpinner;
        this.loginText = loginText;
        this.termsText = termsText;
        this.titleText = titleText;
    }
}
