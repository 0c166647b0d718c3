/*
 * Shows the live tracking screen for one order. It loads the order by the id in the intent, fills
 * the driver, price and plate views and the map, then polls the delivery status every ten seconds
 * until the screen stops. Each poll result updates the header, the status list and the driver
 * marker, and by status code shows a cancel layout, a payment dialog or a rating dialog. Every
 * Retrofit callback copies any Authorization header into the User singleton before it reads the
 * body. The shared dialog field holds the current payment or rating dialog, and the flags
 * isFinished, isLoaded and isGetFinalCost gate dialog display, the back button and the one-time
 * final-cost request.
 */
package com.torvira.baarnet.Activity;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.gms.maps.model.LatLng;
import com.torvira.baarnet.Adapter.AdapterTrackingList;
import com.torvira.baarnet.Fragment.FragmentMap;
import com.torvira.baarnet.Interfaces.CustomDialogInterface;
import com.torvira.baarnet.MyModel.Order;
import com.torvira.baarnet.MyModel.RequestModel.CalculateOrderPriceRequest;
import com.torvira.baarnet.MyModel.RequestModel.RatingRequest;
import com.torvira.baarnet.MyModel.RequestModel.SetPaymentTypeRequest;
import com.torvira.baarnet.MyModel.ResponseModel.CalculateOrderPriceResponse;
import com.torvira.baarnet.MyModel.ResponseModel.OptionsResponse;
import com.torvira.baarnet.MyModel.ResponseModel.OrderByIdResponse;
import com.torvira.baarnet.MyModel.ResponseModel.OrderCurrentStatusResponse;
import com.torvira.baarnet.MyModel.ResponseModel.ProfileResponse;
import com.torvira.baarnet.MyModel.ResponseModel.ResponseEnhanced;
import com.torvira.baarnet.MyModel.User;
import com.torvira.baarnet.Networking.HelperRetrofit;
import com.torvira.baarnet.Networking.InternetConnection;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.USharedPreference;
import com.torvira.baarnet.Utils.UString;
import com.torvira.baarnet.Utils.Utils;
import com.squareup.picasso.Picasso;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The lifecycle drives polling. onStart calls checkOrderStatus, whose success path calls
 * organizingObjectsValues, which calls setOrderRealTimeStatus to start the timer. onStop cancels
 * the timer. So polling stops whenever the screen is hidden and restarts once the order is fetched
 * again on the next start.
 */
public class ActTracking extends AppCompatActivity {
    /**
     * Request code for the location settings screen opened from requestGpsAccess. onActivityResult
     * matches this value to ask the map for the current location again.
     */
    public static final int REQUEST_LOCATION_SERVICE = 2;
    private RecyclerView recyclerView;
    private AdapterTrackingList adapterTrackingList;
    /**
     * Each callback field is reassigned to the new anonymous callback every time its request is
     * enqueued, and no other code reads it. onDestroy nulls six of the eight fields.
     */
    private Callback<ResponseEnhanced> paymentCallBack;
    private Callback<ProfileResponse> profileResponseCallback;
    private Callback<OrderCurrentStatusResponse> currentOrderStatusResponseCallback;
    private Callback<OrderByIdResponse> catchOrderResponseCallback;
    private Callback<ResponseEnhanced> ratingCallBack;
    private Callback<ResponseEnhanced> cancelResponseCallback;
    private Callback<OptionsResponse> optionSupportTellCallBack;
    private Callback<CalculateOrderPriceResponse> getOrderCostCallBack;
    /**
     * Taken from the "order_id" intent extra in onCreate. It goes into the order, cancel, status,
     * payment, rating and invoice paths.
     */
    private String orderID;
    /**
     * The last order detail that came back with result "200". Views, dialogs, the call and message
     * buttons and the cost request all read it, and getOrderCost overwrites its cost with the
     * final price.
     */
    OrderByIdResponse catchOrderResponse;
    /**
     * Holds the reservation dialog so that the dialog's own confirm button can dismiss it before
     * the activity finishes.
     */
    Dialog dlg;

    TextView tvHeaderTitle;
    AlertDialog enableLocationDlg = null;

    USharedPreference sharedPreference;

    TextView smallTxtCarTag, longTxtCarTag;
    TextView txtDriver, txtPrice, txtInsurance, txtWorkers, txtWhoPays;
    private AppCompatImageView imgDriver;

    private AppCompatImageButton btnCancel, btnSupport;

    /**
     * Reset to false in onStart and onResume, and set to true in onDestroy. The show calls for the
     * payment and rating dialogs check it, so neither dialog is shown once the activity is
     * destroyed.
     */
    private boolean isFinished = false;
    /**
     * Becomes true after the first successful final-cost response. From then on getOrderCost
     * returns at once, so the final price is fetched at most once for each activity instance.
     */
    private boolean isGetFinalCost = false;
    /**
     * Background timer that runs nonVIPTimerUpdateBallTask. Every start and every stop cancels it
     * first, because a cancelled Timer cannot schedule new tasks.
     */
    private Timer nonVIPTimer;
    /**
     * Info panel that is toggled between height 0 and WRAP_CONTENT. A scheduled order collapses
     * it.
     */
    ViewGroup lytInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        setContentView(R.layout.act_tracking);

        sharedPreference = new USharedPreference(this);


        // The waiting indicator stays up until the order request answers. The onResponse and
        // onFailure of checkOrderStatus both close it.
        Utils.closePB();
        Utils.showPB(this, getResources().getString(R.string.TXT_WAITING));

        orderID = getIntent().getStringExtra("order_id");
        // layoutSubViews must run before setFonts, because setFonts uses lytRoot and the text
        // views that layoutSubViews looks up. Swapping the two calls would throw a
        // NullPointerException.
        layoutSubViews();
        setFonts();
        setTrackingEvent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetches the order again on every start, so returning to the screen refreshes the details
        // and restarts polling. The profile is refreshed at the same time so that the credit shown
        // in the payment dialog is current.
        checkOrderStatus();
        isFinished = false;
        getUserProfile();
    }

    public void setTrackingEvent() {
        // Builds a one-field JSON string by concatenation and reports it as an analytics event.
        // Any exception is swallowed, so analytics cannot interrupt the screen.
        try {
            String event = "{\"mobile\" : \""+ User.getInstance().getMobile()+"\"}";
            YandexMetrica.reportEvent("trackingEvent", event);
        } catch (Exception ignored) {
        }
    }

    void getUserProfile() {
        // Clears the old reference before the new callback is assigned inline in the enqueue call
        // below.
        profileResponseCallback = null;

        new HelperRetrofit(this)
                .getUserScope()
                .getProfile()
                .enqueue(profileResponseCallback = new Callback<ProfileResponse>() {
                    @Override
                    public void onResponse(Call<ProfileResponse> call, final Response<ProfileResponse> response) {
                        // A header token is stored even when the response is not successful,
                        // because this runs before the isSuccessful check.
                        final String Authorization = response.headers().get("Authorization");
                            if (Authorization != null)
                                User.getInstance().setToken(Authorization);

                        if (response.isSuccessful()) {

                            ProfileResponse profileResponse = response.body();
                            // The profile is stored before the result check, so a "401" body still
                            // replaces the cached profile. showPaymentDialog and verifyPayment
                            // read the charge from this profile.
                            User.getInstance().setProfileResponse(profileResponse);

                            // A "401" result sends the user to the splash screen and closes
                            // tracking.
                            if (profileResponse.getResult().equals("401")) {
                                Utils.goSplash(ActTracking.this);
                                ActTracking.this.finish();
                            }

                        }

                    }

                    // Failures are ignored here. If the charge is still missing, showPaymentDialog
                    // calls getUserProfile again on a later poll.
                    @Override
                    public void onFailure(Call<ProfileResponse> call, Throwable t) {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFinished = false;
    }

    @Override
    protected void onDestroy() {
        // Dismisses whichever payment or rating dialog is open, so that no dialog stays attached
        // to the window of the destroyed activity.
        if (dialog != null)
            dialog.dismiss();
        catchOrderResponseCallback = null;
        profileResponseCallback = null;
        cancelResponseCallback = null;
        currentOrderStatusResponseCallback = null;
        ratingCallBack = null;
        paymentCallBack = null;
        // Stops polling so that no further timer ticks start requests for this activity.
        if (nonVIPTimer != null)
            nonVIPTimer.cancel();

        if (map != null)
            map.StopTracking();
        // Set last, so any callback that arrives later skips dialog.show through the isFinished
        // checks.
        isFinished = true;

        super.onDestroy();
    }

    private void setFonts() {

        UFontManager fontManager = new UFontManager();

        // Applies the regular font to the whole tree under lytRoot first. The five bold
        // assignments below must come after it, or this pass would replace them.
        fontManager.overrideFonts(this, lytRoot, getResources().getString(R.string.fontIranSansName_regular));

        this.txtDriver.setTypeface(
                Typeface.createFromAsset(getAssets(),
                        getResources().getString(R.string.fontIranSansName_bold)));

        this.txtPrice.setTypeface(
                Typeface.createFromAsset(getAssets(),
                        getResources().getString(R.string.fontIranSansName_bold)));

        this.txtInsurance.setTypeface(
                Typeface.createFromAsset(getAssets(),
                        getResources().getString(R.string.fontIranSansName_bold)));

        this.txtWorkers.setTypeface(
                Typeface.createFromAsset(getAssets(),
                        getResources().getString(R.string.fontIranSansName_bold)));

        this.txtWhoPays.setTypeface(
                Typeface.createFromAsset(getAssets(),
                        getResources().getString(R.string.fontIranSansName_bold)));

    }

    /**
     * Root layout, assigned in layoutSubViews and used by setFonts for the font pass over the
     * whole tree.
     */
    private ViewGroup lytRoot;

    private void layoutSubViews() {
        lytRoot = findViewById(R.id.lytRoot);
        lytInfo = findViewById(R.id.lyt_Info);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        tvHeaderTitle = (TextView) findViewById(R.id.header_title);

        txtPrice = findViewById(R.id.tv_price);
        txtWhoPays = findViewById(R.id.tv_whopays);
        txtWorkers = findViewById(R.id.tv_workers);
        txtInsurance = findViewById(R.id.tv_insur);
        txtDriver = findViewById(R.id.tv_driver_name);
        imgDriver = findViewById(R.id.img_driver_profile);

        btnSupport = findViewById(R.id.btn_call_support);

        smallTxtCarTag = findViewById(R.id.small_txt_car_tag);
        longTxtCarTag = findViewById(R.id.long_txt_car_tag);

        AppCompatImageView btnCall = findViewById(R.id.btn_call);
        AppCompatImageView btnMsg = findViewById(R.id.btn_msg);
        btnCancel = findViewById(R.id.home_menu_btn);

        // Header starts as a visible title. updateStatus later turns it into a cancel button or a
        // status and deadline label.
        tvHeaderTitle.setVisibility(View.VISIBLE);
        tvHeaderTitle.setText("پیگیری سفارش");

        tvHeaderTitle.setTypeface(
                Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_regular))
        );

        // A one-element array, so the lambda can store the dialog it creates while the inner
        // callback, which can only capture effectively final locals, still reaches it to dismiss
        // it.
        final Dialog[] dialogs = new Dialog[1];

        // setOnClickListener also makes the header clickable. updateStatus switches that flag on
        // only when the first delivery status is "2", which limits when the confirmation dialog
        // can open. Confirming calls cancelOrder.
        tvHeaderTitle.setOnClickListener(v -> {
            dialogs[0] = Utils.showDialog(ActTracking.this,
                    "لغو سفارش",
                    "سفارش را لغو میکنید؟",
                    "بستن",
                    "تایید",
                    new CustomDialogInterface() {
                        @Override
                        public void onRightBtnPressed() {
                            dialogs[0].dismiss();
                            cancelOrder();
                        }

                        @Override
                        public void onLeftBtnPressed() {
                            dialogs[0].dismiss();
                        }
                    });
        });

        findViewById(R.id.btn_maxs).setOnClickListener(v -> {
            // Toggles the info panel. A measured height of 0 means it is collapsed, so it is
            // expanded to WRAP_CONTENT. Any other height collapses it back to 0.
            if (lytInfo.getHeight() == 0) {
                ViewGroup.LayoutParams params = lytInfo.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lytInfo.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = lytInfo.getLayoutParams();
                params.height = 0;
                lytInfo.setLayoutParams(params);
            }
        });


        findViewById(R.id.btn_myloc).setOnClickListener(v -> requestGpsAccess());

        // Reads the delivery person's mobile from catchOrderResponse, so it relies on the order
        // having loaded. A null number dials nothing.
        btnCall.setOnClickListener(v -> {
            String tell = catchOrderResponse.getData().getDetails().getDeliveries_mobile();
            if (tell != null)
                call(tell);
        });

        btnSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the cached support number when one is stored. An empty value means none has
                // been cached yet, so prepareSupportTell fetches it, caches it and dials it.
                String SupportTell = new USharedPreference(ActTracking.this).getSupportTell();

                if (SupportTell.equalsIgnoreCase("")) {
                    prepareSupportTell();
                } else {
                    call(SupportTell);
                }
            }
        });

        btnMsg.setOnClickListener(v -> {

            String tell = catchOrderResponse.getData().getDetails().getDeliveries_mobile();
            if (tell != null)
                sms(tell);
        });

        // load map
        this.map = new FragmentMap();
        // Adds the map fragment once. Later methods reach it only through the map field: markers,
        // tracking, location and bounds.
        loadFragmentToContainer(map, R.id.mapContainer);

        // The status list starts with null data. updateList fills it on each poll.
        initAdapter();
    }

    /**
     * Views inside the payment dialog. showPaymentDialog assigns them when it builds the dialog
     * and reuses them when it only refreshes an open one.
     */
    TextView warning, credit, cost;
    Button verifyPayment;
    AppCompatRadioButton switchCredit, switchCash;

    /**
     * Runs on the UI thread after a "200" order response for an order that is not scheduled. It
     * fills the info views, places the map markers, starts status polling and may show the
     * one-time support showcase.
     */
    final void organizingObjectsValues() {
        OrderByIdResponse.DataModel.Details details = catchOrderResponse.getData().getDetails();

        // Integer.parseInt needs the cost to be a plain whole-number string. The value is
        // formatted first and then converted to Persian digits before it is shown.
        txtPrice.setText(" حداقل هزینه: " +
                Utils.english_to_persian(Utils.decimalFormat(Integer.parseInt(details.getCost()))) +
                " تومان ");

        String worker = "";

        // A null or empty worker count shows the "none" wording. Otherwise the count is appended
        // after the "has" wording, followed by a people unit.
        if (details.getWorkers_count() == null || details.getWorkers_count().equalsIgnoreCase("")) {
            worker = worker + " کارگر: " + "ندارد";
        } else {
            worker = worker + " کارگر: " + "دارد/" + details.getWorkers_count();
            worker = worker + " نفر";
        }

        txtWorkers.setText(
                Utils.english_to_persian(worker)
        );


        // Spaces are removed before the length check, so a plate stored with spaces can still
        // match 8 characters.
        String carTag = Utils.english_to_persian(details.getNumber().replace(" ", ""));

        // Only an 8-character tag is split. For indices 0 to 7, the long view gets indices 0 to 5
        // from three joined substrings and the small view gets indices 6 and 7. Any other length
        // leaves both views unchanged.
        if (carTag.length() == 8) {
            longTxtCarTag.setText(
                    carTag.substring(0, 3) + carTag.substring(3, 4) + carTag.substring(4, 6));

            smallTxtCarTag.setText(carTag.substring(6));
        }

        String insurance = "";

        // A null, empty or "3" insurance value counts as no insurance. Any other value counts as
        // insured.
        if (details.getHas_insurance() == null ||
                details.getHas_insurance().equalsIgnoreCase("") ||
                details.getHas_insurance().equalsIgnoreCase("3")) {
            insurance = insurance + " بیمه: " + "ندارد";
        } else {
            insurance = insurance + " بیمه: " + "دارد";
        }
        txtInsurance.setText(insurance);

        // Shows the number of destinations. getDestinations must not be null here, because size is
        // called on it directly.
        txtWhoPays.setText(" تعداد مقصد ها: " +
                Utils.english_to_persian(
                        details.getDestinations().size() + ""
                )
        );

        String imgUrl = details.getDeliveries_image_url();

        // A driver image is loaded only when the URL contains "http". Picasso crops it to a circle
        // and falls back to the default profile drawable on error.
        if (imgUrl != null && imgUrl.contains("http")) {
            Picasso.get()
                    .load(imgUrl)
                    .error(this.getResources().getDrawable(R.drawable.ic_default_user_profile_empty_inside_1))
                    .transform(new CropCircleTransformation())
                    .into(imgDriver);
        }

        txtDriver.setText(details.getDeliveries_fullname());

        // Only the delivery coordinates are checked, yet the source coordinates are parsed too.
        // Two seconds later on the main thread the task draws the source and destination markers,
        // places the driver marker and fits the bounds.
        if (details.getDeliveries_lat() != null &&
                details.getDeliveries_lng() != null) {
            Handler handler = new Handler();

            handler.postDelayed(() -> {
                map.addMarkers(
                        new LatLng(
                                Double.parseDouble(details.getSource_address_lat()),
                                Double.parseDouble(details.getSource_address_lng())
                        ),
                        details.getDestinations(),
                        ActTracking.this);

                map.updateDriverMarker(
                        new LatLng(
                                Double.parseDouble(details.getDeliveries_lat()),
                                Double.parseDouble(details.getDeliveries_lng())
                        )
                );
                map.setBounds();
            }, 2000);
        }

        // Polling starts only after the views have been filled from catchOrderResponse, which
        // updateStatus reads on every tick.
        setOrderRealTimeStatus();

        // The support showcase is shown once. The flag is saved inside the five-second task, so if
        // the screen is left before the task runs, the showcase appears on the next visit.
        if (!sharedPreference.getFirstRunTracking()) {
            Handler handler = new Handler();

            handler.postDelayed(() -> {
                ViewTarget target = new ViewTarget(findViewById(R.id.btn_call_support));
                new ShowcaseView.Builder(this)
                        .setContentTitle("\nتماس با پشتیبانی\n")
                        .setContentText("در صورت بروز هر مسئله ای میتوانید با پشتیبانی تماس بگیرید.")
                        .setTarget(target)
                        .blockAllTouches()
                        .withMaterialShowcase()
                        .setStyle(R.style.CustomShowcaseTheme3)
                        .build();

                sharedPreference.saveFirstRunTracking(true);

            }, 5000);
        }
    }

    private void initAdapter() {
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Starts with null data. setData in updateList replaces it with each poll's delivery
        // statuses.
        adapterTrackingList = new AdapterTrackingList(this, null);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        this.recyclerView.setLayoutManager(mLayoutManager);

        this.recyclerView.setItemAnimator(new DefaultItemAnimator());

        this.recyclerView.setAdapter(adapterTrackingList);
    }

    private void call(String tell) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        Intent i = new Intent(Intent.ACTION_DIAL);
        i.setData(Uri.parse("tel:" + tell));
        startActivity(i);
    }

    private void sms(String tell) {
        // Opens the messaging app addressed to the number through the "sms:" URI.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("sms:" + tell));
        startActivity(i);
    }

    private void requestGpsAccess() {
        boolean gpsEnabled = false;

        // From KitKat on, the location mode setting decides. Before that, the list of allowed
        // providers decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = 0;
            try {
                // If the setting is missing, locationMode stays 0, which equals LOCATION_MODE_OFF,
                // so location counts as disabled.
                locationMode = Settings.Secure.getInt(this.getContentResolver(),
                        Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

            gpsEnabled = locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            String locationProviders = Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // An empty or null provider list means location is off.
            gpsEnabled = !TextUtils.isEmpty(locationProviders);
        }

        // With location off, a dialog that cannot be cancelled offers the system location settings
        // for a result. The negative button only closes it. With location on, the map is asked for
        // the current location at once.
        if (!gpsEnabled) {
            AlertDialog.Builder alert = new AlertDialog.Builder(ActTracking.this);
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.TXT_GPS_NOT_ENABLE));
            alert.setPositiveButton(getResources().getString(R.string.TXT_ENABLE_GPS), (dialogInterface, i) ->
                    ActTracking.this.startActivityForResult(
                            new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SERVICE));

            alert.setNegativeButton(getString(R.string.TXT_CANCEL), (dialogInterface, i) -> {
            });
            enableLocationDlg = alert.show();
        } else {
            this.map.requestCurrentLocation();
        }
    }

    /**
     * Uses the framework fragment manager and add, not replace, so each call stacks one more
     * fragment into the container. The commit is applied asynchronously.
     */
    public void loadFragmentToContainer(Fragment fragment, int containerId) {
        FragmentTransaction hft = this.getFragmentManager().beginTransaction();
        hft.add(containerId, fragment);
        hft.commit();
    }

    void checkOrderStatus() {
        // Blocks the back button from the moment the request starts until the order views are
        // filled on the UI thread.
        isLoaded = false;
        new HelperRetrofit(this)
                .getOrderScope()
                .getOrderById(orderID)
                .enqueue(catchOrderResponseCallback = new Callback<OrderByIdResponse>() {
                    @Override
                    public void onResponse(Call<OrderByIdResponse> call, final Response<OrderByIdResponse> response) {
                        Utils.closePB();

                        final String Authorization = response.headers().get("Authorization");
                        if (Authorization != null)
                            User.getInstance().setToken(Authorization);

                        if (response.isSuccessful()) {

                            OrderByIdResponse orderResponse = response.body();

                            // Only a "200" body stores catchOrderResponse. Any other result, an
                            // HTTP error or a network failure ends in forceClose.
                            if (orderResponse.getResult().equals("200")) {
                                catchOrderResponse = orderResponse;

                                // A scheduled order whose status is neither "3" nor "7" is not
                                // tracked here. The panel collapses and a confirm-only dialog
                                // closes the activity.
                                if (orderResponse.getData().getDetails().getScheduled_on() != null &&
                                        !orderResponse.getData().getDetails().getStatus().equalsIgnoreCase("3") &&
                                        !orderResponse.getData().getDetails().getStatus().equalsIgnoreCase("7")) {
                                    runOnUiThread(() -> {

                                        ViewGroup.LayoutParams params = lytInfo.getLayoutParams();
                                        params.height = 0;
                                        lytInfo.setLayoutParams(params);

                                        // The left button text is empty and its handler does
                                        // nothing, so confirming is the only way out of the
                                        // dialog. Back stays blocked because isLoaded remains
                                        // false.
                                        dlg = Utils.showDialog(ActTracking.this,
                                                "تایید رزرو",
                                                "رزرو انجام شد، آنرا در لیست درحال انجام ها پیگیری کنید",
                                                "",
                                                "تایید",
                                                new CustomDialogInterface() {
                                                    @Override
                                                    public void onRightBtnPressed() {
                                                        dlg.dismiss();
                                                        ActTracking.this.finish();
                                                    }

                                                    @Override
                                                    public void onLeftBtnPressed() {

                                                    }
                                                });
                                    });
                                } else {
                                    // isLoaded becomes true only after the views are filled, which
                                    // lets onBackPressed work again.
                                    runOnUiThread(() -> {
                                        organizingObjectsValues();
                                        isLoaded = true;
                                    });
                                }
                            } else if (orderResponse.getResult().equals("401")) {
                                forceClose();
                            } else {
                                forceClose();
                            }

                        } else {
                            forceClose();
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderByIdResponse> call, Throwable t) {
                        Utils.closePB();
                        forceClose();
                    }
                });
    }

    /**
     * The cancel path is built from the order id. For example, orderID "42" gives "cancel/42".
     */
    void cancelOrder() {
        Utils.showPB(ActTracking.this, getResources().getString(R.string.TXT_WAITING));
        new HelperRetrofit(this)
                .getOrderScope()
                .cancelOrder("cancel/" + orderID)
                .enqueue(cancelResponseCallback = new Callback<ResponseEnhanced>() {
                    @Override
                    public void onResponse(Call<ResponseEnhanced> call, final Response<ResponseEnhanced> response) {
                        Utils.closePB();

                        final String Authorization = response.headers().get("Authorization");
                        if (Authorization != null)
                            User.getInstance().setToken(Authorization);

                        if (response.isSuccessful()) {

                            ResponseEnhanced cancelResponse = response.body();

                            // On "200" the toast is posted to the UI thread and the activity
                            // finishes straight away. "401" leads to the splash screen, and any
                            // other outcome shows an error toast and keeps the screen open.
                            if (cancelResponse.getResult().equals("200")) {
                                ActTracking.this.runOnUiThread(() ->
                                        Utils.infoToast(ActTracking.this, "سفارش لغو شد"));

                                ActTracking.this.finish();
                            } else if (cancelResponse.getResult().equals("401")) {
                                Utils.goSplash(ActTracking.this);
                                ActTracking.this.finish();
                            } else {
                                Utils.errToast(ActTracking.this, "خطا در ارسال اطلاعات");
                            }
                        } else {
                            Utils.errToast(ActTracking.this, "خطا در ارسال اطلاعات");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseEnhanced> call, Throwable t) {
                        Utils.errToast(ActTracking.this, "خطا در ارسال اطلاعات");
                        Utils.closePB();
                    }
                });
    }

    /**
     * Shows a load-error toast and closes the screen. It is used for every failed order load.
     */
    void forceClose() {
        Utils.errToast(ActTracking.this, "خطا در دریافت اطلاعات");
        ActTracking.this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, so returning from the settings screen always asks for the
        // location again after 1.5 seconds, whether or not the user enabled it.
        if (requestCode == REQUEST_LOCATION_SERVICE) {
            Handler handler = new Handler();

            handler.postDelayed(() -> {
                map.requestCurrentLocation();
            }, 1500);
        }
    }

    /**
     * Map fragment created in layoutSubViews. It is null only before that method runs, which the
     * null checks in onDestroy and updateDriverMarker guard against.
     */
    private FragmentMap map;
    /**
     * Single slot shared by the payment dialog and the rating dialog. Code that builds one of them
     * first dismisses or checks whatever the slot holds.
     */
    Dialog dialog;

    private void setOrderRealTimeStatus() {
        // The old timer is cancelled and replaced, because a cancelled Timer cannot take new tasks
        // and a second live timer would double the polling.
        if (nonVIPTimer != null)
            nonVIPTimer.cancel();

        nonVIPTimer = new Timer();
        nonVIPTimerUpdateBallTask timerTask = new nonVIPTimerUpdateBallTask();
        // The first poll runs after 2 seconds and then every 10 seconds, for example at 2, 12 and
        // 22 seconds after the order loads.
        nonVIPTimer.scheduleAtFixedRate(timerTask, 2000, 10000);
    }

    /**
     * Called from the timer's background thread. It only enqueues the status request for the path
     * "current/delivery/info/" plus the order id.
     */
    private void checkOrderRealTimeStatus() {
        new HelperRetrofit(ActTracking.this)
                .getOrderScope()
                .getOrderStatus("current/delivery/info/" + orderID)
                .enqueue(
                        currentOrderStatusResponseCallback = new Callback<OrderCurrentStatusResponse>() {
                            @Override
                            public void onResponse(Call<OrderCurrentStatusResponse> call, final Response<OrderCurrentStatusResponse> response) {
                                Utils.closePB();

                                final String Authorization = response.headers().get("Authorization");
                                if (Authorization != null)
                                    User.getInstance().setToken(Authorization);

                                if (response.isSuccessful()) {

                                    OrderCurrentStatusResponse orderCurrentStatusResponse = response.body();

                                    // Only a "200" body is acted on. Other results, HTTP errors
                                    // and failures are dropped silently, and the next tick tries
                                    // again.
                                    if (orderCurrentStatusResponse.getResult().equals("200")) {

                                        // Runs in this order on the UI thread: header and dialogs
                                        // from the status, then the list, then the driver marker.
                                        runOnUiThread(() -> {

                                            updateStatus(orderCurrentStatusResponse);
                                            updateList(orderCurrentStatusResponse);
                                            updateDriverMarker(orderCurrentStatusResponse);

                                        });
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<OrderCurrentStatusResponse> call, Throwable t) {

                            }
                        }
                );


    }

    private void updateStatus(OrderCurrentStatusResponse orderCurrentStatusResponse) {

        // The cast assumes the model returns an ArrayList. Any other List implementation would
        // throw a ClassCastException here.
        ArrayList<OrderCurrentStatusResponse.DataModel.Status> statusList =
                (ArrayList<OrderCurrentStatusResponse.DataModel.Status>) orderCurrentStatusResponse.getData().getDelivery_statuses();

        String status = orderCurrentStatusResponse.getData().getOrder_status();

        // Order status "5" shows the cancel layout and stops polling. Status "7" drops the current
        // dialog reference and shows the rating dialog. Any other status uses the per-delivery
        // list.
        if (status.equalsIgnoreCase("5")) {
            showOrderCancelled();
        } else if (status.equalsIgnoreCase("7")) {
            if (dialog != null)
                dialog.dismiss();
            dialog = null;
            showOrderFinish();
        } else {
            // Needs a non-empty status list. With an empty or null list, the header, the cancel
            // button and the payment check are all left unchanged.
            if (statusList != null &&
                    !statusList.isEmpty() &&
                    btnCancel != null &&
                    tvHeaderTitle != null) {
                btnCancel.setVisibility(View.INVISIBLE);

                // The first entry alone decides the header. "2" makes it a clickable cancel
                // button. Any other value turns it into a white, non-clickable label.
                if (statusList.get(0).getStatus().equalsIgnoreCase("2")) {

                    if (tvHeaderTitle != null) {
                        tvHeaderTitle.setClickable(true);
                        tvHeaderTitle.setText("لغو سفارش");
                        tvHeaderTitle.setTextColor(Color.BLACK);
                        tvHeaderTitle.setBackgroundResource(R.drawable.button_round_background);
                    }
                } else {
                    if (tvHeaderTitle != null) {
                        tvHeaderTitle.setClickable(false);
                        // The header label is chosen by the order delay and the first status. A
                        // delay of 180 shows the service deadline. Another non-zero delay with
                        // status "3" shows the loading deadline. Any other non-zero delay shows
                        // the unloading deadline. A zero delay shows the status name.
                        if (catchOrderResponse.getData().getDetails().getDelay() != 0 &&
                                catchOrderResponse.getData().getDetails().getDelay() == 180){
                            tvHeaderTitle.setText("مهلت سرویس: " + catchOrderResponse.getData().getDetails().getDelay() + " دقیقه ");

                        } else if (catchOrderResponse.getData().getDetails().getDelay() != 0 &&
                                statusList.get(0).getStatus().equalsIgnoreCase("3")) {
                            tvHeaderTitle.setText("مهلت بارگیری: " + catchOrderResponse.getData().getDetails().getDelay() + " دقیقه ");

                        } else if (catchOrderResponse.getData().getDetails().getDelay() != 0) {
                            tvHeaderTitle.setText("مهلت تخلیه: " + catchOrderResponse.getData().getDetails().getDelay() + " دقیقه ");

                        } else {
                            // A zero delay shows the name mapped from the first status code
                            // through UString.orderStatus.
                            tvHeaderTitle.setText("بارنت: " + UString.orderStatus().get(statusList.get(0).getStatus()));

                        }
                        tvHeaderTitle.setTextColor(Color.WHITE);
                        tvHeaderTitle.setBackgroundResource(0);
                    }
                }

                // The first entry with status "11" or "19" opens or refreshes the payment dialog.
                // The break limits this to one call per poll.
                for (OrderCurrentStatusResponse.DataModel.Status item : statusList) {
                    String currentStatus = item.getStatus();

                    if (currentStatus.equalsIgnoreCase("11") ||
                            currentStatus.equalsIgnoreCase("19")) {
                        showPaymentDialog();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Kept as strings and parsed with Integer.valueOf for each comparison. They are set in
     * showPaymentDialog and reread in verifyPayment.
     */
    String userCredit, orderCost;

    private void showPaymentDialog() {
        orderCost = catchOrderResponse.getData().getDetails().getCost();
        // Without a known charge, the method refetches the profile and returns. The next poll that
        // still carries status "11" or "19" tries again.
        if (User.getInstance().getProfileResponse() == null ||
                User.getInstance().getProfileResponse().getData() == null ||
                User.getInstance().getProfileResponse().getData().getCharge() == null) {
            getUserProfile();
            return;
        }
        userCredit = User.getInstance()
                .getProfileResponse().getData()
                .getCharge();

        // If the dialog is already on screen, only the credit text is refreshed and the cost
        // requested, so repeated polls do not stack dialogs.
        if (!isFinished && dialog != null && dialog.isShowing()) {
            credit.setText("اعتبار شما:" + Utils.english_to_persian(Utils.decimalFormat(Integer.valueOf(userCredit))) + " تومان ");

            getOrderCost();
            return;
        }
        dialog = new Dialog(ActTracking.this);
        dialog.setContentView(R.layout.dialog_payment);

        ConstraintLayout parent = dialog.findViewById(R.id.dialogLytRoot);

        dialog.setCancelable(false);
        warning = (TextView) dialog.findViewById(R.id.tv_warning);
        credit = (TextView) dialog.findViewById(R.id.tv_credit);
        cost = (TextView) dialog.findViewById(R.id.tv_cost);
        verifyPayment = (Button) dialog.findViewById(R.id.btn_verify);
        switchCredit = (AppCompatRadioButton) dialog.findViewById(R.id.o3);
        switchCash = (AppCompatRadioButton) dialog.findViewById(R.id.o2);

        TextView tvDetail = dialog.findViewById(R.id.tv_details);
        // The details link stores the order id for the invoice and opens the order details screen
        // without the rating dialog.
        tvDetail.setOnClickListener(v -> {
            Order.getInstance().orderToInvoice = orderID;
            ActTracking.this.startActivity(new Intent(this, ActOrderDetails.class)
                    .putExtra("show_ratedg", false));
        });

        credit.setText("اعتبار شما:" + Utils.english_to_persian(Utils.decimalFormat(Integer.valueOf(userCredit))) + " تومان ");

        new UFontManager().overrideFonts(this,
                parent, getResources().getString(R.string.fontIranSansName_regular));

        cost.setTypeface(
                Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_bold)));

        warning.setTypeface(
                Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_bold)));

        // The two radio buttons mirror each other by hand. Checking credit unchecks cash, and
        // cash's listener then re-checks credit with the same value, so no further change fires
        // and the exchange stops.
        switchCredit.setOnCheckedChangeListener((compoundButton, b) -> {
            switchCash.setChecked(!b);
            switchCredit.setChecked(b);
            verifyPayment.setVisibility(View.VISIBLE);

            warning.setText("برای پرداخت تایید را بزنید");

            // The warning becomes a top-up hint when the credit is below the cost, for example a
            // credit of 20000 against a cost of 30000.
            if (Integer.valueOf(userCredit) < Integer.valueOf(orderCost)) {
                warning.setText("برای افزایش اعتبار اینجا را کلیک کنید");
            }
        });

        switchCash.setOnCheckedChangeListener((compoundButton, b) -> {
            switchCredit.setChecked(!b);
            switchCash.setChecked(b);

            warning.setText("مبلغ سفارش را به صورت نقدی پرداخت کنید و منتظر تایید راننده باشید");

            verifyPayment.setVisibility(View.GONE);
        });

        verifyPayment.setOnClickListener(v -> {

            // The charge is reread from the profile, so a top-up stored there since the dialog
            // opened is counted. Credit equal to the cost is enough: 30000 against 30000 pays.
            if (User.getInstance()
                    .getProfileResponse() != null &&
                    User.getInstance().getProfileResponse().getData() != null &&
                    User.getInstance().getProfileResponse().getData().getCharge() != null)
                userCredit = User.getInstance()
                        .getProfileResponse().getData()
                        .getCharge();

            if (Integer.valueOf(userCredit) >= Integer.valueOf(orderCost)) {
                addDeliveryStatus();
            } else {
                Utils.errToast(ActTracking.this, "اعتبار شما کافی نیست");
                ActTracking.this.startActivity(
                        new Intent(ActTracking.this, ActBalance.class)
                                .putExtra("ActTracking", true)
                                .putExtra("chargeAmount", orderCost)
                );
            }
        });

        warning.setOnClickListener(v -> {
            // The warning opens the balance screen only in credit mode when the credit is short.
            // It passes the order cost as the amount to charge.
            if (Integer.valueOf(userCredit) < Integer.valueOf(orderCost)
                    && switchCredit.isChecked()) {
                ActTracking.this.startActivity(
                        new Intent(ActTracking.this, ActBalance.class)
                                .putExtra("ActTracking", true)
                                .putExtra("chargeAmount", orderCost)
                );
            }
        });
        // Selects cash as the default. If the button changes state, its listener hides the verify
        // button and sets the cash wording.
        switchCash.setChecked(true);

        if (!isFinished && dialog != null) {
            dialog.show();
        }

        getOrderCost();

        // Sets the dim amount to zero, so the screen behind the dialog is not darkened.
        dialog.getWindow().setDimAmount(0f);
    }

    private void getOrderCost() {
        // Stops after one successful fetch. A refresh of an open dialog then only updates the
        // credit text.
        if (isGetFinalCost) return;

        Utils.showPB(this, getResources().getString(R.string.TXT_WAITING));

        CalculateOrderPriceRequest calculateOrderPriceRequest = new CalculateOrderPriceRequest();
        calculateOrderPriceRequest.setId(catchOrderResponse.getData().getDetails().getId());

        new HelperRetrofit(this)
                .getMapScope()
                .calculateOrderPrice(calculateOrderPriceRequest)
                .enqueue(getOrderCostCallBack = new Callback<CalculateOrderPriceResponse>() {
                    @Override
                    public void onResponse(Call<CalculateOrderPriceResponse> call, final Response<CalculateOrderPriceResponse> response) {
                        Utils.closePB();
                        final String Authorization = response.headers().get("Authorization");
                        if (Authorization != null)
                            User.getInstance().setToken(Authorization);

                        if (response.isSuccessful()) {

                            CalculateOrderPriceResponse calculatedPriceResponse = response.body();

                            // Result codes other than "200", "400", "403" and "401" fall through
                            // with no action, leaving the dialog as it is.
                            switch (calculatedPriceResponse.getResult()) {
                                case "200":
                                    if (catchOrderResponse != null &&
                                            catchOrderResponse.getData() != null) {
                                        // Sets the flag and overwrites the stored cost with the
                                        // final price, then shows the formatted price and opens
                                        // the order details screen for the invoice.
                                        isGetFinalCost = true;
                                        catchOrderResponse.getData().getDetails().setCost(
                                                calculatedPriceResponse.getData().getIFCost()
                                        );

                                        cost.setText(Utils.english_to_persian(
                                                Utils.decimalFormat(Integer.valueOf(calculatedPriceResponse.getData().getIFCost())))
                                                + " تومان ");

                                        Order.getInstance().orderToInvoice = orderID;

                                        ActTracking.this.startActivity(new Intent(ActTracking.this, ActOrderDetails.class)
                                                .putExtra("show_ratedg", false));


                                    }

                                    break;

                                // "400" and "403" show the server message and close tracking.
                                case "400":
                                case "403":
                                    Utils.errToast(ActTracking.this, calculatedPriceResponse.getMessage());
                                    ActTracking.this.finish();
                                    break;

                                case "401":
                                    Utils.goSplash(ActTracking.this);
                                    ActTracking.this.finish();
                                    break;
                            }
                        } else {
                            Utils.errToast(ActTracking.this, "خطا در دریافت مبلغ نهایی");
                        }
                    }

                    @Override
                    public void onFailure(Call<CalculateOrderPriceResponse> call, Throwable t) {
                        Utils.closePB();
                        Utils.errToast(ActTracking.this, "خطا در دریافت مبلغ نهایی");
                    }
                });
    }

    private void updateDriverMarker(OrderCurrentStatusResponse orderCurrentStatusResponse) {
        // Skips the update when the map is missing or either coordinate is null. Otherwise both
        // strings are parsed as doubles.
        if (map == null || orderCurrentStatusResponse.getData().getLat() == null ||
                orderCurrentStatusResponse.getData().getLng() == null)
            return;
        this.map.updateDriverMarker(
                new LatLng(
                        Double.parseDouble(orderCurrentStatusResponse.getData().getLat())
                        , Double.parseDouble(orderCurrentStatusResponse.getData().getLng())
                )
        );
    }

    /**
     * Stops polling first, so no later tick can replace the cancel layout.
     */
    private void showOrderCancelled() {
        if (nonVIPTimer != null)
            nonVIPTimer.cancel();

        showCancelLyt();
    }

    private void showCancelLyt() {
        // The cancel container replaces the main layout, which becomes invisible but keeps its
        // space. Its action button closes the screen.
        findViewById(R.id.cancelContainer).setVisibility(View.VISIBLE);

        findViewById(R.id.main_lyt).setVisibility(View.INVISIBLE);

        findViewById(R.id.cancel_action).setOnClickListener(v ->
                runOnUiThread(this::finish));
    }

    /**
     * Does nothing until both the list view and the adapter exist, which initAdapter guarantees
     * after onCreate.
     */
    private void updateList(OrderCurrentStatusResponse orderCurrentStatusResponse) {
        if (recyclerView != null && adapterTrackingList != null) {

            if (orderCurrentStatusResponse.getData().getDelivery_statuses() != null &&
                    orderCurrentStatusResponse.getData().getDelivery_statuses().size() > 0)
                runOnUiThread(() -> {
                    ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                    params.height = 180;
                    recyclerView.setLayoutParams(params);
                });


            // The adapter receives the status list even when it is null or empty.
            adapterTrackingList.setData(orderCurrentStatusResponse.getData().getDelivery_statuses());
        }
    }

    private void showOrderFinish() {
        // Stops polling and map tracking before the rating dialog is built, so no later poll can
        // replace it.
        if (nonVIPTimer != null)
            nonVIPTimer.cancel();

        if (map != null)
            map.StopTracking();

        if (dialog != null)
            dialog.dismiss();

        // Follows the dismiss above, so it only returns if the dialog is still reported as
        // showing.
        if (dialog != null && dialog.isShowing())
            return;
        dialog = new Dialog(ActTracking.this);
        dialog.setContentView(R.layout.dialog_rating);
        dialog.setCancelable(false);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvName = (TextView) dialog.findViewById(R.id.tv_driver_name);
        EditText edtComment = (EditText) dialog.findViewById(R.id.edt_rate_comment);
        SeekBar seekBar_rate = (SeekBar) dialog.findViewById(R.id.seekBar_rate);
        AppCompatImageView imgDriver = (AppCompatImageView) dialog.findViewById(R.id.img_driver_profile);
        Button btnVerify = (Button) dialog.findViewById(R.id.btn_verify);

        Drawable final_icon = getResources().getDrawable(R.drawable.ic_star___fill);
        // The star thumb is given fixed 60 by 60 pixel bounds before it is set on the seek bar.
        final_icon.setBounds(0, 0, 60, 60);
        seekBar_rate.setThumb(final_icon);

        tvTitle.setTypeface(Typeface.createFromAsset(this.getAssets(),
                getResources().getString(R.string.fontIranSansName_bold)));

        tvName.setTypeface(Typeface.createFromAsset(this.getAssets(),
                getResources().getString(R.string.fontIranSansName_bold)));

        btnVerify.setTypeface(Typeface.createFromAsset(this.getAssets(),
                getResources().getString(R.string.fontIranSansName_regular)));

        OrderByIdResponse.DataModel.Details details = catchOrderResponse.getData().getDetails();

        String imgUrl = details.getDeliveries_image_url();

        if (imgUrl != null && imgUrl.contains("http")) {
            Picasso.get()
                    .load(imgUrl)
                    .error(this.getResources().getDrawable(R.drawable.ic_default_user_profile_empty_inside_1))
                    .transform(new CropCircleTransformation())
                    .into(imgDriver);
        }

        tvName.setText(details.getDeliveries_fullname());

        btnVerify.setOnClickListener(v -> {
            ratingEvent();
            // The rate sent is progress plus one, so progress 0 sends 1 and progress 4 sends 5. A
            // null comment text is sent as an empty string.
            sendRate(seekBar_rate.getProgress() + 1, edtComment.getText() != null ? edtComment.getText().toString() : "");
        });

        seekBar_rate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // setTooltipText exists only from API 26, so older devices get no tooltip. The
                // tooltip shows the raw progress value, not the rate that is sent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    seekBar_rate.setTooltipText(String.valueOf(seekBar.getProgress()));
                }
            }
        });

        if (!isFinished && dialog != null && !dialog.isShowing())
            dialog.show();
    }

    public void ratingEvent() {
        // Same analytics pattern as setTrackingEvent, reported when a rating is submitted.
        try {
            String event = "{\"mobile\" : \""+ User.getInstance().getMobile()+"\"}";
            YandexMetrica.reportEvent("ratingEvent", event);
        } catch (Exception ignored) {
        }
    }

    private void addDeliveryStatus() {
        Utils.showPB(ActTracking.this, getResources().getString(R.string.TXT_WAITING));

        SetPaymentTypeRequest model = new SetPaymentTypeRequest();
        // Payment type 2 is sent when cash is checked and 3 otherwise, which means credit.
        model.setPayment_type(
                switchCash.isChecked() ? 2 : 3);

        // The payment dialog is dismissed and the slot cleared before the request, so a later
        // showPaymentDialog builds a new dialog instead of refreshing this one.
        if (!isFinished && dialog != null) {
            dialog.dismiss();
        }
        dialog = null;

        new HelperRetrofit(this)
                .getOrderScope()
                .setPayment(orderID, model)
                .enqueue(paymentCallBack = new Callback<ResponseEnhanced>() {
                    @Override
                    public void onResponse(Call<ResponseEnhanced> call, final Response<ResponseEnhanced> response) {
                        Utils.closePB();
                        final String Authorization = response.headers().get("Authorization");
                        if (Authorization != null)
                            User.getInstance().setToken(Authorization);

                        if (response.isSuccessful()) {

                            ResponseEnhanced payResponse = response.body();

                            switch (payResponse.getResult()) {
                                case "200":
                                    // On "200" the rating dialog is shown and the cached charge is
                                    // reduced by orderCost. For example, a charge of "50000" with
                                    // a cost of "30000" becomes "20000".
                                    showOrderFinish();

                                    if (User.getInstance()
                                            .getProfileResponse() != null &&
                                            User.getInstance().getProfileResponse().getData() != null &&
                                            User.getInstance().getProfileResponse().getData().getCharge() != null)
                                        User.getInstance()
                                                .getProfileResponse().getData()
                                                .setCharge(
                                                        String.valueOf(
                                                                Integer.valueOf(
                                                                        User.getInstance()
                                                                                .getProfileResponse().getData()
                                                                                .getCharge()
                                                                ) - Integer.valueOf(orderCost)
                                                        )
                                                );


                                    break;

                                // "400", "403" and any other result code all show the server
                                // message. The payment dialog does not come back until a poll
                                // triggers it again.
                                case "400":
                                case "403":
                                    Utils.errToast(ActTracking.this, payResponse.getMessage());
                                    break;

                                default:
                                    Utils.errToast(ActTracking.this, payResponse.getMessage());
                                    break;
                            }
                        } else {
                            Utils.errToast(ActTracking.this, "خطا در برقراری ارتباط");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseEnhanced> call, Throwable t) {
                        Utils.errToast(ActTracking.this, "خطا در برقراری ارتباط");
                        Utils.closePB();
                    }
                });
    }

    /**
     * Sends the order id, the rating from 1 upward and the comment in one request, with a waiting
     * indicator shown until it answers.
     */
    private void sendRate(int rate, String rateComment) {
        Utils.showPB(ActTracking.this, getResources().getString(R.string.TXT_WAITING));

        RatingRequest model = new RatingRequest();
        model.setOrders_(orderID);
        model.setRate(rate);
        model.setRate_comment(rateComment);

        new HelperRetrofit(this)
                .getRatingScope()
                .rate(model)
                .enqueue(ratingCallBack = new Callback<ResponseEnhanced>() {
                    @Override
                    public void onResponse(Call<ResponseEnhanced> call, final Response<ResponseEnhanced> response) {
                        Utils.closePB();

                        final String Authorization = response.headers().get("Authorization");
                            if (Authorization != null)
                                User.getInstance().setToken(Authorization);

                        if (response.isSuccessful()) {

                            ResponseEnhanced rateResponse = response.body();

                            switch (rateResponse.getResult()) {
                                // On success the order id is stored for the invoice, the rating
                                // dialog is dismissed and tracking closes. Errors only show a
                                // toast and keep the dialog open for another try.
                                case "200":
                                    Utils.infoToast(ActTracking.this, "سفارش به پایان رسیده، از منوی گزارش فعالیت ها آن را ببینید");
                                    Order.getInstance().orderToInvoice = orderID;
                                    if (dialog != null)
                                        dialog.dismiss();

                                    ActTracking.this.finish();
                                    break;

                                case "400":
                                case "403":
                                    Utils.errToast(ActTracking.this, rateResponse.getMessage());
                                    break;

                                default:
                                    Utils.errToast(ActTracking.this, rateResponse.getMessage());
                                    break;
                            }
                        } else {
                            Utils.errToast(ActTracking.this, "خطا در برقراری ارتباط");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseEnhanced> call, Throwable t) {
                        Utils.errToast(ActTracking.this, "خطا در برقراری ارتباط");
                        Utils.closePB();
                    }
                });
    }


    @Override
    public void onBackPressed() {
        // Back is ignored while isLoaded is false, that is, between the start of checkOrderStatus
        // and the filling of the order views.
        if (isLoaded)
            super.onBackPressed();
    }

    // Polls the current delivery status of the order
    class nonVIPTimerUpdateBallTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer thread. It only enqueues a request, so the timer is not blocked
            // waiting on the network.
            checkOrderRealTimeStatus();
        }
    }

    /**
     * Set to false when an order fetch starts and to true after organizingObjectsValues, and
     * checked by onBackPressed.
     */
    boolean isLoaded = false;

    @Override
    protected void onStop() {
        super.onStop();
        // Stops polling while the screen is hidden. onStart fetches the order again, and that path
        // schedules a new timer.
        if (nonVIPTimer != null)
            nonVIPTimer.cancel();
    }

    private void prepareSupportTell() {
        // Nothing happens while offline, and no message is shown.
        if (!InternetConnection.getInstance().isConnected())
            return;

        new HelperRetrofit(ActTracking.this)
                .getOptionsScope()
                .getSupportTell()
                .enqueue(optionSupportTellCallBack = new Callback<OptionsResponse>() {
                    @Override
                    public void onResponse(Call<OptionsResponse> call, final Response<OptionsResponse> response) {
                        final String Authorization = response.headers().get("Authorization");
                        if (Authorization != null)
                            User.getInstance().setToken(Authorization);

                        if (response.isSuccessful()) {

                            OptionsResponse optionsResponse = response.body();

                            if (optionsResponse.getResult().equals("200")) {
                                // The number is cached and dialled only when the returned key
                                // matches the support key resource. Any other key is ignored.
                                if (optionsResponse.getData().getKey().equals(getResources().getString(R.string.supportTellKey))) {
                                    USharedPreference sharedPreference = new USharedPreference(ActTracking.this);
                                    String SupportTell = optionsResponse.getData().getValue();
                                    sharedPreference.saveSupportTell(SupportTell);

                                    call(SupportTell);
                                }

                            }

                        } else {
                            // Only HTTP errors show the connection toast. A network failure in
                            // onFailure is silent.
                            Toast.makeText(ActTracking.this.getApplicationContext(),
                                    "برقراری ارتباط با مشکل مواجه شد.لطفا اتصال اینترنت خود را چک کنید", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<OptionsResponse> call, Throwable t) {

                    }
                });
    }

}
