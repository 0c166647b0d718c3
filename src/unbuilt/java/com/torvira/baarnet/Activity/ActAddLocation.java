/*
 * Lets the user pick a location by moving a map under a fixed center marker, and shows the
 * reverse-geocoded address of the map center each time the camera stops. A search fragment and the
 * saved-addresses screen are other ways to choose a location. Choices from either one go through
 * savedAddressSelected, which sets the shared flags that the camera-idle callback reads. onCreate
 * builds that callback first, then reads the intent, lays out the views and finally asks for GPS
 * and location permission before the map fragment is added. Verify opens the info dialog only once
 * a non-empty address is held in addressModel.
 */
package com.torvira.baarnet.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.torvira.baarnet.Fragment.FragmentMap;
import com.torvira.baarnet.Fragment.FragmentSearchAddress;
import com.torvira.baarnet.Interfaces.OnSavedAddressSelected;
import com.torvira.baarnet.MyModel.AddressModel;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.GetLocationAddress;
import com.torvira.baarnet.Utils.LocationAction;
import com.torvira.baarnet.Utils.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class ActAddLocation extends ActLocationEnhanced implements View.OnClickListener, OnSavedAddressSelected {

    /**
     * Set to the running instance in onCreate, so it refers to the most recently created screen.
     */
    public static ActAddLocation actLocation = null;
    private String title;
    /**
     * Incremented when the search fragment is shown and reset by closeSignatureFragment; the == 1
     * checks stop a second copy of the fragment being loaded.
     */
    private int isSearchViewVisible = 0;//0 view not showing ,1 view is showing
    /**
     * Becomes true in addMap; afterwards the my-location button and onActivityResult recenter the
     * existing map instead of requesting permission again.
     */
    private boolean mapCreate = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.act_location);
        ActAddLocation.actLocation = this;

        // Runs each time the map camera stops and reverse-geocodes the camera center; the callback
        // updates txtAddress and addressModel.
        onCameraIdleListener = () -> {
            GetLocationAddress getLocationAddress = new GetLocationAddress(ActAddLocation.this, map.getCameraCenterLocation(), (address, location) -> {

                // When an address arrived with the intent, the first geocode result is dropped so
                // the passed-in text stays, and later results are used normally.
                if (!getAddressFromLocation) {
                    if (addressModel != null) {
                        txtAddress.setText(addressModel.getAddress());
                    }
                    getAddressFromLocation = true;
                    return;
                }

                // An empty result shows a placeholder text and leaves addressModel untouched, so
                // verify still sees the previous state.
                if (address.isEmpty()) {
                    ActAddLocation.this.runOnUiThread(() -> txtAddress.setText("درحال دریافت آدرس"));
                    return;
                }

                // renewAddressModel is false right after an address is preselected, so that one
                // result fills the existing model; it is then re-armed so later camera moves start
                // a fresh model.
                if (renewAddressModel)
                    addressModel = new AddressModel();

                renewAddressModel = true;

                // "NNN" from the geocoder is handled as no usable address: a smaller hint asks the
                // user to move the marker, and the address is blanked, so verify rejects it.
                if (!address.equalsIgnoreCase("NNN")) {
                    txtAddress.setTextSize(15f);
                    String shownAddress = address;
                    ActAddLocation.this.runOnUiThread(() -> txtAddress.setText(shownAddress));
                } else {
                    txtAddress.setTextSize(10f);
                    ActAddLocation.this.runOnUiThread(() -> txtAddress.setText("برای دریافت درست آدرس مکان نما را کمی جا به جا کنید"));
                    address = "";
                }

                if (addressModel != null) {
                    addressModel.setAddress(address);
                    addressModel.setLat(location.latitude + "");
                    addressModel.setLng(location.longitude + "");
                }
            });

            // When callGeo is false, this idle is skipped and the flag is re-armed, so the next
            // camera stop geocodes again.
            if (callGeo)
                getLocationAddress.getAddress();
            else
                callGeo = true;
        };

        getIntentBundle();
        layoutSubViews();
        setFonts();
        boolean isGpsOpen = requestGpsAccess();
        if (isGpsOpen) {
            requestLocationAccess();
        }
    }

    /**
     * Each read sits in its own try, so a missing "data" bundle only leaves title or
     * locationAction at their earlier values.
     */
    private void getIntentBundle() {
        Bundle bundle = this.getIntent().getBundleExtra("data");
        try {
            title = bundle.getString("title");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            locationAction = LocationAction.byValue(bundle.getInt("location_action"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A passed AddressModel arrives as JSON. The two flags are cleared before the text is set,
        // so the first geocode result and the first model renewal keep this address.
        if (bundle != null && bundle.containsKey("address_model")) {
            try {
                String json = bundle.getString("address_model");
                addressModel = new Gson().fromJson(json, AddressModel.class);

                getAddressFromLocation = false;
                renewAddressModel = false;

                txtAddress.setText(addressModel.getAddress());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Chooses the center-marker drawable; this must run before layoutSubViews, which applies
        // icon. Any other action leaves icon unchanged.
        switch (locationAction) {
            case EDIT_SOURCE:
            case ADD_FAV_ADDRESS:
                icon = R.drawable.ic_src_location;
                break;
            case ADD_DESTINATION:
            case EDIT_DESTINATION:
                icon = R.drawable.ic_dst_location;
                break;
            default:
                break;
        }
    }


    void layoutSubViews() {
        lytRoot = findViewById(R.id.parent);
        txtAddress = findViewById(R.id.address_tv);
        btnVerify = findViewById(R.id.btn_verify);
        AppCompatImageView CenterMarker = findViewById(R.id.const_marker);
        CenterMarker.setImageResource(icon);
        TextView headerTitle = findViewById(R.id.header_title);
        headerTitle.setText(title);
        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setTypeface(Typeface.createFromAsset(this.getAssets(), getResources().getString(R.string.fontIranSansName_regular)));
        btnVerify.setOnClickListener(this);
        findViewById(R.id.btn_myloc).setOnClickListener(this);
        findViewById(R.id.btn_saved_addresses).setOnClickListener(this);
        findViewById(R.id.btn_search_addresses).setOnClickListener(this);


        // setCompoundDrawables draws only within the drawable's bounds, so the search icon is
        // given an explicit 56 by 56 size.
        Drawable drawable = this.getResources().getDrawable(R.drawable.ic_search_black_24dp);
        drawable.setBounds(0, 0, 56, 56);
        txtAddress.setCompoundDrawables(drawable, null, null, null);

        // Tapping the address opens the search fragment prefilled with the current text and hides
        // verify until the fragment closes.
        txtAddress.setOnClickListener(v -> {

            if (isSearchViewVisible == 1)
                return;
            btnVerify.setVisibility(View.GONE);
            fragmentSearchAddress.setAddress(txtAddress.getText().toString());
            loadFragmentToContainer(fragmentSearchAddress, R.id.searchContainer);
            isSearchViewVisible++;
        });
        fragmentSearchAddress = new FragmentSearchAddress();
        // A result with no location is ignored. Otherwise it is wrapped in a new AddressModel
        // using the center coordinates and routed through savedAddressSelected like a saved
        // address, and then the search fragment is closed.
        fragmentSearchAddress.setFragmentSearchInterface(result -> {
            if (result == null || result.getLocation() == null)
                return;
            ActAddLocation.this.runOnUiThread(() -> {
                AddressModel addressModel = new AddressModel();
                addressModel.setAddress(result.getAddress());
                addressModel.setLat(String.valueOf(result.getLocation().getCenter().latitude));
                addressModel.setLng(String.valueOf(result.getLocation().getCenter().longitude));
                savedAddressSelected(addressModel);
                closeSignatureFragment();

            });
        });
    }

    /**
     * Undoes what opening the search does: it removes the fragment, shows verify again and clears
     * the visibility flag.
     */
    private void closeSignatureFragment() {
        getFragmentManager().beginTransaction().remove(fragmentSearchAddress).commit();
        btnVerify.setVisibility(View.VISIBLE);
        isSearchViewVisible = 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (mapCreate) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    map.requestCurrentLocation();
                }
            }, 1000);
        } else {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    requestLocationAccess();
                }
            }, 1000);
        }
    }

    /**
     * Both fine and coarse permission must already be granted to add the map directly; otherwise
     * they are requested, and a denial shows a toast and closes the screen.
     */
    private void requestLocationAccess() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            addMap();
        } else {

            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.setLogging(true);
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(granted -> {
                if (granted) {
                    addMap();
                } else {
                    Toast.makeText(getApplicationContext(), "برای ادامه ی فرایند سفارش باید اجازه دسترسی به مجوز های لازم را بدهید", Toast.LENGTH_LONG).show();
                    ActAddLocation.this.finish();
                }
            });
        }
    }

    private void addMap() {

        // Sets the flag first, so later button presses and results reuse this map instead of
        // creating another.
        mapCreate = true;
        map = new FragmentMap();
        loadFragmentToContainer(map, R.id.mapContainer);
        map.setIdleListener(onCameraIdleListener);
        // With a preselected address, the map zooms to level 15 on its coordinates after 2000 ms;
        // the strings go through Double.parseDouble, so they must be numeric. Without one, the map
        // centers on the device location.
        if (addressModel != null) {

            LatLng latLng = new LatLng(Double.parseDouble(addressModel.getLat()), Double.parseDouble(addressModel.getLng()));
            new Handler().postDelayed(() -> map.zoomToMarker(15, latLng), 2000);
        } else
            map.requestCurrentLocation();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Checks GPS again before recentering; before the map exists, this goes through the
            // permission flow.
            case R.id.btn_myloc: {

                boolean isGpsOpen = requestGpsAccess();
                if (isGpsOpen) {
                    if (mapCreate)
                        map.requestCurrentLocation();
                    else
                        requestLocationAccess();
                }
            }
            break;
            case R.id.btn_saved_addresses: {

                // The static requester lets ActSavedAddresses call savedAddressSelected on this
                // screen when the user picks an address.
                Intent intent = new Intent(ActAddLocation.this, ActSavedAddresses.class).putExtra("hideDeleteBtn", true);
                ActSavedAddresses.actSavedAddressesRequester = this;
                startActivity(intent);
            }
            break;
            case R.id.btn_search_addresses: {

                if (isSearchViewVisible == 1)
                    return;

                btnVerify.setVisibility(View.GONE);
                // Same as tapping the address view, but with a null check on the text before
                // prefilling the search.
                if (txtAddress != null && txtAddress.getText() != null)
                    fragmentSearchAddress.setAddress(txtAddress.getText().toString());
                loadFragmentToContainer(fragmentSearchAddress, R.id.searchContainer);
                isSearchViewVisible++;
            }
            break;
            case R.id.btn_verify: {
                // Verify goes ahead only when a model with a non-empty address exists; otherwise a
                // toast asks the user to wait for the address.
                if (addressModel != null && !addressModel.getAddress().isEmpty() && !txtAddress.getText().equals("درحال دریافت آدرس")) {
                    showInfoDialog(title, null);
                } else {
                    Utils.errToast(ActAddLocation.this, "درحال دریافت آدرس،کمی صبر کنید");
                }
            }
            break;
        }
    }


    @Override
    public void savedAddressSelected(AddressModel addressModel) {
        renewAddressModel = false;
        txtAddress.setText(addressModel.getAddress());
        super.savedAddressSelected(addressModel);
    }

    @Override
    public void onBackPressed() {

        // Back first closes an open search fragment and leaves the screen only on a second press.
        if (isSearchViewVisible == 1) {
            closeSignatureFragment();
            return;
        }
        super.onBackPressed();
    }

}
