/*
 * Typed access to fragment_vehicle_type: an action button, a close button, the vehicle type
 * RecyclerView, a title text and an embedded toolbar exposed as its own DefaultToolbarBinding. The
 * bind and inflate overloads without a component fetch DataBindingUtil's default component. They
 * forward to deprecated overloads that hand the layout id to ViewDataBinding and cast the result.
 * A concrete subclass supplies all five members through the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torvira.baarnet.R;

public abstract class VehicleTypeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final RecyclerView vehicleTypeList;
    /**
     * Holds a nested binding rather than a View; the toolbar's views are reached as
     * toolbar.backButton and toolbar.titleText, which is a separate field from this class's
     * titleText.
     */
    @NonNull
    public final DefaultToolbarBinding toolbar;
    @NonNull
    public final TextView titleText;

    public static VehicleTypeBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VehicleTypeBinding bind(@NonNull View root, @Nullable Object component) {
        // Works only on a root inflated from fragment_vehicle_type, since the layout id selects
        // the binding class.
        return (VehicleTypeBinding) ViewDataBinding.bind(component, root, R.layout.fragment_vehicle_type);
    }

    @NonNull
    public static VehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VehicleTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VehicleTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot false returns the view detached, using root just for layout parameters;
        // true adds it to root.
        return (VehicleTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vehicle_type, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VehicleTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so no parent layout parameters are applied.
        return (VehicleTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vehicle_type, null, false, component);
    }

    /**
     * toolbar must be a binding already built over the toolbar part of this layout, not a raw
     * view.
     */
    public VehicleTypeBinding(Object component, View root, int localFieldCount, AppCompatButton actionButton, ImageButton closeButton, RecyclerView vehicleTypeList, DefaultToolbarBinding toolbar, TextView titleText) {
        super(component, root, localFieldCount);
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.vehicleTypeList = vehicleTypeList;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
