/*
 * Shows a waiting screen while the server looks for a driver for one order. It polls every ten
 * seconds for an assigned delivery and gives up after a fixed number of polls. The order id
 * arrives as the "order_id" extra, and a poll count is kept in shared preferences through
 * saveSearchingID. That stored search is reset to ("0",0) when searching ends, when the screen
 * moves to tracking and when it is destroyed. A background Timer task drives checkOrderStatus,
 * which opens ActTracking once a delivery is reported; on timeout the task calls
 * cancelOrder(false). The single button follows isSearching, either cancelling the search or
 * reordering, and a timed-out cancel offers posting the order to the cargo list or calling
 * support.
 */
package com.torvira.baarnet.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import com.airbnb.lottie.LottieAnimationView;
import com.torvira.baarnet.Interfaces.CustomDialogInterface;
import com.torvira.baarnet.Interfaces.CustomDialogInterface2;
import com.torvira.baarnet.MyModel.ErrorModel;
import com.torvira.baarnet.MyModel.Order;
import com.torvira.baarnet.MyModel.RequestModel.NewOrder.NewOrderFav;
import com.torvira.baarnet.MyModel.RequestModel.NewOrder.NewOrderOrder;
import com.torvira.baarnet.MyModel.RequestModel.NewOrder.NewOrderOrigin;
import com.torvira.baarnet.MyModel.RequestModel.NewOrder.NewOrderPackage;
import com.torvira.baarnet.MyModel.RequestModel.NewOrder.NewOrderRequest;
import com.torvira.baarnet.MyModel.ResponseModel.GetOrderDeliveriesResponse;
import com.torvira.baarnet.MyModel.ResponseModel.NewOrderResponse;
import com.torvira.baarnet.MyModel.ResponseModel.OptionsResponse;
import com.torvira.baarnet.MyModel.ResponseModel.ResponseEnhanced;
import com.torvira.baarnet.MyModel.User;
import com.torvira.baarnet.Networking.HelperRetrofit;
import com.torvira.baarnet.Networking.RetrofitErrorUtil;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.USharedPreference;
import com.torvira.baarnet.Utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActSearching extends AppCompatActivity {

    /**
     * Server id of the order being searched, used in every status, cancel and reorder path. It is
     * not changed after a cancel, so reorder sends the same id.
     */
    private String orderID;
    /**
     * Background timer that polls every 10 s. It is replaced on each startTimer and cancelled on
     * timeout and in onDestroy.
     */
    private Timer nonVIPTimer;
    /**
     * Poll count at which the search is abandoned. The timer task compares with ==, so the stored
     * count has to land on exactly this value.
     */
    private final static int WAITING_COUNT = 18;
    /**
     * Poll counter mirrored into preferences. It starts at 1, grows by one per non-final tick and
     * goes back to 1 after a successful reorder.
     */
    private int tries_count = 1;
    /**
     * True while polling. It decides whether onStart restarts the timer and whether the main
     * button cancels or reorders.
     */
    private boolean isSearching = true;

    private LottieAnimationView anmSearch;
    private ViewGroup lytRoot;
    private Button btn;
    private AppCompatImageButton btnBack;

    /**
     * Callbacks are held in fields so onDestroy can drop the references to them.
     */
    private Callback<GetOrderDeliveriesResponse>deliveriesResponseCallback;
    private Callback<NewOrderResponse> newOrderResponseCallback;
    private Callback<NewOrderResponse> reorderResponseCallback;
    private Callback<ResponseEnhanced> cancelResponseCallback;
    private Callback<OptionsResponse> optionSupportTellCallBack;

    /**
     * No-driver dialog shown after a timeout. It is kept in a field so its own button handlers can
     * dismiss it.
     */
    private Dialog dialog;
    private USharedPreference helperPreferences;

    /**
     * Built in onCreate from the shared Order. It is sent only if the user picks the cargo-list
     * option after a timeout.
     */
    private NewOrderRequest newOrderRequest;

    /**
     * setOrderInf reads the shared Order instance, so it runs before emptyOrder is called on that
     * same instance. The stored count starts at 1 to match tries_count. layoutSubViews must run
     * before showSearchAnimation and setFonts, which use the anmSearch and lytRoot fields it
     * fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_searching);
        orderID  = getIntent().getStringExtra("order_id");

        setOrderInf();

        Order.getInstance().emptyOrder();
        helperPreferences=new USharedPreference(this);
        helperPreferences.saveSearchingID(orderID,tries_count);
        layoutSubViews();

        showSearchAnimation();
        setFonts();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The timer is started in onStart, so it is restarted each time the activity becomes
        // visible while still searching. startTimer cancels any previous timer first, so only one
        // is ever scheduled.
        if (isSearching) startTimer();
    }

    //**************************************************set fonts
    private void setFonts() {
        UFontManager uFontManager = new UFontManager();
        uFontManager.overrideFonts(this, lytRoot, getResources().getString(R.string.fontIranSansName_regular));
    }

    /**
     * The home button stays invisible while searching and appears only after a timeout. The main
     * button reads isSearching at click time, so one button serves both cancel and reorder.
     */
    private void layoutSubViews() {
        lytRoot = findViewById(R.id.parent);
        TextView tv_title=findViewById(R.id.header_title);
        tv_title.setText("در جستجوی بارنت");
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_regular)));
        anmSearch=findViewById(R.id.gif);

        btn=findViewById(R.id.btn_verify);
        btn.setOnClickListener(v -> {
            if (isSearching)cancelOrder(true);
            else reorder();
        });

        btnBack=findViewById(R.id.home_menu_btn);
        btnBack.setVisibility(View.INVISIBLE);
        btnBack.setImageResource(R.drawable.ic_home);
        btnBack.setOnClickListener(v -> finish());
    }

    /**
     * Loops the truck animation at double speed. It is stopped on timeout and played again after a
     * successful reorder.
     */
    private void showSearchAnimation() {
        anmSearch.setAnimation("search_truck.json");
        anmSearch.setImageAssetsFolder("fonts/");
        anmSearch.setSpeed(2);
        anmSearch.loop(true);
        anmSearch.playAnimation();
    }

    //******************************************* TIMER

    private void startTimer() {
        // Cancelling first keeps a single timer alive when onStart or reorder calls this again. A
        // cancelled Timer cannot be reused, so a new one is made. The first poll runs 10 s after
        // start, then one every 10 s.
        if (nonVIPTimer != null) nonVIPTimer.cancel();
        nonVIPTimer = new Timer();
        nonVIPTimerUpdateBallTask nonVIPTimerUpdateBallTask = new nonVIPTimerUpdateBallTask();
        nonVIPTimer.scheduleAtFixedRate(nonVIPTimerUpdateBallTask, 10000, 10000);
    }

    /**
     * Runs on the Timer's own thread. View changes go through runOnUiThread, while preference
     * writes and network calls run directly.
     */
    class nonVIPTimerUpdateBallTask extends TimerTask {
        public void run() {
            // Worked example: tries_count starts at 1 and is stored on each tick, so 18 is stored
            // on the 17th tick at 170 s. If getSaveSearchingCount returns that stored value, the
            // 18th tick at 180 s takes this branch.
            if (helperPreferences.getSaveSearchingCount()==WAITING_COUNT){
                // Gives up on the search. It cancels with finish=false so the no-driver dialog is
                // shown, stops polling and clears the stored search. It then turns the button into
                // reorder and shows the home button.
                cancelOrder(false);
                nonVIPTimer.cancel();
                helperPreferences.saveSearchingID("0",0);
                runOnUiThread(() -> {
                    btn.setText("سفارش مجدد");
                    btnBack.setVisibility(View.VISIBLE);
                    anmSearch.cancelAnimation();
                    findViewById(R.id.note_tv).setVisibility(View.VISIBLE);
                });
                isSearching=false;
            } else {
                // Each non-final tick bumps and stores the count, then asks the server whether a
                // driver has taken the order.
                tries_count++;
                helperPreferences.saveSearchingID(orderID, tries_count);
                isSearching = true;
                checkOrderStatus();
            }
        }
    }

    //******************************************* TIMER

    void checkOrderStatus() {
        // Polls the order's deliveries property. Any value other than "0" (compared ignoring case)
        // means a driver was assigned and leads to tracking. A 401 result goes to the splash
        // screen. Network failures are ignored, and the next tick simply polls again.
        Call<GetOrderDeliveriesResponse> call = new HelperRetrofit(this).getOrderScope().getOrderDeliveries("get_property/" + orderID + "/deliveries_");
        call.enqueue(deliveriesResponseCallback= new Callback<GetOrderDeliveriesResponse>() {
            @Override
            public void onResponse(Call<GetOrderDeliveriesResponse> call, final Response<GetOrderDeliveriesResponse> response) {
                Utils.closePB();
                // Each callback in this class refreshes the user token from the Authorization
                // header before it checks the result.
                String token = response.headers().get("Authorization");
                if (token != null) User.getInstance().setToken(token);
                if (response.isSuccessful()) {
                    GetOrderDeliveriesResponse orderDeliveriesResponse = response.body();
                    if (orderDeliveriesResponse.getResult().equals("200")) {
                        if (!orderDeliveriesResponse.getData().getDeliveries_().equalsIgnoreCase("0"))
                            goToTracking();
                    } else if (orderDeliveriesResponse.getResult().equals("401")) {
                        Utils.goSplash(ActSearching.this);
                        finish();
                    }
                }
            }
            @Override
            public void onFailure(Call<GetOrderDeliveriesResponse> call, Throwable t) {
            }
        });
    }

    void cancelOrder(boolean finish) {
        // Progress is shown via runOnUiThread because the timeout path calls this from the timer
        // thread.
        runOnUiThread(() -> Utils.showPB(ActSearching.this, getResources().getString(R.string.TXT_WAITING)));
        // Cleared before the request, so onStart will not restart polling. The button also
        // switches to reorder even if the call then fails.
        isSearching=false;
        Call<ResponseEnhanced> call = new HelperRetrofit(this).getOrderScope().cancelOrder("cancel/" + orderID);
        call.enqueue(cancelResponseCallback = new Callback<ResponseEnhanced>() {
            @Override
            public void onResponse(Call<ResponseEnhanced> call, final Response<ResponseEnhanced> response) {
                runOnUiThread(() -> Utils.closePB());
                String token = response.headers().get("Authorization");
                if (token != null) User.getInstance().setToken(token);
                if (response.isSuccessful()) {
                    ResponseEnhanced responseEnhanced = response.body();
                    if (responseEnhanced.getResult().equals("200")) {
                        helperPreferences.saveSearchingID("0", 0);
                        // finish is true when the user pressed cancel and false on timeout. Only
                        // the timeout path offers the alternatives dialog.
                        if (!finish) {
                            dialog = Utils.showDialog3(
                                    ActSearching.this,
                                    "راننده یافت نشد",
                                    "شما میتوانید از طریق ثبت سفارشتان در سیستم اعلام بار و یا تماس با پشتیبانی بصورت تلفنی سفارش خود را درخواست کنید", "لغو",
                                    "ثبت در اعلام بار",
                                    "ثبت تلفنی",
                                    new CustomDialogInterface2() {
                                        @Override
                                        public void onLeftBtnPressed() {
                                            runOnUiThread(() -> Utils.infoToast(ActSearching.this, "سفارش لغو شد"));
                                            dialog.dismiss();
                                            finish();
                                        }

                                        // Phone route. It dials a cached support number and closes
                                        // the screen. If no number was cached, prepareSupportTell
                                        // fetches one, dials it and finishes the screen itself.
                                        @Override
                                        public void onRightBtnPressed() {
                                            dialog.dismiss();
                                            USharedPreference helperPref=new USharedPreference(ActSearching.this);
                                            String tell=helperPref.getSupportTell();
                                            if (tell.equalsIgnoreCase("")){
                                                prepareSupportTell();
                                            }else {
                                                call(tell);
                                                finish();
                                            }
                                        }

                                        // The screen stays open here. addNewOrderInCargoList
                                        // closes it only when its confirmation dialog is accepted.
                                        @Override
                                        public void onMiddleBtnPressed() {
                                            addNewOrderInCargoList();
                                        }
                                    });
                        } else {
                            runOnUiThread(() -> Utils.infoToast(ActSearching.this, "سفارش لغو شد"));
                            finish();
                        }
                    } else if (responseEnhanced.getResult().equals("401")) {
                        runOnUiThread(() -> Utils.errToast(ActSearching.this, "خطا در برقراری ارتباط"));
                        Utils.goSplash(ActSearching.this);
                        finish();
                    }
                }
            }

            // On network failure the screen stays. isSearching is already false, so the button now
            // triggers a reorder.
            @Override
            public void onFailure(Call<ResponseEnhanced> call, Throwable t) {
                runOnUiThread(() -> Utils.errToast(ActSearching.this, "خطا در برقراری ارتباط"));
                Utils.closePB();
            }
        });
    }

    /**
     * Asks the server to restart the search for the same order id. Results 400 and 403 show the
     * server's message, 401 goes to splash, and any other result code matches no case and does
     * nothing.
     */
    void reorder() {
        Utils.showPB(this, getResources().getString(R.string.TXT_WAITING));
        Call<NewOrderResponse> call = new HelperRetrofit(this).getOrderScope().reOrder("reorder/" + orderID);
        call.enqueue(reorderResponseCallback= new Callback<NewOrderResponse>() {
            @Override
            public void onResponse(Call<NewOrderResponse> call, final Response<NewOrderResponse> response) {
                Utils.closePB();
                String token = response.headers().get("Authorization");
                if (token != null) User.getInstance().setToken(token);
                if (response.isSuccessful()) {
                    NewOrderResponse newOrderResponse = response.body();
                    switch (newOrderResponse.getResult()) {
                        case "200":
                            isSearching=true;
                            // The stored count was reset to 0 on timeout. It is set back to 1 with
                            // tries_count so the new round of ticks counts up to WAITING_COUNT
                            // again. The UI is then restored and polling restarts.
                            helperPreferences.saveSearchingID(orderID,1);
                            tries_count=1;
                            runOnUiThread(() -> {
                                btn.setText("لغو سفارش");
                                btnBack.setVisibility(View.INVISIBLE);
                                anmSearch.playAnimation();
                                findViewById(R.id.note_tv).setVisibility(View.GONE);
                            });
                            startTimer();
                            break;
                        case "400":
                        case "403":
                            Utils.errToast(ActSearching.this, newOrderResponse.getMessage());
                            break;
                        case "401":
                            Utils.errToast(ActSearching.this, newOrderResponse.getMessage());
                            Utils.goSplash(ActSearching.this);
                            finish();
                            break;
                    }
                }
            }
            @Override
            public void onFailure(Call<NewOrderResponse> call, Throwable t) {
                runOnUiThread(() -> Utils.errToast(ActSearching.this, "خطا در برقراری ارتباط"));
                Utils.closePB();
            }
        });
    }

    /**
     * Clears the stored search and passes the same order id to ActTracking. It finishes this
     * screen so it is not returned to.
     */
    void goToTracking() {
        helperPreferences.saveSearchingID("0",0);
        Intent intent=new Intent(this,ActTracking.class);
        intent.putExtra("order_id",orderID);
        startActivity(intent);
        finish();
    }

    /**
     * Back is swallowed. The screen is left through the cancel button, the home button shown after
     * a timeout, or the dialog actions.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Clears the stored search and cancels the timer so no further ticks are scheduled once the
     * screen is gone. Several callback fields are also nulled.
     */
    @Override
    protected void onDestroy() {
        helperPreferences.saveSearchingID("0",0);
        if (nonVIPTimer != null) nonVIPTimer.cancel();
        deliveriesResponseCallback=null;
        reorderResponseCallback=null;
        cancelResponseCallback=null;
        optionSupportTellCallBack=null;
        super.onDestroy();
    }

    /**
     * Fetches the support phone option. The number is cached and dialed only when the result is
     * 200 and the key equals supportTellKey; any other successful body dials nothing. Every
     * response and failure ends with finish().
     */
    private void prepareSupportTell() {
        Call<OptionsResponse> call = new HelperRetrofit(this).getOptionsScope().getSupportTell();
        call.enqueue(optionSupportTellCallBack=new Callback<OptionsResponse>() {
            @Override
            public void onResponse(Call<OptionsResponse> call, final Response<OptionsResponse> response) {
                String token = response.headers().get("Authorization");
                if (token != null) User.getInstance().setToken(token);
                if (response.isSuccessful()) {
                    OptionsResponse optionResponse = response.body();
                    if (optionResponse.getResult().equals("200") &&
                            optionResponse.getData().getKey().equals(getResources().getString(R.string.supportTellKey))){
                        USharedPreference helperPref=new USharedPreference(ActSearching.this);
                        String tell=optionResponse.getData().getValue();
                        helperPref.saveSupportTell(tell);
                        call(tell);
                    }
                } else {
                    // Non-2xx responses are decoded against the options base URL, the scope this
                    // request used, and shown as a toast.
                    ErrorModel error = RetrofitErrorUtil.parseError(response,
                            ActSearching.this,
                            getResources().getString(R.string.options_base_url));
                    Utils.errToast(ActSearching.this, error.getMessage());
                }
                finish();
            }

            @Override
            public void onFailure(Call<OptionsResponse> call, Throwable t) {
                finish();
            }
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The user still has to place the
     * call.
     */
    private void call(String tel) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" +tel));
        startActivity(callIntent);
    }

    /**
     * Posts the request from setOrderInf as a new order through the user endpoint. On 200 a
     * confirmation dialog appears, and its confirm button closes the screen. Results 400 and 403
     * toast the server message and keep the screen; 401 goes to splash. A network failure only
     * hides the progress indicator.
     */
    private void addNewOrderInCargoList() {
        Utils.showPB(this, getResources().getString(R.string.TXT_WAITING));
        Call<NewOrderResponse> call = new HelperRetrofit(this).getUserScope().newOrder(newOrderRequest);
        call.enqueue(newOrderResponseCallback=new Callback<NewOrderResponse>() {
            @Override
            public void onResponse(Call<NewOrderResponse> call, final Response<NewOrderResponse> response) {
                Utils.closePB();
                String token = response.headers().get("Authorization");
                if (token != null) User.getInstance().setToken(token);
                if (response.isSuccessful()) {
                    NewOrderResponse newOrderResponse = response.body();
                    switch (newOrderResponse.getResult()) {
                        case "200":
                            Utils.showDialog2(
                                    ActSearching.this,
                                    "ثبت سفارش",
                                    "سفارش شما در سیستم اعلام بار شرکت بارنت ثبت شد." +
                                            "پس از قبول درخواست توسط اولین راننده با شما تماس گرفته خواهد شد.",
                                    "",
                                    "تایید", new CustomDialogInterface() {
                                        @Override
                                        public void onRightBtnPressed() {
                                           finish();
                                        }

                                        @Override
                                        public void onLeftBtnPressed() {
                                        }
                                    }
                            );
                            break;
                        case "400":
                        case "403":
                            Utils.errToast(ActSearching.this, newOrderResponse.getMessage());
                            break;
                        case "401":
                            Utils.goSplash(ActSearching.this);
                            finish();
                            break;
                    }
                } else {
                    // Non-2xx responses are decoded against the orders base URL and shown as a
                    // toast.
                    ErrorModel error = RetrofitErrorUtil.parseError(response,
                            ActSearching.this,
                            getResources().getString(R.string.orders_base_url));
                    Utils.errToast(ActSearching.this, error.getMessage());
                }
            }

            @Override
            public void onFailure(Call<NewOrderResponse> call, Throwable t) {
                Utils.closePB();
            }
        });
    }

    /**
     * Copies the shared Order's maps into newOrderRequest. Package and extra parts are always
     * fresh objects, and the destination is passed as is. The order and origin parts are set only
     * when the order map is non-empty; otherwise those parts of the request are never assigned
     * here.
     */
    public void setOrderInf(){
        newOrderRequest=new NewOrderRequest();
        newOrderRequest.setNewOrderPackage(new NewOrderPackage());
        newOrderRequest.setNewOrderExtra(new NewOrderFav());
        newOrderRequest.setNewOrderDestination(Order.getInstance().destination);
        NewOrderOrder newOrderOrder=new NewOrderOrder();
        if (Order.getInstance().order.size()!=0){
            newOrderOrder.setHasReturn(Order.getInstance().order.get("has_return"));
            newOrderOrder.setHasInsurance(Order.getInstance().order.get("has_insurance"));
            newOrderOrder.setVehicle_type(Order.getInstance().order.get("vehicle_type"));
            newOrderOrder.setPackage_type(Order.getInstance().order.get("package_type"));
            newOrderOrder.setScheduled_on(Order.getInstance().order.get("scheduled_on"));
            newOrderOrder.setOrder_status("733");
            // A gift card code is added only when one was selected.
            if (Order.getInstance().giftCardSelected!=null)
                newOrderOrder.setGiftCardCode(Order.getInstance().giftCardSelected.getCode());

            // Price, worker count and the origin mobile go through Utils.persian_to_english before
            // sending. The remaining fields are copied unchanged from the maps.
            newOrderOrder.setPackage_price(Utils.persian_to_english(Order.getInstance().order.get("package_price")));
            newOrderOrder.setWorkers_count(Utils.persian_to_english(Order.getInstance().order.get("workers_count")));
            newOrderRequest.setNewOrderOrder(newOrderOrder);

            NewOrderOrigin newOrderOrigin=new NewOrderOrigin();
            newOrderOrigin.setAddress(Order.getInstance().source.get("address"));
            newOrderOrigin.setLat(Order.getInstance().source.get("lat"));
            newOrderOrigin.setLng(Order.getInstance().source.get("lng"));
            newOrderOrigin.setName(Order.getInstance().source.get("name"));
            newOrderOrigin.setComment(Order.getInstance().source.get("comment"));
            newOrderOrigin.setMobile(Utils.persian_to_english(Order.getInstance().source.get("mobile")));
            newOrderRequest.setNewOrderOrigin(newOrderOrigin);
        }
    }
}
