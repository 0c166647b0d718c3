/*
 * Abstract base binding for the order-tracking map layout; it keeps the MapView in a final field
 * for its subclass. The inflate and bind overloads all name fragment_order_tracking_map. The
 * public overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, which call ViewDataBinding and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvira.baarnet.AppResources;

import org.belrotro.mapsdk.MapView;

/**
 * Binding for the order tracking map layout; it exposes the map view.
 */
public abstract class OrderTrackingMapBinding extends ViewDataBinding {

  @NonNull
  public final MapView mapView;

  /**
   * _localFieldCount goes to ViewDataBinding; the implementation passes 0 because it observes no
   * fields.
   */
  public OrderTrackingMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }

  @NonNull
  public static OrderTrackingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderTrackingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the caller places the returned root itself.
    return (OrderTrackingMapBinding)ViewDataBinding.inflateInternal(inflater,
        AppResources.LayoutRes.fragment_order_tracking_map, null, false, component);
  }

  @NonNull
  public static OrderTrackingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderTrackingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OrderTrackingMapBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.fragment_order_tracking_map, root, attachToRoot, component);
  }

  public static OrderTrackingMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderTrackingMapBinding bind(@NonNull View view, @Nullable Object component) {
    // These three arguments match ViewDataBinding's static bind, not the two-argument overloads of
    // this class, so the call does not recurse.
    return (OrderTrackingMapBinding)bind(component, view, AppResources.LayoutRes.fragment_order_tracking_map);
  }
}
