/*
 * Screen where the user picks an order's source and then its destination on a map, moving the
 * shared Order singleton through its steps: SELECT_SOURCE, ADD_SRC_INFO, SELECT_DEST,
 * ADD_DST_INFO, then DISPLAY_BILL. When the camera stops, the map fragment reverse-geocodes the
 * centre point into the inherited addressModel. Saved-address and search picks replace that model.
 * The verify button advances the step and opens the info dialog. Cancelling the dialog goes to
 * onBackPressed, which reverts the step. saveAddress, optionally after a server round trip, passes
 * the model to onAddressReady, which records it on Order and either switches to destination
 * picking or opens the bill.
 */
package com.torvira.baarnet.Activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.model.LatLng;
import com.torvira.baarnet.Fragment.FragmentMap;
import com.torvira.baarnet.Fragment.FragmentSearchAddress;
import com.torvira.baarnet.Interfaces.AddAddressInterface;
import com.torvira.baarnet.Interfaces.OnSavedAddressSelected;
import com.torvira.baarnet.MyModel.AddressModel;
import com.torvira.baarnet.MyModel.Order;
import com.torvira.baarnet.MyModel.RequestModel.AddAddressRequest;
import com.torvira.baarnet.MyModel.ResponseModel.AddAddressResponse;
import com.torvira.baarnet.MyModel.User;
import com.torvira.baarnet.Networking.HelperRetrofit;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.GetLocationAddress;
import com.torvira.baarnet.Utils.OrderSteps;
import com.torvira.baarnet.Utils.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Works with the inherited map, addressModel, renewAddressModel, callGeo and icon fields. Those
 * members and updateMarkerAndTitle must agree with Order.getInstance().orderStep whenever a step
 * changes.
 */
public class ActSelectLocations extends ActLocationEnhanced implements View.OnClickListener, OnSavedAddressSelected,
        AddAddressInterface {
    /**
     * Static handle to the latest instance, set in onCreate.
     */
    public static ActSelectLocations actLocation;
    private AppCompatImageView imgMarker;
    private AppCompatTextView txtAddress;
    private Button btnVerify;
    private TextView tvHeaderTitle;
    private FragmentSearchAddress fragmentSearchAddress;
    /**
     * Used as a 0/1 flag for whether the search fragment is shown. The click paths only increment
     * it after checking it is not 1, and closeSignatureFragment resets it to 0.
     */
    private int isSearchViewVisible = 0;
    /**
     * Set by addMap. onActivityResult uses it to choose between re-centring the existing map and
     * re-running the permission check that creates it.
     */
    private boolean mapCreate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled before setContentView so the layout inflates vector resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.act_select_locations);
        actLocation = this;
        // Stores this activity in the inherited saveAddressInterface field.
        saveAddressInterface = this;
        // Runs when the map camera stops moving. The lookup starts only when callGeo is true, so
        // the first idle after callGeo is false just re-arms the flag and keeps the current
        // address text.
        onCameraIdleListener = () -> {
            GetLocationAddress geo = new GetLocationAddress(ActSelectLocations.this, map.getCameraCenterLocation(),
                    (address, latLng) -> {
                        // An empty result shows the loading text and leaves addressModel
                        // untouched, so the verify button keeps rejecting until a real address
                        // arrives.
                        if (address.isEmpty()) {
                            runOnUiThread(() -> txtAddress.setText("درحال دریافت آدرس"));
                            return;
                        }
                        // savedAddressSelected clears this flag so the next lookup fills in the
                        // picked model instead of discarding it. It is set back to true right
                        // after, so later lookups start fresh models.
                        if (renewAddressModel) {
                            addressModel = new AddressModel();
                        }
                        renewAddressModel = true;
                        // "NNN" means the geocoder could not resolve this point
                        if (!address.equalsIgnoreCase("NNN")) {
                            txtAddress.setTextSize(15);
                            String finalAddress = address;
                            runOnUiThread(() -> txtAddress.setText(finalAddress));
                        } else {
                            txtAddress.setTextSize(10);
                            runOnUiThread(() -> txtAddress.setText("برای دریافت درست آدرس مکان نما را کمی جا به جا کنید"));
                            // Storing an empty address makes the verify button refuse this point
                            // until the marker is moved.
                            address = "";
                        }
                        addressModel.setAddress(address);
                        addressModel.setLat((latLng.latitude) + "");
                        addressModel.setLng((latLng.longitude) + "");
                    });

            // callGeo is inherited and can be cleared elsewhere; the first idle that finds it
            // false only re-arms it.
            if (callGeo) {
                geo.getAddress();
            } else {
                callGeo = true;
            }
        };

        layoutSubViews();
        setFonts();

        // The map is created through requestLocationAccess only when requestGpsAccess returns
        // true. Otherwise onActivityResult retries after the user returns.
        if (requestGpsAccess())
            requestLocationAccess();
    }

    void layoutSubViews() {
        lytRoot = findViewById(R.id.parent);
        txtAddress = findViewById(R.id.address_tv);
        imgMarker = findViewById(R.id.const_marker);
        btnVerify = findViewById(R.id.btn_verify);
        icon = R.drawable.ic_src_location;

        tvHeaderTitle = findViewById(R.id.header_title);
        tvHeaderTitle.setVisibility(View.VISIBLE);
        tvHeaderTitle.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_regular)));

        updateMarkerAndTitle();
        btnVerify.setText("تایید مبدا");
        btnVerify.setOnClickListener(ActSelectLocations.this);
        findViewById(R.id.btn_myloc).setOnClickListener(ActSelectLocations.this);
        findViewById(R.id.btn_saved_addresses).setOnClickListener(ActSelectLocations.this);
        findViewById(R.id.btn_search_addresses).setOnClickListener(this);

        // Reopening the screen at ADD_DST_INFO rebuilds the model from the first stored
        // destination and shows its info dialog again. Cancelling that dialog steps back to
        // SELECT_DEST through onBackPressed.
        if (Order.getInstance().orderStep == OrderSteps.ADD_DST_INFO) {
            addressModel = addressModelFromLocation(Order.getInstance().destination.get(0));
            DialogInterface.OnCancelListener cancelListener = dialog -> onBackPressed();
            showInfoDialog(Order.getInstance().orderStep.toString(), cancelListener);
            // The 2000 ms delay gives the permission check and addMap time to assign map before it
            // is zoomed to the stored destination coordinates.
            new Handler().postDelayed(() -> {
                map.zoomToMarker(15, new LatLng(Double.parseDouble(addressModel.getLat()),
                        Double.parseDouble(addressModel.getLng())));
            }, 2000);
        }

        Drawable dr = getResources().getDrawable(R.drawable.ic_search_black_24dp);
        // Bounds are in pixels, so the search icon is drawn 56 by 56 pixels whatever the screen
        // density.
        dr.setBounds(0, 0, 56, 56);
        txtAddress.setCompoundDrawables(dr, null, null, null);
        // Tapping the address text opens the search fragment prefilled with the current text, like
        // the search button. fragmentSearchAddress is assigned below, before any tap can happen.
        txtAddress.setOnClickListener(v -> {
            if (isSearchViewVisible == 1) return;
            btnVerify.setVisibility(View.GONE);
            if (txtAddress != null && txtAddress.getText() != null) {
                fragmentSearchAddress.setAddress(txtAddress.getText().toString());
            }
            loadFragmentToContainer(fragmentSearchAddress, R.id.searchContainer);
            isSearchViewVisible += 1;
        });
        fragmentSearchAddress = new FragmentSearchAddress();
        // A search result is applied like a saved-address pick, on the UI thread, and then the
        // search fragment is removed. Results with no location are ignored and the fragment stays
        // open.
        fragmentSearchAddress.setFragmentSearchInterface(addressResponse -> {
            if (addressResponse != null && addressResponse.getLocation() != null) {
                runOnUiThread(() -> {
                    AddressModel addressModel = new AddressModel();
                    addressModel.setAddress(addressResponse.getAddress());
                    addressModel.setLat(String.valueOf(addressResponse.getLocation().getCenter().latitude));
                    addressModel.setLng(String.valueOf(addressResponse.getLocation().getCenter().longitude));
                    savedAddressSelected(addressModel);
                    closeSignatureFragment();
                });
            }
        });
    }

    /**
     * Removes the search fragment, restores the verify button and resets the visibility flag. Back
     * presses and search results both rely on this.
     */
    private void closeSignatureFragment() {
        getFragmentManager().beginTransaction().remove(fragmentSearchAddress).commit();
        btnVerify.setVisibility(View.VISIBLE);
        isSearchViewVisible = 0;
    }

    /**
     * Refreshes the centre marker from the current icon and the header from the current step's
     * text. Callers change icon and orderStep first.
     */
    void updateMarkerAndTitle() {
        imgMarker.setImageResource(icon);
        tvHeaderTitle.setText(Order.getInstance().orderStep.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mapCreate)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    map.requestCurrentLocation();
                }
            }, 1000);
        else
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestLocationAccess();
                }
            }, 1000);
    }

    /**
     * The map is added at once only if both fine and coarse location are already granted.
     * Otherwise both are requested through RxPermissions, whose single emission is true only when
     * every requested permission was granted.
     */
    private void requestLocationAccess() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager
                .PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager
                        .PERMISSION_GRANTED)
            addMap();
        else {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.setLogging(true);

            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(granted -> {
                        if (granted) {
                            addMap();
                        } else {
                            // A refusal ends the screen, since the order flow cannot go on without
                            // location.
                            Toast.makeText(getApplicationContext(), "برای ادامه ی فرایند سفارش باید اجازه دسترسی به مجوز های لازم را بدهید", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    });
        }
    }

    /**
     * The idle listener is attached after the fragment is loaded, so camera stops start reverse
     * geocoding.
     */
    private void addMap() {
        mapCreate = true;
        map = new FragmentMap();
        loadFragmentToContainer(map, R.id.mapContainer);
        map.setIdleListener(onCameraIdleListener);
    }

    @Override
    public void onClick(View view) {
        // Any exception raised while handling a click is caught and dropped, so the click has no
        // further effect.
        try {
            switch (view.getId()) {
                case R.id.btn_saved_addresses:
                    // The static requester lets the saved-addresses screen hand its pick back to
                    // savedAddressSelected here.
                    Intent savedAddress = new Intent(this, ActSavedAddresses.class).putExtra("hideDeleteBtn", true);
                    ActSavedAddresses.actSavedAddressesRequester = this;
                    startActivity(savedAddress);
                    break;

                case R.id.btn_search_addresses:
                    // Same flow as tapping the address text; the flag check keeps the search
                    // fragment from being added twice.
                    if (isSearchViewVisible == 1) return;
                    btnVerify.setVisibility(View.GONE);
                    if (txtAddress != null && txtAddress.getText() != null) {
                        fragmentSearchAddress.setAddress(txtAddress.getText().toString());
                    }

                    loadFragmentToContainer(fragmentSearchAddress, R.id.searchContainer);
                    isSearchViewVisible += 1;
                    break;

                case R.id.btn_myloc:
                    if (requestGpsAccess()) map.requestCurrentLocation();
                    break;
                case R.id.btn_verify:
                    if (addressModel == null) return;
                    // A null model, an empty address (set when the lookup returns "NNN") or the
                    // loading placeholder blocks the step change and shows a wait message.
                    if (addressModel.getAddress().isEmpty() || txtAddress.getText().equals("درحال دریافت آدرس")) {
                        try {
                            Utils.errToast(this, "درحال دریافت آدرس،کمی صبر کنید");

                        } catch (Exception ex) {
                        }
                        return;
                    }
                    // At SELECT_SOURCE the model is prefilled with the user's mobile and profile
                    // name when these are non-empty, and the step moves to ADD_SRC_INFO. At
                    // SELECT_DEST it moves to ADD_DST_INFO. Any other step is left as is, but the
                    // dialog below still opens.
                    switch (Order.getInstance().orderStep) {
                        case SELECT_SOURCE:
                            if (!User.getInstance().getMobile().isEmpty())
                                addressModel.setMobile(User.getInstance().getMobile());
                            if ((User.getInstance().getProfileResponse().getData() != null) && (!User.getInstance().getProfileResponse().getData().getFullname().isEmpty()))
                                addressModel.setName(User.getInstance().getProfileResponse().getData().getFullname());

                            Order.getInstance().orderStep = OrderSteps.ADD_SRC_INFO;

                            break;
                        case SELECT_DEST:
                            Order.getInstance().orderStep = OrderSteps.ADD_DST_INFO;
                            break;
                    }

                    // Cancelling the info dialog goes through onBackPressed, which moves the step
                    // back by one.
                    DialogInterface.OnCancelListener cancelListener = dialog -> onBackPressed();
                    showInfoDialog(Order.getInstance().orderStep.toString(), cancelListener);
                    break;
            }
        } catch (Exception hittingTooSoon) {
        }
    }

    @Override
    public void savedAddressSelected(AddressModel addressModel) {
        // Cleared before the base handling so the next camera-idle lookup fills in this model
        // instead of replacing it.
        renewAddressModel = false;
        super.savedAddressSelected(addressModel);
        txtAddress.setText(addressModel.getAddress());

    }

    @Override
    public void saveAddress(AddressModel addressModel, boolean sendToServer) {
        if (!sendAddressToServer) {
            onAddressReady(addressModel);
            return;
        }
        try {
            Utils.showPB(this, getResources().getString(R.string.TXT_WAITING));
        } catch (Exception menjanigeDialog) {
        }
        AddAddressRequest addAddressRequest = new AddAddressRequest();
        addAddressRequest.setAddress(addressModel.getAddress());
        addAddressRequest.setComment(addressModel.getComment());
        addAddressRequest.setMobile(addressModel.getMobile());
        addAddressRequest.setTitle(addressModel.getTitle());
        addAddressRequest.setName(addressModel.getName());
        addAddressRequest.setLat(addressModel.getLat());
        addAddressRequest.setLng(addressModel.getLng());

        new HelperRetrofit(this).getUserScope().addFavoriteAddress(addAddressRequest)
                .enqueue(new Callback<AddAddressResponse>() {
                    @Override
                    public void onResponse(Call<AddAddressResponse> call, Response<AddAddressResponse> response) {
                        Utils.closePB();
                        // A returned Authorization header replaces the stored user token whether
                        // or not the call succeeded.
                        String t = response.headers().get("Authorization");
                        if (t != null) User.getInstance().setToken(t);
                        if (response.isSuccessful()) {
                            AddAddressResponse addAddressResponse = response.body();
                            // Only result "200" advances the order through onAddressReady. "401"
                            // sends the user to the splash screen and closes this one. Any other
                            // code shows the server's message and leaves the step unchanged.
                            switch (addAddressResponse.getResult()) {
                                case "200":
                                    try {
                                        Utils.infoToast(ActSelectLocations.this, "آدرس ذخیره شد");
                                    } catch (Exception err) {
                                    }
                                    onAddressReady(addressModel);
                                    break;
                                case "401":
                                    Utils.goSplash(ActSelectLocations.this);
                                    finish();
                                    break;
                                default:
                                    try {
                                        Utils.errToast(ActSelectLocations.this, addAddressResponse.getMessage());
                                    } catch (Exception e) {
                                    }
                                    break;
                            }

                        } else {
                            // A non-2xx HTTP status shows a generic connection error and leaves
                            // the step unchanged.
                            try {
                                Utils.errToast(ActSelectLocations.this, "برقراری ارتباط با مشکل مواجه شد" +
                                        "و" +
                                        "لطفا دوباره تلاش کنید");
                            } catch (Exception err) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AddAddressResponse> call, Throwable t) {
                        try {
                            Utils.errToast(ActSelectLocations.this, "برقراری ارتباط با مشکل مواجه شد" +
                                    "و" +
                                    "لطفا دوباره تلاش کنید");
                        } catch (Exception err) {
                        }
                        Utils.closePB();

                    }
                });
    }

    /**
     * Completes an info step. At ADD_SRC_INFO it stores the source on Order and switches the
     * screen to destination picking. At ADD_DST_INFO it stores destination 0 and opens the bill.
     * At any other step it only replaces addressModel.
     */
    void onAddressReady(AddressModel addressModel) {
        this.addressModel = addressModel;
        if (Order.getInstance().orderStep == OrderSteps.ADD_SRC_INFO) {
            btnVerify.setText("تایید مقصد");
            icon = R.drawable.ic_dst_location;
            Order.getInstance().orderStep = OrderSteps.SELECT_DEST;
            updateMarkerAndTitle();
            Order.getInstance().editSource(addressModel);
            // Mobile, comment and name are cleared on the object still held as addressModel, after
            // it has been passed to Order, so these contact fields are not carried into
            // destination picking.
            addressModel.setMobile("");
            addressModel.setComment("");
            addressModel.setName("");
            // The source marker is kept in map.srcMarker so that stepping back from ADD_SRC_INFO
            // can remove it.
            map.srcMarker = map.addMarker(new LatLng(Double.parseDouble(addressModel.getLat()), Double.parseDouble(addressModel.getLng())), R.drawable.ic_src_location);
        } else if (Order.getInstance().orderStep == OrderSteps.ADD_DST_INFO) {

            // Destination index 0 is overwritten, so confirming again replaces the single
            // destination instead of adding one.
            Order.getInstance().orderStep = OrderSteps.DISPLAY_BILL;
            Order.getInstance().editDst(addressModel, 0);
            addressModel.setMobile("");
            addressModel.setComment("");
            addressModel.setName("");
            startActivity(new Intent(this, ActBaseBill.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // An open search fragment is closed first; the order step only changes on a later back
        // press.
        if (isSearchViewVisible == 1) {
            closeSignatureFragment();
            return;
        }
        // Each case moves the step back by one. From SELECT_DEST the source model is rebuilt from
        // Order and its info dialog reopened. From SELECT_SOURCE the user goes back to the
        // car-type screen. DISPLAY_BILL has no case and only refreshes the marker and title.
        switch (Order.getInstance().orderStep) {
            case ADD_DST_INFO:
                Order.getInstance().orderStep = OrderSteps.SELECT_DEST;
                icon = R.drawable.ic_dst_location;
                btnVerify.setText("تایید مقصد");
                break;
            case SELECT_SOURCE:
                startActivity(new Intent(ActSelectLocations.this, ActCarType.class));
                finish();
                break;
            case SELECT_DEST:
                Order.getInstance().orderStep = OrderSteps.ADD_SRC_INFO;
                addressModel = addressModelFromLocation(Order.getInstance().source);
                DialogInterface.OnCancelListener cancelListener = dialog -> onBackPressed();
                showInfoDialog(Order.getInstance().orderStep.toString(), cancelListener);
                break;
            case ADD_SRC_INFO:
                Order.getInstance().orderStep = OrderSteps.SELECT_SOURCE;
                icon = R.drawable.ic_src_location;
                // Removes the source marker that onAddressReady placed.
                if (map.srcMarker != null) map.srcMarker.remove();
                btnVerify.setText("تایید مبدا");
                break;
        }
        // Runs after every step change above so the marker icon and header text match the new
        // step.
        updateMarkerAndTitle();
    }

    /**
     * Copies the string fields stored by Order into a fresh model. A missing key leaves that field
     * null, and lat and lng are later parsed with Double.parseDouble.
     */
    private AddressModel addressModelFromLocation(HashMap<String, String> location) {
        AddressModel model = new AddressModel();
        model.setName(location.get("name"));
        model.setAddress(location.get("address"));
        model.setMobile(location.get("mobile"));
        model.setLat(location.get("lat"));
        model.setLng(location.get("lng"));
        model.setComment(location.get("comment"));
        return model;
    }
}
