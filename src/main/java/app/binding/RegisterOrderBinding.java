/*
 * Holds the single container view of the register-order screen and the static ways to obtain it. A
 * binding comes either from inflating that screen's layout or from binding a view already inflated
 * from it. The shorter overloads add the default binding component, and the one-argument inflate
 * also adds a null parent without attaching.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RegisterOrderBinding extends ViewDataBinding {

    /**
     * Final and set once by the constructor from the view the subclass passes in.
     */
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    public RegisterOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fragmentContainer
        ) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        
    }

    @NonNull
    public static RegisterOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RegisterOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and attachToRoot is false, so the caller must add the returned root
        // view itself.
        return inflate(inflater, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static RegisterOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the library picks the binding class from the layout id passed
        // here.
        return (RegisterOrderBinding)ViewDataBinding.inflateInternal(inflater,
                com.torvira.baarnet.AppResources.LayoutRes.activity_register_order, root, attachToRoot, bindingComponent);
    }

    public static RegisterOrderBinding bind(@NonNull View view) {
        // For a view already inflated from the register-order layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RegisterOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RegisterOrderBinding)bind(bindingComponent, view,
                com.torvira.baarnet.AppResources.LayoutRes.activity_register_order);
    }
}
