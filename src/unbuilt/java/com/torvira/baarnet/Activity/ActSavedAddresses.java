/*
 * Lists the user's saved addresses, lets the user add one through ActAddLocation, and, when
 * started with the "hideDeleteBtn" extra set, acts as a picker that hands a tapped address to the
 * static requester. Both network calls store any Authorization response header as the user's
 * token, then branch on the body's result string: "200" updates the screen and "401" sends the
 * user to the splash screen and finishes this one. Adding registers this activity as
 * ActAddLocation's static saveAddressInterface, and saveAddress posts the new address and reloads
 * the list on success. Pull-to-refresh and load-more both reload the whole list.
 */
package com.torvira.baarnet.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.torvira.baarnet.Adapter.AdptSavedAddsRecycler;
import com.torvira.baarnet.BaarnetApp;
import com.torvira.baarnet.Interfaces.AddAddressInterface;
import com.torvira.baarnet.Interfaces.OnAddressPressed;
import com.torvira.baarnet.Interfaces.OnSavedAddressSelected;
import com.torvira.baarnet.MyModel.AddressModel;
import com.torvira.baarnet.MyModel.RequestModel.AddAddressRequest;
import com.torvira.baarnet.MyModel.ResponseModel.AddAddressResponse;
import com.torvira.baarnet.MyModel.ResponseModel.GetAllAddressesResponse;
import com.torvira.baarnet.MyModel.User;
import com.torvira.baarnet.Networking.HelperRetrofit;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.UString;
import com.torvira.baarnet.Utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements AddAddressInterface so ActAddLocation can return the address the user entered through
 * saveAddress.
 */
public class ActSavedAddresses extends AppCompatActivity implements AddAddressInterface {

    private AdptSavedAddsRecycler adptSavedAddsRecycler;
    private Callback<GetAllAddressesResponse> getAddressListCallBack;
    private Callback<AddAddressResponse> loginResponseCallback;
    /**
     * Set by the caller before starting this screen; it is assigned to an OnSavedAddressSelected
     * field, so ActLocationEnhanced must implement that interface for this to compile.
     */
    public static ActLocationEnhanced actSavedAddressesRequester = null;
    private ViewGroup lytRoot;
    private MaterialRefreshLayout refreshLayout;
    private TextView noAddressTv;
    /**
     * Reset to 1000 before each list request and appended to its URL; after a "200" response it
     * holds the number of addresses returned.
     */
    private int lastAddressCount = 1000;
    private boolean hideDeleteBtn;
    private OnSavedAddressSelected onSavedAddressSelected;
    private OnAddressPressed onAddressPressed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.act_savedaddresses);
        layoutSubViews();
        setFonts();
        // The first load shows the progress dialog; every response path of getAddressList closes
        // it.
        Utils.showPB(this, this.getResources().getString(R.string.TXT_WAITING));
        getAddressList();
    }

    @Override
    protected void onDestroy() {
        getAddressListCallBack = null;
        loginResponseCallback = null;
        super.onDestroy();
    }

    void layoutSubViews() {
        lytRoot = findViewById(R.id.login_parent);
        Button newAddBtn = findViewById(R.id.btn_new_add);
        EditText searchEdt = findViewById(R.id.edt_search);
        refreshLayout = findViewById(R.id.refreshLayout);
        // hide keyboard at start
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchEdt.getWindowToken(), 0);
        }
        //toolbar:
        TextView headerText = findViewById(R.id.header_title);
        headerText.setText("آدرس های منتخب");
        headerText.setVisibility(View.VISIBLE);
        Typeface iranSansBoldFont = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_regular));
        headerText.setTypeface(iranSansBoldFont);

        RecyclerView routes_recycler = findViewById(R.id.recycler_view);
        noAddressTv = findViewById(R.id.no_address_tv);
        // The layout manager uses the application context, not the activity.
        routes_recycler.setLayoutManager(new LinearLayoutManager(BaarnetApp.context));
        // The adapter starts empty and only receives rows through setData after a successful,
        // non-empty load.
        routes_recycler.setAdapter(adptSavedAddsRecycler = new AdptSavedAddsRecycler());


        // Both gestures run the same full reload, and finishRefreshes stops both indicators
        // whatever the outcome.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                getAddressList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                getAddressList();
            }
        });

        // True puts the screen in picker mode: the add button is hidden, taps return an address,
        // and the flag is also passed to the adapter.
        hideDeleteBtn = getIntent().getBooleanExtra("hideDeleteBtn", false);
        if (hideDeleteBtn) {
            newAddBtn.setVisibility(View.GONE);
        }
        // Copied once at creation, while the tap handler below re-reads the static field, so a
        // null requester means taps do nothing.
        onSavedAddressSelected = actSavedAddressesRequester;
        // In list-only mode (flag false) taps are ignored here; in picker mode the address goes to
        // the requester and the screen finishes.
        onAddressPressed = addressModel -> {
            if (actSavedAddressesRequester != null && hideDeleteBtn) {
                onSavedAddressSelected.savedAddressSelected(addressModel);
                finish();
            }
        };

    }

    /**
     * Both are called so whichever indicator (refresh or load-more) is active stops.
     */
    private void finishRefreshes() {
        refreshLayout.finishRefreshLoadMore();
        refreshLayout.finishRefresh();
    }

    private void setFonts() {
        UFontManager fontManager = new UFontManager();
        fontManager.overrideFonts(this, lytRoot, getResources().getString(R.string.fontIranSansName_regular));
    }

    private void getAddressList() {
        lastAddressCount = 1000;
        // With the reset above, the URL is the getAllAddresses string followed by "1000".
        String URL = getResources().getString(R.string.getAllAddresses) + lastAddressCount;
        new HelperRetrofit(this)
                .getAddressScope()
                .getAllAddresses(URL)
                .enqueue(getAddressListCallBack = new Callback<GetAllAddressesResponse>() {
                    @Override
                    public void onResponse(Call<GetAllAddressesResponse> call, final Response<GetAllAddressesResponse> response) {
                        // Read before the success check, so the token is updated even for error
                        // responses that carry the header.
                        String Auth = response.headers().get("Authorization");
                        if (Auth != null) {
                            User user = User.getInstance();
                            user.setToken(Auth);
                        }

                        final GetAllAddressesResponse getAllAddressesResponse = response.body();

                        Utils.closePB();
                        finishRefreshes();

                        if (response.isSuccessful()) {
                            GetAllAddressesResponse body = response.body();
                            // Switches on the body's result string, not the HTTP status.
                            switch (body.getResult()) {
                                case "200": {
                                    lastAddressCount = body.getData().getAddresses().size();
                                    // An empty list shows only the empty-state text; setData is
                                    // not called in that case.
                                    if (lastAddressCount == 0) {
                                        ActSavedAddresses.this.runOnUiThread(() -> noAddressTv.setVisibility(View.VISIBLE));
                                    } else {
                                        ActSavedAddresses.this.runOnUiThread(() -> noAddressTv.setVisibility(View.INVISIBLE));
                                        adptSavedAddsRecycler.setData(ActSavedAddresses.this, getAllAddressesResponse, hideDeleteBtn,
                                                onAddressPressed);
                                    }
                                }
                                break;

                                // 400 and 403 are treated as no data: the empty-state text is
                                // shown without a toast.
                                case "400":
                                case "403":
                                    runOnUiThread(() -> noAddressTv.setVisibility(View.VISIBLE));
                                    break;

                                // 401 leads to the splash screen and closes this one.
                                case "401":
                                    Utils.goSplash(ActSavedAddresses.this);
                                    ActSavedAddresses.this.finish();
                                    break;
                                default:
                                    break;


                            }
                        } else {
                            // Any non-2xx HTTP status shows the -2 entry of UString.netErrors()
                            // and the empty-state text, like onFailure.
                            Utils.errToast(ActSavedAddresses.this, UString.netErrors().get(-2));
                            runOnUiThread(() -> noAddressTv.setVisibility(View.VISIBLE));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAllAddressesResponse> call, Throwable t) {
                        Utils.errToast(ActSavedAddresses.this, UString.netErrors().get(-2));
                        Utils.closePB();
                        finishRefreshes();
                        runOnUiThread(() -> noAddressTv.setVisibility(View.VISIBLE));
                    }
                });
    }

    /**
     * The static interface is set before starting so ActAddLocation's result reaches this instance
     * through saveAddress; the bundle travels under the "data" key with a title and a
     * location_action of 4.
     */
    public void onClick(View v) {
        Intent intent = new Intent(this, ActAddLocation.class);
        ActAddLocation.saveAddressInterface = this;
        Bundle data = new Bundle();
        data.putString("title", "افزودن آدرس منتخب");
        data.putInt("location_action", 4);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    @Override
    public void saveAddress(AddressModel addressModel, boolean sendToServer) {
        Utils.showPB(this, getResources().getString(R.string.TXT_WAITING));

        AddAddressRequest addAddressRequest = new AddAddressRequest();
        addAddressRequest.setAddress(addressModel.getAddress());
        addAddressRequest.setComment(addressModel.getComment());
        addAddressRequest.setMobile(addressModel.getMobile());
        addAddressRequest.setTitle(addressModel.getTitle());
        addAddressRequest.setName(addressModel.getName());
        addAddressRequest.setLat(addressModel.getLat());
        addAddressRequest.setLng(addressModel.getLng());

        new HelperRetrofit(this)
                .getUserScope()
                .addFavoriteAddress(addAddressRequest)
                .enqueue(loginResponseCallback = new Callback<AddAddressResponse>() {
                    @Override
                    public void onResponse(Call<AddAddressResponse> call, Response<AddAddressResponse> response) {
                        // Progress closes first; on "200" the list reloads through getAddressList,
                        // which does not show the dialog again.
                        Utils.closePB();
                        String Auth = response.headers().get("Authorization");
                        if (Auth != null) {
                            User user = User.getInstance();
                            user.setToken(Auth);
                        }
                        if (response.isSuccessful()) {
                            AddAddressResponse body = response.body();
                            switch (body.getResult()) {
                                case "200":
                                    Utils.infoToast(ActSavedAddresses.this, "آدرس ذخیره شد");
                                    getAddressList();
                                    break;
                                case "401":
                                    Utils.goSplash(ActSavedAddresses.this);
                                    ActSavedAddresses.this.finish();
                                    break;
                                // Other results show the server's message, while non-2xx and
                                // network failure show a fixed connection message.
                                default:
                                    Utils.errToast(ActSavedAddresses.this, body.getMessage());
                            }
                        } else {
                            Utils.errToast(ActSavedAddresses.this, "خطا در برقراری ارتباط");
                        }
                    }

                    @Override
                    public void onFailure(Call<AddAddressResponse> call, Throwable t) {
                        Utils.errToast(ActSavedAddresses.this, "خطا در برقراری ارتباط");
                        Utils.closePB();
                    }
                });
    }
}
