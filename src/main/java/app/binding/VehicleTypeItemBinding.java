/*
 * Declares the radio button and two text views of a selectable list row, and the static ways to
 * build a binding for that row. Inflation and binding both go to the library with the row's layout
 * id. The shorter overloads supply the default binding component, and the one-argument inflate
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

public abstract class VehicleTypeItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radioButton;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Views arrive already cast by a subclass, in the order radio button, description, title.
     */
    public VehicleTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatRadioButton radioButton
        , android.widget.TextView descriptionText
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        
    }

    @NonNull
    public static VehicleTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row gets no layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VehicleTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the row takes its layout params from the parent
        // but is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VehicleTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return inflate(inflater, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static VehicleTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id passed here decides which binding class is built, which is why the cast to
        // this type holds.
        return (VehicleTypeItemBinding)ViewDataBinding.inflateInternal(inflater,
                com.torvira.baarnet.AppResources.LayoutRes.layout_item_type_of_vehicle_or_package, root, attachToRoot, bindingComponent);
    }

    public static VehicleTypeItemBinding bind(@NonNull View view) {
        // For a row view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VehicleTypeItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (VehicleTypeItemBinding)bind(bindingComponent, view,
                com.torvira.baarnet.AppResources.LayoutRes.layout_item_type_of_vehicle_or_package);
    }
}
