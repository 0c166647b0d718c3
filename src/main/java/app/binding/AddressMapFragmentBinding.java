/*
 * Holds typed references to the views of the address-map fragment layout, and offers static entry
 * points that either inflate that layout or attach to a view that is already inflated. Each
 * overload without a component argument forwards to its deprecated twin, passing DataBindingUtil's
 * default component. That twin calls ViewDataBinding with the fragment_address_map layout id. The
 * constructor only stores the views it is handed, so a subclass must look them up and pass them
 * in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.belrotro.mapsdk.MapView;

import com.torvira.baarnet.AppResources;

public abstract class AddressMapFragmentBinding extends ViewDataBinding {

  @NonNull

  public final Button btnConfirm;

  @NonNull

  public final DefaultToolbarBinding includedToolbar;

  @NonNull

  public final ImageView ivCurrentLocation;

  @NonNull

  public final ImageView ivFavoriteAddress;

  @NonNull

  public final ImageView ivMarker;

  @NonNull

  public final ImageView ivSearch;

  @NonNull

  public final MapView mapView;

  @NonNull

  public final TextView tvAddress;

  /**
   * Views arrive by position, and the toolbar comes after mapView here, unlike the field order.
   * Any subclass call must keep this exact sequence, or a view lands in the wrong field.
   */
  public AddressMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ImageView ivCurrentLocation, ImageView ivFavoriteAddress,
      ImageView ivMarker, ImageView ivSearch, MapView mapView, DefaultToolbarBinding includedToolbar,
      TextView tvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivCurrentLocation = ivCurrentLocation;
    this.ivFavoriteAddress = ivFavoriteAddress;
    this.ivMarker = ivMarker;
    this.ivSearch = ivSearch;
    this.mapView = mapView;
    this.includedToolbar = includedToolbar;
    this.tvAddress = tvAddress;
  }

  @NonNull
  public static AddressMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddressMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. The cast holds because this layout id maps to
    // this binding type.
    return (AddressMapFragmentBinding)ViewDataBinding.inflateInternal(inflater,
        AppResources.LayoutRes.fragment_address_map, null, false, component);
  }

  @NonNull
  public static AddressMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddressMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AddressMapFragmentBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.fragment_address_map, root, attachToRoot, component);
  }

  public static AddressMapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressMapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddressMapFragmentBinding)bind(component, view, AppResources.LayoutRes.fragment_address_map);
  }
}
