/*
 * Shows the bill for the order held in the shared Order singleton and lets the user change it
 * before submitting: destinations, package and vehicle type, workers, booking time, insured value,
 * a discount card and an optional bid. Route, insurance and discount changes lead back to
 * calculateCost, which shows random figures from a Timer while the price request runs.
 * showOrderCost then stores the result in lastPrice and shows it beside a struck-through figure
 * about 10% higher. The verify button fetches a price while lastPrice is 0 and otherwise sends the
 * order through addNewOrder, which opens the tracking screen on success. The flags isCalculaing,
 * unCheck and showDialog keep clicks and programmatic switch changes from starting overlapping
 * dialogs or requests.
 */
package com.torvira.baarnet.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.gson.Gson;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout;
import com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.torvira.baarnet.Interfaces.CustomDialogInterface;
import com.torvira.baarnet.MyModel.AddressModel;
import com.torvira.baarnet.MyModel.ErrorModel;
import com.torvira.baarnet.MyModel.Order;
import com.torvira.baarnet.MyModel.RequestModel.AddAddressRequest;
import com.torvira.baarnet.MyModel.RequestModel.CalculateOrderPriceRequest;
import com.torvira.baarnet.MyModel.RequestModel.NewOrder.NewOrderFav;
import com.torvira.baarnet.MyModel.RequestModel.NewOrder.NewOrderOrder;
import com.torvira.baarnet.MyModel.RequestModel.NewOrder.NewOrderOrigin;
import com.torvira.baarnet.MyModel.RequestModel.NewOrder.NewOrderPackage;
import com.torvira.baarnet.MyModel.RequestModel.NewOrder.NewOrderRequest;
import com.torvira.baarnet.MyModel.ResponseModel.AddAddressResponse;
import com.torvira.baarnet.MyModel.ResponseModel.CalculateOrderPriceResponse;
import com.torvira.baarnet.MyModel.ResponseModel.NewOrderResponse;
import com.torvira.baarnet.MyModel.ResponseModel.OptionsResponse;
import com.torvira.baarnet.MyModel.User;
import com.torvira.baarnet.Networking.HelperRetrofit;
import com.torvira.baarnet.Networking.RetrofitErrorUtil;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.OrderSteps;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.USharedPreference;
import com.torvira.baarnet.Utils.UserHelper;
import com.torvira.baarnet.Utils.Utils;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bill screen that handles its own clicks, switch changes and the date and time picker results.
 * Most of its data is read from and written back to Order.getInstance(), so edits made on other
 * screens show up here on the next onStart.
 */
public class ActBaseBill extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {
    private Callback<CalculateOrderPriceResponse> getOrderCostCallBack;
    private ViewGroup lytRoot;
    private ScrollView lytScroll;
    private AppCompatTextView txtPType;
    private AppCompatTextView txtCType;
    private AppCompatTextView txtSource;
    private AppCompatTextView txtDst1;
    private AppCompatTextView txtDst2;
    private AppCompatTextView txtDst3;
    private AppCompatTextView txtDst4;
    private AppCompatTextView txtDst5;
    AppCompatEditText edtDesc;
    private TextView txtCost;
    private TextView txtCostWithOffer;
    private TextView btnSelectCode;
    private Button btnVerify;
    private SwitchCompat swtchBooking;
    private SwitchCompat swtchInsurance;
    private SwitchCompat swtchWorker;
    SwitchCompat swtchPrice;
    private AppCompatImageView btnDst1;
    private AppCompatImageView btnDst2;
    private AppCompatImageView btnDst3;
    private AppCompatImageView btnDst4;
    private AppCompatImageView btnDst5;
    private AppCompatImageView btnDelDst2;
    private AppCompatImageView btnDelDst3;
    private AppCompatImageView btnDelDst4;
    AppCompatButton btnPackagePrice;
    AppCompatTextView txtInsPrice;
    private Callback<NewOrderResponse> newOrderResponseCallback;
    private Callback<AddAddressResponse> saveAddressCallBack;
    private Callback<OptionsResponse> optionSupportTellCallBack;
    private AppCompatImageView btnDelDst5;
    /**
     * Drives the random-price display during a cost request. A cancelled Timer cannot be scheduled
     * again, so showRandomCost replaces it with a new one each time.
     */
    private Timer nonVIPTimer;
    /**
     * True from the start of calculateCost until its response or failure arrives; onClick and
     * deleteDst return early while it is set, so route edits cannot overlap a request.
     */
    private boolean isCalculaing = false;
    /**
     * One-shot guard for onCheckedChanged: a dialog button sets it just before changing a switch
     * in code, and the listener call that follows only clears it instead of opening another
     * dialog.
     */
    private boolean unCheck = false;
    /**
     * Last price shown to the user, with any discount card already taken off, or the bid after the
     * bid dialog is confirmed. Zero means no valid price, and the verify button then asks for one
     * instead of submitting.
     */
    private int lastPrice = 0;
    Handler handler = new Handler();
    long delay = 3 * 1000;
    /**
     * While false, the worker, insurance, price and booking dialogs do not open; initValues clears
     * it while restoring switch states so that calling setChecked there does not pop dialogs.
     */
    boolean showDialog=true;

    Dialog dialog2;
    Dialog dlg;
    /**
     * Shared by the worker and insurance dialogs; onBackPressed looks at it to decide whether back
     * only closes a dialog.
     */
    Dialog dialog;
    Dialog dialogPrice;
    USharedPreference helperPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before layoutSubViews looks views up, and setFonts runs after it
        // because it uses lytRoot and the cost views found there.
        super.onCreate(savedInstanceState);
        helperPreferences=new USharedPreference(this);
        // Lets vector drawables loaded from resources, such as the icons set in layoutSubViews,
        // work on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.act_basicbill3);
        layoutSubViews();
        setFonts();
        setBillEvent();
    }

    @SuppressLint("ClickableViewAccessibility")
    void layoutSubViews() {
        // Finds the views, sets the header to the current order step, places the row icons and
        // wires the switch, verify, insurance and discount-code listeners.
        lytRoot = findViewById(R.id.parent);
        lytScroll = findViewById(R.id.scroll_lyt);
        TextView header_title = findViewById(R.id.header_title);
        AppCompatImageButton arrowBack = findViewById(R.id.home_menu_btn);
        header_title.setText(Order.getInstance().orderStep.toString());
        header_title.setVisibility(View.VISIBLE);
        header_title.setTypeface(Typeface.createFromAsset(getAssets(),
                getResources().getString(R.string.fontIranSansName_regular)));


        arrowBack.setVisibility(View.VISIBLE);
        arrowBack.setImageResource(R.drawable.ic_home);
        // The header button closes the screen; onBackPressed below does not, so this is the way
        // out.
        arrowBack.setOnClickListener(v -> finish());

        Drawable drawable = getResources().getDrawable(R.drawable.ic_request_icon_white);
        // Compound drawables are drawn only with explicit bounds, so each icon gets a 56 by 56
        // pixel box before it is attached.
        drawable.setBounds(0, 0, 56, 56);
        txtPType = findViewById(R.id.p_type);
        txtCType = findViewById(R.id.c_type);
        txtSource = findViewById(R.id.src_tv);
        txtDst1 = findViewById(R.id.dst1_tv);
        txtDst2 = findViewById(R.id.dst2_tv);
        txtDst3 = findViewById(R.id.dst3_tv);
        edtDesc = findViewById(R.id.edt_desc);
        txtInsPrice = findViewById(R.id.txt_package_price);
        btnPackagePrice = findViewById(R.id.btn_package_price);

        drawable = getResources().getDrawable(R.drawable.ic_box_dark);
        drawable.setBounds(0, 0, 56, 56);
        txtPType.setCompoundDrawables(null, null, drawable, null);

        drawable = getResources().getDrawable(R.drawable.ic_request_icon);
        drawable.setBounds(0, 0, 56, 56);
        txtCType.setCompoundDrawables(null, null, drawable, null);

        drawable = getResources().getDrawable(R.drawable.ic_src);
        drawable.setBounds(0, 0, 56, 56);
        txtSource.setCompoundDrawables(null, null, drawable, null);

        drawable = getResources().getDrawable(R.drawable.ic_dst);
        drawable.setBounds(0, 0, 56, 56);
        txtDst1.setCompoundDrawables(null, null, drawable, null);

        drawable = getResources().getDrawable(R.drawable.ic_destination_2);
        drawable.setBounds(0, 0, 56, 56);
        txtDst2.setCompoundDrawables(null, null, drawable, null);

        drawable = getResources().getDrawable(R.drawable.ic_destination_3);
        drawable.setBounds(0, 0, 56, 56);
        txtDst3.setCompoundDrawables(null, null, drawable, null);

        txtCost = findViewById(R.id.tv_cost);
        txtCostWithOffer = findViewById(R.id.tv_cost_with_offer);
        btnSelectCode = findViewById(R.id.tvbtn_code);
        btnDst1 = findViewById(R.id.btn_edit_dst1);
        btnDst2 = findViewById(R.id.btn_edit_dst2);
        btnDst3 = findViewById(R.id.btn_edit_dst3);
        btnDelDst2 = findViewById(R.id.btn_dst2_del);
        btnDelDst3 = findViewById(R.id.btn_dst3_del);


        btnVerify = findViewById(R.id.btn_verify);
        swtchBooking = findViewById(R.id.switch_booking);
        swtchWorker = findViewById(R.id.switch_worker);
        swtchPrice = findViewById(R.id.switch_price);
        // All three switches report to onCheckedChanged, which tells them apart by view id.
        swtchBooking.setOnCheckedChangeListener(this);
        swtchWorker.setOnCheckedChangeListener(this);
        swtchPrice.setOnCheckedChangeListener(this);

        // The higher reference price is drawn with a strike-through so the price in txtCost reads
        // as the reduced one.
        txtCostWithOffer.setPaintFlags(txtCostWithOffer.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        btnVerify.setOnClickListener(v -> {
            // no price yet: fetch it first, otherwise submit the order
            if (lastPrice == 0)
                calculateCost();
            else
                addNewOrder();
        });

        btnPackagePrice.setOnClickListener(v -> showInsDialog());

        // Focus goes to the root so the description field does not take focus and open the
        // keyboard when the screen opens.
        lytRoot.requestFocus();

        // Works as a toggle. With a card selected it removes it and recalculates. Otherwise it
        // opens the card list for a result with request code 1, which onActivityResult handles.
        btnSelectCode.setOnClickListener(v -> {
            if (Order.getInstance().giftCardSelected != null) {
                Order.getInstance().giftCardSelected = null;
                btnSelectCode.setText("کد تخفیف؟");
                calculateCost();
            } else {
                // A discount card and a bid cannot be used together, so the user must first agree
                // to turn the bid switch off.
                if (swtchPrice.isChecked()) {
                    dlg = Utils.showDialog2(this, "هشدار", "کد تخفیف شامل سیستم پیشنهاد مبلغ نمیشود.گزینه پیشنهاد مبلغ را لغو میکنید؟", "خیر", "بله", new CustomDialogInterface() {
                        @Override
                        public void onLeftBtnPressed() {
                            dlg.dismiss();
                        }

                        @Override
                        public void onRightBtnPressed() {
                            // Turning the switch off runs onCheckedChanged, which starts a fresh
                            // calculateCost before the card list opens.
                            swtchPrice.setChecked(false);
                            dlg.dismiss();
                            Intent intent = new Intent(ActBaseBill.this, ActManageGiftCards.class);
                            intent.putExtra("isSelectEnabled", true);
                            startActivityForResult(intent, 1);
                        }
                    });
                } else {
                    Intent intent = new Intent(this, ActManageGiftCards.class);
                    intent.putExtra("isSelectEnabled", true);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Order.getInstance().orderStep = OrderSteps.DISPLAY_BILL;

        initValues();

        // With a bid in place the displayed price is the user's bid, so no new calculation
        // replaces it.
        if (!swtchPrice.isChecked()) {
            calculateCost();
        }
    }

    public void setBillEvent() {
        // Reports an analytics event with the user's mobile number as a JSON string. Exceptions
        // are swallowed so that an analytics failure never stops the screen.
        try {
            YandexMetrica.reportEvent("baseBillEvent", "{\"mobile\" : \"" + User.getInstance().getMobile() + "\"}");
        } catch (Exception e) {
        }


    }
    public void setAddNewOrderEvent() {
        // Same reporting as setBillEvent under a separate event name, sent when an order is
        // submitted.
        try {
            YandexMetrica.reportEvent("addNewOrderEvent", "{\"mobile\" : \"" + User.getInstance().getMobile() + "\"}");
        }catch (Exception e){

        }

    }
    /**
     * Copies the stored order options into the labels and switches. It also fills defaults:
     * without a usable insurance entry it sets type "2" with a 1,000,000 value, and a missing
     * return flag becomes "3".
     */
    private void initValues() {
       showDialog=false;

        if (Order.getInstance().order.get("has_insurance") != null && !Order.getInstance().order.get("has_insurance").equals("3")) {
            // Shows the insured value in whole millions by integer division, so "7300000" is shown
            // as 7.
            int price = (int) Math.floor(Integer.parseInt(Order.getInstance().order.get("package_price")) / 1000000);
            txtInsPrice.setText(Utils.english_to_persian("بیمه: " + price + " میلیون "));
        } else {
            Order.getInstance().order.put("has_insurance", "2");
            Order.getInstance().order.put("package_price", "1000000");
        }

        if (Order.getInstance().order.get("has_return") == null) {
            Order.getInstance().order.put("has_return", "3");
        }

        if (Order.getInstance().order.get("workers_count") == null) {
            Order.getInstance().order.put("workers_count", null);
        }

        txtPType.setText(Order.getInstance().getPackageType());
        txtCType.setText(Order.getInstance().getCarType());
        txtSource.setText(Order.getInstance().getSourceAddress());

        swtchWorker.setText("");
        swtchBooking.setText("");
        swtchPrice.setText("");
        // An empty count leaves the worker switch as it is; a count such as "2" becomes the label
        // "2 نفر" in Persian digits and turns the switch on.
        if (Order.getInstance().order.get("workers_count") != null && !Order.getInstance().order.get("workers_count").isEmpty()) {
            try {
                swtchWorker.setText(Utils.english_to_persian(Order.getInstance().order.get("workers_count")) + " نفر");
            } catch (Exception e) {

            }
            swtchWorker.setChecked(true);
        }


        if (Order.getInstance().order.get("has_insurance") != null) {
            switch (Objects.requireNonNull(Order.getInstance().order.get("has_insurance"))) {
                case "2":
                    String.valueOf(Order.getInstance().order.get("package_price"));
                    break;
            }
        }


        // The stored time has the form YYYY/MM/DD HH:MM, so characters 5 to 9 give the MM/DD part
        // shown on the booking switch.
        if (Order.getInstance().order.get("scheduled_on") != null && !Order.getInstance().order.get("scheduled_on").isEmpty()) {
            try {
                swtchBooking.setText(Utils.english_to_persian(Order.getInstance().order.get("scheduled_on")).substring(5, 10));
            } catch (Exception e) {

            }
            swtchBooking.setChecked(true);
        }

        manageDsts();
        showDialog=true;
    }


    /**
     * Shows one row per destination, up to the three rows in the layout. Rows are first hidden and
     * then shown for each index in the destination map, which getDstAddress reads by position 0,
     * 1, 2.
     */
    private void manageDsts() {
        HashMap<Integer, HashMap<String, String>> dstList = Order.getInstance().destination;

        TextView[] dsts = {txtDst1, txtDst2, txtDst3};
        AppCompatImageView[] dstsEdits = {btnDst1, btnDst2, btnDst3};

        // Only the second and third destinations have delete buttons, so delete button i-1 belongs
        // to row i and the first destination can never be removed.
        AppCompatImageView[] dstsDel = {btnDelDst2, btnDelDst3};
        for (int i = 0; i < dsts.length; i++) {
            dsts[i].setVisibility(View.GONE);
            if (i != 0)
                dstsDel[i - 1].setVisibility(View.GONE);

            dstsEdits[i].setVisibility(View.GONE);
        }

        for (int i = 0; i < dstList.size(); i++) {
            dsts[i].setText(Order.getInstance().getDstAddress(i));

            dsts[i].setVisibility(View.VISIBLE);

            if (i != 0)
                dstsDel[i - 1].setVisibility(View.VISIBLE);

            dstsEdits[i].setVisibility(View.VISIBLE);
        }

        // With three destinations every row is in use, so adding another is hidden; deleteDst
        // shows it again.
        if (dstList.size() == 3)
            findViewById(R.id.btn_add_dst).setVisibility(View.GONE);
    }

    /**
     * Applies the regular font to the whole view tree, then the bold font to the two price views
     * so they stand out.
     */
    private void setFonts() {
        UFontManager fontManager = new UFontManager();
        fontManager.overrideFonts(this, lytRoot, getResources().getString(R.string.fontIranSansName_regular));
        txtCost.setTypeface(Typeface.createFromAsset(getAssets(),
                getResources().getString(R.string.fontIranSansName_bold)));

        txtCostWithOffer.setTypeface(Typeface.createFromAsset(getAssets(),
                getResources().getString(R.string.fontIranSansName_bold)));

    }

    @Override
    public void onClick(View v) {

        // Ignored while a price request is running, so the route cannot change under a request
        // that is still in flight.
        if (isCalculaing)
            return;

        switch (v.getId()) {
            case R.id.btn_edit_src:
                // Turning the bid off before an edit means the bid is never kept for a route or
                // load it was not made for; the switch listener also starts a recalculation.
                disableBid();
                final Intent intentSrc = new Intent(this, ActAddLocation.class);
                // ActAddLocation reports its result through this static callback, so it must be
                // set before the screen starts. A request to save the address also stores it as a
                // favorite; either way the order's source is updated.
                ActAddLocation.saveAddressInterface = (addressModel, isSaveNeeded) -> {

                    if (isSaveNeeded) {
                        saveAddress(addressModel);
                    }
                    Order.getInstance().editSource(addressModel);
                };
                Bundle bundleSrc = new Bundle();
                bundleSrc.putString("title", "تغییر آدرس مبدا");
                bundleSrc.putInt("location_action", 3);
                // The current source is passed as JSON so the location screen opens with its
                // existing fields.
                bundleSrc.putString("address_model", new Gson().toJson(addressModelFromLocation(Order.getInstance().source)));
                intentSrc.putExtra("data", bundleSrc);

                startActivity(intentSrc);
                break;
            case R.id.btn_edit_dst1:
                disableBid();
                final Intent intent = new Intent(this, ActAddLocation.class);
                ActAddLocation.saveAddressInterface = (addressModel, isSaveNeeded) -> {

                    if (isSaveNeeded) {
                        saveAddress(addressModel);
                    }
                    // The same flow as the source edit, except the result replaces destination 0.
                    Order.getInstance().editDst(addressModel, 0);
                };
                Bundle bundle = new Bundle();
                try {
                    bundle.putString("title", "تغییر آدرس مقصد" + Utils.english_to_persian("1"));
                } catch (Exception e) {

                }
                bundle.putInt("location_action", 6);
                // get(0) is called on the destination map, so keys are integer positions, not list
                // indexes.
                bundle.putString("address_model", new Gson().toJson(addressModelFromLocation(Order.getInstance().destination.get(0))));
                intent.putExtra("data", bundle);

                startActivity(intent);
                break;
            case R.id.btn_edit_dst2:
                disableBid();
                final Intent intent2 = new Intent(this, ActAddLocation.class);
                ActAddLocation.saveAddressInterface = (addressModel, isSaveNeeded) -> {
                    if (isSaveNeeded) {
                        saveAddress(addressModel);
                    }
                    Order.getInstance().editDst(addressModel, 1);
                };
                Bundle bundle2 = new Bundle();
                try {
                    bundle2.putString("title", "تغییر آدرس مقصد" + Utils.english_to_persian("2"));
                } catch (Exception e) {

                }
                bundle2.putInt("location_action", 6);
                bundle2.putString("address_model", new Gson().toJson(addressModelFromLocation(Order.getInstance().destination.get(1))));
                intent2.putExtra("data", bundle2);

                startActivity(intent2);

                break;
            case R.id.btn_edit_dst3:
                disableBid();
                final Intent intent3 = new Intent(this, ActAddLocation.class);
                ActAddLocation.saveAddressInterface = (addressModel, isSaveNeeded) -> {
                    if (isSaveNeeded) {
                        saveAddress(addressModel);
                    }
                    Order.getInstance().editDst(addressModel, 2);
                };
                Bundle bundle3 = new Bundle();
                try {
                    bundle3.putString("title", "تغییر آدرس مقصد" + Utils.english_to_persian("3"));
                } catch (Exception e) {

                }
                bundle3.putInt("location_action", 6);
                bundle3.putString("address_model", new Gson().toJson(addressModelFromLocation(Order.getInstance().destination.get(2))));
                intent3.putExtra("data", bundle3);

                startActivity(intent3);
                break;
            case R.id.btn_add_dst:
                disableBid();
                final Intent intent4 = new Intent(this, ActAddLocation.class);
                ActAddLocation.saveAddressInterface = (addressModel, isSaveNeeded) -> {

                    if (isSaveNeeded) {
                        saveAddress(addressModel);
                    }
                    // A new destination is added to the order and the rows are redrawn on the UI
                    // thread, since the callback may run off it.
                    Order.getInstance().addDst(addressModel);
                    runOnUiThread(() -> manageDsts());
                };
                Bundle bundle4 = new Bundle();
                bundle4.putString("title", "اضافه کردن مقصد");
                bundle4.putInt("location_action", 5);
                intent4.putExtra("data", bundle4);
                startActivity(intent4);
                break;
            case R.id.btn_edit_ptype:
                disableBid();
                // The order step is set before the picker opens, which tells that screen it is
                // editing an existing order; onStart resets it to DISPLAY_BILL on return.
                Order.getInstance().orderStep = OrderSteps.EDIT_PACKAGE_TYPE;
                startActivity(new Intent(this, ActPackageType.class));
                break;
            case R.id.btn_edit_ctype:
                disableBid();
                Order.getInstance().orderStep = OrderSteps.EDIT_CAR_TYPE;
                startActivity(new Intent(this, ActCarType.class));
                break;
            case R.id.btn_dst2_del:
                disableBid();
                // Positions 1 and 2 are the second and third destinations; deleteDst asks for
                // confirmation first.
                deleteDst(1);
                break;
            case R.id.btn_dst3_del:
                disableBid();
                deleteDst(2);
                break;
        }
    }

    /**
     * Asks before removing the destination at pos. On confirm the order is updated, the rows
     * redrawn, a new price requested and the add button shown, since there is now room for one
     * more.
     */
    private void deleteDst(final int pos) {
        if (isCalculaing)
            return;

        dialog2 = Utils.showDialog(ActBaseBill.this, "حذف مقصد", "آیا از حذف مقصد اطمینان دارید",
                "بستن", "تایید", new CustomDialogInterface() {
                    @Override
                    public void onLeftBtnPressed() {

                        dialog2.dismiss();
                    }

                    @Override
                    public void onRightBtnPressed() {

                        Order.getInstance().removeDst(pos);

                        manageDsts();
                        calculateCost();
                        findViewById(R.id.btn_add_dst).setVisibility(View.VISIBLE);

                        dialog2.dismiss();
                    }
                });
    }

    /**
     * Copies the stored address keys into an AddressModel; keys that are missing come back from
     * HashMap.get as null fields.
     */
    private AddressModel addressModelFromLocation(HashMap<String, String> dst) {
        AddressModel addressModelDst = new AddressModel();
        addressModelDst.setName(dst.get("name"));
        addressModelDst.setAddress(dst.get("address"));
        addressModelDst.setMobile(dst.get("mobile"));
        addressModelDst.setLat(dst.get("lat"));
        addressModelDst.setLng(dst.get("lng"));
        addressModelDst.setComment(dst.get("comment"));
        return addressModelDst;
    }

    /**
     * SAVE ADDRESS
     */

    public void saveAddress(AddressModel addressModel) {
        // Sends the address to the user's favorites. The progress dialog is closed in both the
        // response and failure callbacks.
        try {
            Utils.showPB(this, getResources().getString(R.string.TXT_WAITING));
        } catch (Exception e) {
        }

        AddAddressRequest addAddressRequest = new AddAddressRequest();
        addAddressRequest.setAddress(addressModel.getAddress());
        addAddressRequest.setComment(addressModel.getComment());
        addAddressRequest.setMobile(addressModel.getMobile());
        addAddressRequest.setTitle(addressModel.getTitle());
        addAddressRequest.setName(addressModel.getName());
        addAddressRequest.setLat(addressModel.getLat());
        addAddressRequest.setLng(addressModel.getLng());


        HelperRetrofit helperRetrofit = new HelperRetrofit(this);
        Call<AddAddressResponse> addAddressResponseCall = helperRetrofit.getUserScope().addFavoriteAddress(addAddressRequest);
        addAddressResponseCall.enqueue(saveAddressCallBack = new Callback<AddAddressResponse>() {
            @Override
            public void onResponse(Call<AddAddressResponse> call, Response<AddAddressResponse> response) {

                Utils.closePB();
                // A new token in the Authorization header replaces the stored one; the other
                // request callbacks in this class do the same.
                String token = response.headers().get("Authorization");
                if (token != null) {
                    User.getInstance().setToken(token);
                }

                if (response.isSuccessful()) {
                    AddAddressResponse data = response.body();
                    // A Java switch chooses its case by value, not by order, so "401" is still
                    // matched even though it comes after default.
                    switch (data.getResult()) {
                        case "200":
                            try {
                                Utils.infoToast(ActBaseBill.this, "آدرس ذخیره شد");
                            } catch (Exception e) {

                            }
                            break;
                        default:
                            try {
                                Utils.errToast(ActBaseBill.this, data.getMessage());
                            } catch (Exception e) {

                            }
                            break;
                        case "401":
                            // A 401 result returns the user to the splash screen and closes this
                            // one.
                            Utils.goSplash(ActBaseBill.this);
                            finish();
                            break;
                    }
                } else {
                    Toast.makeText(ActBaseBill.this, "ذخیره ادرس با مشکل مواجه شد", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddAddressResponse> call, Throwable t) {
                Toast.makeText(ActBaseBill.this, "ذخیره ادرس با مشکل مواجه شد", Toast.LENGTH_SHORT).show();
                Utils.closePB();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Drops this screen's references to the request callbacks and stops the random-price
        // timer, so no more ticks are posted to views of a destroyed screen.
        saveAddressCallBack = null;
        getOrderCostCallBack = null;
        newOrderResponseCallback = null;

        if (nonVIPTimer != null) {
            nonVIPTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reacts to both user toggles and setChecked calls made in code, which is why the unCheck
        // and showDialog flags exist.
        switch (buttonView.getId()) {
            case R.id.switch_booking:
                if (isChecked) {
                    showBookingDialog();
                } else {
                    swtchBooking.setText("");
                    // Turning booking off clears the time, so addNewOrder sends no scheduled_on
                    // value.
                    Order.getInstance().order.put("scheduled_on", null);
                }
                break;
            case R.id.switch_worker:
                if (isChecked) {
                    showWorkerDialog();
                } else {
                    swtchWorker.setText("");
                    // Off stores "0" instead of removing the key; showWorkerDialog and its cancel
                    // handler treat "0" the same as empty.
                    Order.getInstance().order.put("workers_count", "0");
                }
                break;
            case R.id.switch_ins:
                // Insurance on: a bid must be cleared first, since the insured value changes the
                // price. Off: the order is set back to no insurance ("3", value "0") and the price
                // is requested again.
                if (!unCheck) {
                    if (isChecked) {
                        if (swtchPrice.isChecked()) {
                            dlg = Utils.showDialog2(ActBaseBill.this,
                                    "هشدار",
                                    "تعیین هزینه بیمه قبل از پیشنهاد مبلغ باید انجام گیرد.به همین منظور گزینه < پیشنهاد مبلغ > غیر فعال میشود و بعد از تعیین بیمه مجددا  باید پیشنهاد دهید",
                                    "انصراف", "تایید", new CustomDialogInterface() {

                                        @Override
                                        public void onLeftBtnPressed() {
                                            unCheck = true;
                                            dlg.dismiss();
                                        }

                                        @Override
                                        public void onRightBtnPressed() {
                                            unCheck = true;
                                            swtchPrice.setChecked(false);
                                            showInsDialog();
                                            dlg.dismiss();
                                        }
                                    });
                        } else {
                            showInsDialog();
                        }
                    } else {
                        if (swtchPrice.isChecked()) {
                            dlg = Utils.showDialog2(ActBaseBill.this,
                                    "هشدار",
                                    "با توجه به اینکه تغییرات بیمه باید قبل از تعیین  گزینه مبلغ پیشنهادی باشد، برای لغو گزینه بیمه ،گزینه مبلغ پیشنهادی نیز لغو میگردد و مجددا باید پیشنهاد دهید",
                                    "انصراف", "تایید", new CustomDialogInterface() {

                                        @Override
                                        public void onLeftBtnPressed() {
                                            unCheck = true;
                                            dlg.dismiss();
                                        }

                                        @Override
                                        public void onRightBtnPressed() {
                                            unCheck = true;
                                            Order.getInstance().order.put("has_insurance", "3");
                                            Order.getInstance().order.put("package_price", "0");
                                            calculateCost();
                                            swtchPrice.setChecked(false);
                                            dlg.dismiss();
                                        }
                                    });
                        } else {
                            Order.getInstance().order.put("has_insurance", "3");
                            Order.getInstance().order.put("package_price", "0");
                            calculateCost();
                        }
                    }
                } else {
                    unCheck = false;
                }

                break;
            case R.id.switch_price:
                // Bid on: opens the price dialog, first cancelling a discount card if one is
                // selected. Bid off: requests a fresh price and shows lastPrice again in the
                // meantime.
                if (!unCheck) {
                    if (isChecked) {
                        if (Order.getInstance().giftCardSelected != null) {
                            dlg = Utils.showDialog2(ActBaseBill.this,
                                    "هشدار",
                                    "با پیشنهاد مبلغ دلخواه کد تخفیف شما لغو خواهد شد",
                                    "انصراف", "تایید", new CustomDialogInterface() {

                                        @Override
                                        public void onLeftBtnPressed() {
                                            unCheck = true;
                                            // unCheck is set first so the listener call caused by
                                            // this setChecked only clears the flag.
                                            swtchPrice.setChecked(false);
                                            dlg.dismiss();
                                        }

                                        @Override
                                        public void onRightBtnPressed() {
                                            // showOrderCost had taken the card value off
                                            // lastPrice, so it is added back before the card is
                                            // dropped. With lastPrice 45,000 and a 5,000 card the
                                            // bid starts from 50,000.
                                            lastPrice = lastPrice + Integer.parseInt(Order.getInstance().giftCardSelected.getEachPrice());
                                            Order.getInstance().giftCardSelected = null;
                                            // The reference price is lastPrice plus 10% by integer
                                            // division, with the last three digits dropped and
                                            // "000" added back. For 52,300: 52,300 + 5,230 =
                                            // 57,530, shown as 57,000.
                                            String priceWithOff = lastPrice + (lastPrice * 10) / 100 + "";
                                            priceWithOff = priceWithOff.substring(0, priceWithOff.length() - 3);
                                            txtCost.setText(String.valueOf(lastPrice));
                                            txtCostWithOffer.setText(priceWithOff + "000" + " تومان ");
                                            btnSelectCode.setText("کد تخفیف؟");
                                            showPriceDialog();
                                            dlg.dismiss();
                                        }
                                    });
                        } else {
                            showPriceDialog();
                        }
                    } else {
                        // Leaving bid mode returns to the server's price; the lines after it
                        // refresh both labels from lastPrice at once.
                        calculateCost();
                        swtchPrice.setText("");

                        try {
                            txtCost.setText(Utils.english_to_persian(Utils.decimalFormat(lastPrice)));
                        } catch (Exception e) {

                        }
                        String priceWithOff = lastPrice + (lastPrice * 10) / 100 + "";
                        priceWithOff = priceWithOff.substring(0, priceWithOff.length() - 3);

                        try {
                            txtCostWithOffer.setText(Utils.english_to_persian(Utils.decimalFormat(Integer.parseInt(priceWithOff + "000"))));
                        } catch (Exception e) {

                        }
                    }
                } else {
                    unCheck = false;
                }
                break;
        }
    }

    /**
     * Starts a price request for the current route, vehicle, package, insurance and return flag.
     * The verify button is hidden, the switches disabled and random prices shown until a response
     * arrives, so the user cannot act on a stale price.
     */
    private void calculateCost() {
        isCalculaing = true;

        // The cost text is reset from the small prompt that error paths set, back to the large
        // price size.
        btnVerify.setText("ثبت آنلاین");
        txtCost.setTextSize(30);
        txtCostWithOffer.setTextSize(16);
        btnVerify.setVisibility(View.INVISIBLE);
        disableSwitches();
        showRandomCost();

        // Insurance type "2" is written into the order before the request is built, so the request
        // always sends that type.
        Order.getInstance().order.put("has_insurance", "2");

        CalculateOrderPriceRequest costRequestModel = new CalculateOrderPriceRequest();

        // The origin is sent as a single "lat,lng" string, while destinations go as the whole
        // position-keyed map.
        costRequestModel.setOrigin(Order.getInstance().source.get("lat") + "," +
                Order.getInstance().source.get("lng"));
        costRequestModel.setDestination(Order.getInstance().destination);

        if (Order.getInstance().order.get("has_insurance") != null)
            costRequestModel.setHasInsurance(Integer.valueOf(Order.getInstance().order.get("has_insurance")));

        // The insured value sent is at least 1,000,000; a smaller stored value is raised in the
        // order itself, not only in the request.
        if (Integer.parseInt(Order.getInstance().order.get("package_price")) < 1000000)
            Order.getInstance().order.put("package_price", "1000000");

        costRequestModel.setPrice(Order.getInstance().order.get("package_price"));

        costRequestModel.setPackage_type(Order.getInstance().order.get("package_type"));
        costRequestModel.setVehicleType(Order.getInstance().order.get("vehicle_type"));
        if (Order.getInstance().order.get("has_return") != null)
            costRequestModel.setHasReturn(Integer.valueOf(Order.getInstance().order.get("has_return")));
        HelperRetrofit helperRetrofit = new HelperRetrofit(this);
        Call<CalculateOrderPriceResponse> costResponseModelCall = helperRetrofit.getMapScope().calculateOrderPrice(costRequestModel);

        costResponseModelCall.enqueue(getOrderCostCallBack = new Callback<CalculateOrderPriceResponse>() {
            @Override
            public void onResponse(Call<CalculateOrderPriceResponse> call, final Response<CalculateOrderPriceResponse> response) {
                // Cleared first, so route edits work again whatever the result.
                isCalculaing = false;

                runOnUiThread(() -> btnVerify.setVisibility(View.VISIBLE));
                String token = response.headers().get("Authorization");
                if (token != null) {
                    User.getInstance().setToken(token);
                }
                final CalculateOrderPriceResponse data;
                if (response.isSuccessful()) {
                    data = response.body();
                    switch (data.getResult()) {
                        case "200":
                            int cost = 0;
                            // A decimal cost string is cut down to a whole number, so "48500.75"
                            // becomes 48,500; a plain "48500" is parsed directly.
                            if (data.getData().getCost().contains(".")) {
                                double currentPrice = Float.parseFloat(data.getData().getCost());

                                cost = (int) (Math.floor(currentPrice));
                            } else
                                cost = Integer.parseInt(data.getData().getCost());
                            showOrderCost(cost);
                            break;
                        // A rejected request sets lastPrice to 0 and stops the animation. 300 ms
                        // later it puts a prompt in place of the price and renames the verify
                        // button, so the next press calls calculateCost again.
                        case "400":
                        case "403":
                            lastPrice = 0;
                            nonVIPTimer.cancel();
                            // The delay lets timer ticks already queued on the UI thread run
                            // before the prompt text is set, so a random figure does not cover it.
                            new Handler().postDelayed(() -> {
                                txtCostWithOffer.setVisibility(View.GONE);
                                txtCost.setText("برای محاسبه هزینه، روی دریافت هزینه بزنید.");
                                txtCost.setTextSize(12);
                                btnVerify.setText("دریافت هزینه");
                            }, 300);

                            try {
                                Utils.errToast(ActBaseBill.this, data.getMessage());
                            } catch (Exception e) {

                            }

                            break;
                        case "401":
                            Utils.goSplash(ActBaseBill.this);
                            finish();
                            break;
                    }
                } else {
                    lastPrice = 0;
                    nonVIPTimer.cancel();
                    new Handler().postDelayed(() -> {
                        txtCostWithOffer.setVisibility(View.GONE);
                        txtCost.setText("برای محاسبه هزینه، روی دریافت هزینه بزنید.");
                        txtCost.setTextSize(12);
                        btnVerify.setText("دریافت هزینه");
                    }, 300);

                    ErrorModel errorModel = RetrofitErrorUtil.parseError(response, ActBaseBill.this, getResources().getString(R.string.map_base_url));
                    try {
                        Utils.errToast(ActBaseBill.this, errorModel.getMessage());

                    } catch (Exception e) {

                    }

                }
                // The walkthrough is shown once, after the first price answer, and
                // saveFirstRunBaseBill stops it from showing again.
                if (!helperPreferences.getFirstRunBaseBill())
                    showUserHelper();
            }

            @Override
            public void onFailure(Call<CalculateOrderPriceResponse> call, Throwable t) {
                // A network failure takes the same reset path as a rejected response; here the
                // verify button is shown again inside the delayed block.
                isCalculaing = false;
                lastPrice = 0;
                nonVIPTimer.cancel();
                new Handler().postDelayed(() -> {

                    btnVerify.setVisibility(View.VISIBLE);
                    txtCostWithOffer.setVisibility(View.GONE);
                    txtCost.setText("برای محاسبه هزینه، روی دریافت هزینه بزنید.");
                    txtCost.setTextSize(12);
                    btnVerify.setText("دریافت هزینه");

                }, 300);
                if (!helperPreferences.getFirstRunBaseBill())
                    showUserHelper();
            }
        });
    }

    /**
     * Replaces any running timer and updates the price label right away and then every 70 ms until
     * the response cancels it.
     */
    private void showRandomCost() {
        if (nonVIPTimer != null)
            nonVIPTimer.cancel();
        nonVIPTimer = new Timer();
        nonVIPTimerUpdateBallTask nonVIPTimerUpdateBallTask = new nonVIPTimerUpdateBallTask();
        nonVIPTimer.scheduleAtFixedRate(nonVIPTimerUpdateBallTask, 0, 70);
    }

    /**
     * Stores a new price and shows it. The selected discount card value is subtracted from it, so
     * a 60,000 cost with a 10,000 card becomes 50,000 with 55,000 struck through.
     */
    private void showOrderCost(final int cost) {
        lastPrice = cost;
        // Stopped before the delayed update so no further random ticks are scheduled.
        nonVIPTimer.cancel();
        if (Order.getInstance().giftCardSelected != null) {
            lastPrice = lastPrice - Integer.parseInt(Order.getInstance().giftCardSelected.getEachPrice());
        }
        // The 200 ms delay lets ticks already posted to the UI thread run first, so the real price
        // is the last text written to the label.
        new Handler().postDelayed(() -> {

            try {
                txtCost.setText(Utils.english_to_persian(Utils.decimalFormat(lastPrice)));
            } catch (Exception e) {

            }
            txtCostWithOffer.setVisibility(View.VISIBLE);
            String priceWithOff = lastPrice + (lastPrice * 10) / 100 + "";
            priceWithOff = priceWithOff.substring(0, priceWithOff.length() - 3);
            try {
                txtCostWithOffer.setText(Utils.english_to_persian(Utils.decimalFormat(Integer.parseInt(priceWithOff + "000"))) + " تومان ");
            } catch (Exception e) {

            }
            btnVerify.setVisibility(View.VISIBLE);
            // The switches come back on only after a price is shown, so workers, booking and bid
            // can be changed only once a price exists.
            enableSwitches();
        }, 200);
    }

    private void disableSwitches() {
        swtchWorker.setEnabled(false);
        swtchBooking.setEnabled(false);
        swtchPrice.setEnabled(false);
    }

    private void enableSwitches() {
        swtchWorker.setEnabled(true);
        swtchBooking.setEnabled(true);
        swtchPrice.setEnabled(true);
    }

    // Shows random prices while the real cost is being calculated.
    class nonVIPTimerUpdateBallTask extends TimerTask {
        @Override
        public void run() {
            // run() is called on the Timer's background thread, so each view change is posted with
            // runOnUiThread.
            runOnUiThread(() -> txtCostWithOffer.setVisibility(View.GONE));
            Random con = new Random();
            // nextInt(95,000) gives 0 to 94,999, so the shown figure is between 5,000 and 99,999.
            final int currentPrice = con.nextInt(100000 - 5000) + 5000;
            runOnUiThread(() -> {
                try {
                    txtCost.setText(Utils.english_to_persian(Utils.decimalFormat(currentPrice)));
                } catch (Exception e) {

                }

            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back only closes an open worker or insurance dialog and reloads the switches from the
        // order; there is no call to super, so back alone never leaves this screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            initValues();
        }
    }


    /**
     * Asks for the worker count. Confirming stores the entered text in the order and labels the
     * switch; closing without confirming makes the switch match whatever count is stored.
     */
    private void showWorkerDialog() {
        if(!showDialog)
            return;
        dialog = new Dialog(ActBaseBill.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_get_workers_count);
        ConstraintLayout lytRoot = dialog.findViewById(R.id.dialogLytRoot);
        dialog.setCancelable(false);
        // The dialog is not cancelable by back, but a touch outside cancels it and runs the cancel
        // listener below.
        dialog.setCanceledOnTouchOutside(true);
        final EditText edtWorkerCount = dialog.findViewById(R.id.edt_wcounts);

        TextView title = dialog.findViewById(R.id.tv_title);
        ImageView supportImg = dialog.findViewById(R.id.img_support);
        supportImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored support number is dialed at once; an empty one is fetched by
                // prepareSupportTell, which dials it when it arrives.
                String supportTell = helperPreferences.getSupportTell();
                if (supportTell.equalsIgnoreCase("")) {
                    prepareSupportTell();
                } else {
                    call(supportTell);
                }
            }
        });

        // A real stored count is filled in, so reopening the dialog shows the earlier value; "0"
        // counts as none.
        if (Order.getInstance().order.get("workers_count") != null && !Order.getInstance().order.get("workers_count").isEmpty() && !Order.getInstance().order.get("workers_count").equalsIgnoreCase("0"))
            edtWorkerCount.setText(Order.getInstance().order.get("workers_count"));

        dialog.findViewById(R.id.btn_verify).setOnClickListener(v -> {
            if (edtWorkerCount.getText().toString().isEmpty())
                try {
                    Utils.errToast(this, "تعداد کارگر را وارد کنید");
                } catch (Exception e) {
                }
            else {
                Order.getInstance().order.put("workers_count", edtWorkerCount.getText().toString());
                try {
                    swtchWorker.setText(Utils.english_to_persian(edtWorkerCount.getText().toString()) + " نفر");
                } catch (Exception e) {

                }
                dialog.dismiss();
            }
        });

        // Empty, "0" or missing turns the switch off, and its listener then stores "0"; any other
        // count keeps the switch on with that count as its label.
        dialog.setOnCancelListener(dialog1 -> {
            if (Order.getInstance().order.get("workers_count") != null) {
                if (Order.getInstance().order.get("workers_count").isEmpty() || Order.getInstance().order.get("workers_count").equalsIgnoreCase("0"))
                    swtchWorker.setChecked(false);
                else {
                    try {
                        swtchWorker.setText(Utils.english_to_persian(Order.getInstance().order.get("workers_count")) + " نفر");
                    } catch (Exception e) {

                    }
                    swtchWorker.setChecked(true);
                }
            } else
                swtchWorker.setChecked(false);
        });

        UFontManager manager = new UFontManager();
        manager.overrideFonts(ActBaseBill.this, lytRoot, getResources().getString(R.string.fontIranSansName_regular));
        title.setTypeface(Typeface.createFromAsset(getAssets(),
                getResources().getString(R.string.fontIranSansName_bold)));

        dialog.show();

    }

    /**
     * Dialog for the insured value in toman, kept between 1,000,000 and 1,000,000,000 and stepped
     * in 5,000,000 steps by the arrow buttons. Confirming stores the value rounded down to whole
     * millions and requests a new price.
     */
    private void showInsDialog() {
        if (!showDialog)
            return;
        dialog = new Dialog(ActBaseBill.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_get_ins_price2);
        LinearLayoutCompat lytRoot = dialog.findViewById(R.id.dialogLytRoot);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        final AppCompatEditText edtInsPrice = dialog.findViewById(R.id.edt_package_price);
        final TextView txtPackagePrice = dialog.findViewById(R.id.txt_package_price);
        final TextView warning_txt = dialog.findViewById(R.id.warning_tv);
        final TextView title = dialog.findViewById(R.id.tv_title);
        final AppCompatImageView inc_price = dialog.findViewById(R.id.img_up);
        final AppCompatImageView dec_price = dialog.findViewById(R.id.img_down);

        // The note on the extra charge depends on the package type; a household-goods package is
        // matched by its Persian label.
        if (Order.getInstance().order.get("package_type").equals("اثاثیه منزل"))
            warning_txt.setText("به ازای هر ۱ میلیون تومان ارزش بار ، ۱۰۰۰ تومان هزینه اضافه می گردد.");
        else
            warning_txt.setText("به ازای هر ۱ میلیون تومان ارزش بار، ۵۰۰ تومان هزینه اضافه می گردد.");


        edtInsPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clamps typed values above 1,000,000,000 back to that cap, including values too
                // large for int.
                if (!edtInsPrice.getText().toString().equals("") && (edtInsPrice.getText().toString().length() > 10 || Long.parseLong(edtInsPrice.getText().toString()) > 1000000000L)) {
                    // Setting the text here runs this listener again; the new text equals the cap
                    // and takes the next branch. For "2500000000": length 10 passes, Long gives
                    // 2.5 billion, over the cap, so it becomes "1000000000".
                    edtInsPrice.setText("1000000000");
                    txtPackagePrice.setText("۱ میلیارد تومان ");
                } else if (!edtInsPrice.getText().toString().equals("") && Integer.parseInt(edtInsPrice.getText().toString()) == 1000000000) {
                    txtPackagePrice.setText("۱ میلیارد تومان ");
                } else if (!edtInsPrice.getText().toString().equals("") && Integer.parseInt(edtInsPrice.getText().toString()) >= 1000000) {
                    // The label shows whole millions by integer division, so "7300000" reads as 7
                    // million; empty input or values up to 1,000,000 show 1 million.
                    int price = (int) Math.floor(Integer.parseInt(edtInsPrice.getText().toString()) / 1000000);

                    txtPackagePrice.setText(Utils.english_to_persian(String.valueOf(price)) + " میلیون تومان ");
                } else if (edtInsPrice.getText().toString().equals("") || Integer.parseInt(edtInsPrice.getText().toString()) <= 1000000) {
                    txtPackagePrice.setText("۱ میلیون تومان ");
                }
            }
        });

        inc_price.setOnClickListener(v -> {

            if (!edtInsPrice.getText().toString().equals("") && Integer.parseInt(edtInsPrice.getText().toString()) >= 1000000000) {
                edtInsPrice.setText("1000000000");
            } else if (!edtInsPrice.getText().toString().equals("") && Integer.parseInt(edtInsPrice.getText().toString()) >= 1000000) {
                // Steps up to the next 5,000,000 mark. 7,300,000 / 5,000,000 is 1, so it becomes
                // 10,000,000; from 10,000,000 it becomes 15,000,000, and from 999,000,000 exactly
                // the cap. Below 1,000,000 it jumps to 1,000,000.
                int price = (int) Math.floor(Integer.parseInt(edtInsPrice.getText().toString()) / 5000000) * 5000000 + 5000000;
                edtInsPrice.setText(price + "");
            } else {
                edtInsPrice.setText("1000000");
            }
        });

        dec_price.setOnClickListener(v -> {
            if (!edtInsPrice.getText().toString().equals("") && Integer.parseInt(edtInsPrice.getText().toString()) > 1000000000) {
                edtInsPrice.setText("1000000000");
            } else if (!edtInsPrice.getText().toString().equals("") && Integer.parseInt(edtInsPrice.getText().toString()) > 5000000) {
                // Steps down to the previous 5,000,000 mark. An exact multiple goes down one step:
                // 10,000,000 gives (9,999,999 / 5,000,000 = 1) + 1 = 2, so 5,000,000. A value
                // between marks drops to the mark below it: 12,000,000 gives 10,000,000. At
                // 5,000,000 or less it becomes 1,000,000.
                int price = (int) (Math.floor(((Integer.parseInt(edtInsPrice.getText().toString()) - 1) / 5000000)) + 1) * 5000000 - 5000000;
                edtInsPrice.setText(price + "");
            } else {
                edtInsPrice.setText("1000000");
            }
        });


        // Opens with the stored value when insurance type "2" is set: values at or above the cap
        // show the cap, values under 1,000,000 show 1,000,000.
        if (Order.getInstance().order.get("has_insurance") != null) {
            switch (Objects.requireNonNull(Order.getInstance().order.get("has_insurance"))) {
                case "2":
                    if (Order.getInstance().order.get("package_price") != null && Integer.parseInt(Order.getInstance().order.get("package_price")) >= 1000000) {
                        if (Integer.parseInt(Order.getInstance().order.get("package_price")) >= 1000000000) {
                            edtInsPrice.setText("1000000000");
                            txtPackagePrice.setText("۱ میلیارد تومان ");
                        } else {
                            edtInsPrice.setText(Order.getInstance().order.get("package_price"));
                            int puc = Integer.parseInt(Order.getInstance().order.get("package_price"));

                            txtPackagePrice.setText(Utils.english_to_persian(String.valueOf(puc / 1000000)) + " میلیون تومان ");
                        }

                    } else {
                        edtInsPrice.setText("1000000");
                        txtPackagePrice.setText("۱ میلیون تومان ");
                    }
                    break;
            }
        }


        dialog.findViewById(R.id.btn_verify).setOnClickListener(v -> {

                    Order.getInstance().order.put("has_insurance", "2");

                    if (!edtInsPrice.getText().toString().equals("") && Integer.parseInt(edtInsPrice.getText().toString()) >= 1000000) {

                        // Only whole millions are stored: "7300000" gives 7 and package_price
                        // "7000000"; 1,000 million or more stores the cap.
                        int price = (int) Math.floor(Integer.parseInt(edtInsPrice.getText().toString()) / 1000000);
                        int pu = 1000000 * price;
                        if (price >= (1000)) {
                            Order.getInstance().order.put("package_price", "1000000000");
                            txtInsPrice.setText("بیمه: ۱ میلیارد ");
                        } else {
                            Order.getInstance().order.put("package_price", pu + "");
                            txtInsPrice.setText(Utils.english_to_persian("بیمه: " + price + " میلیون "));
                        }

                    } else {
                        Order.getInstance().order.put("package_price", 1000000 + "");
                        txtInsPrice.setText("بیمه: ۱ میلیون ");
                    }

                    dialog.dismiss();
                    // The dialog is closed first, then a fresh price is requested with the new
                    // insured value.
                    calculateCost();
                }
        );

        dialog.setOnCancelListener(dialog1 -> {
        });
        UFontManager manager = new UFontManager();
        manager.overrideFonts(ActBaseBill.this, lytRoot, getResources().getString(R.string.fontIranSansName_regular));
        title.setTypeface(Typeface.createFromAsset(getAssets(),
                getResources().getString(R.string.fontIranSansName_bold)));

        dialog.show();

    }

    /**
     * Lets the user bid from 15% below to some percent above the last price with a seek bar.
     * Confirming makes the bid the shown price; cancelling turns the bid switch off.
     */
    private void showPriceDialog() {
        if (!showDialog)
            return;
        dialogPrice = new Dialog(this);
        dialogPrice.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPrice.setContentView(R.layout.dialog_get_price);
        ConstraintLayout lytRoot = dialogPrice.findViewById(R.id.dialogLytRoot);
        dialogPrice.setCancelable(false);
        dialogPrice.setCanceledOnTouchOutside(true);
        // The lambdas and listener need effectively final locals, so the changing values are kept
        // in one-element arrays.
        final int[] selectedPercent = new int[1];
        // Starts at lastPrice, so confirming without moving the bar bids the calculated price
        // unchanged.
        final int[] finalPrice = {lastPrice};
        SeekBar seek = dialogPrice.findViewById(R.id.seekBar);
        final TextView txtPrice = dialogPrice.findViewById(R.id.price_tv);
        TextView title = dialogPrice.findViewById(R.id.tv_title);

        try {
            txtPrice.setText(Utils.english_to_persian(Utils.decimalFormat(lastPrice)));
        } catch (Exception e) {

        }

        // Progress is set before the listener is attached, so it does not fire for the starting
        // position.
        seek.setProgress(15);
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress 15 is the calculated price; each step is one percent up or down
                selectedPercent[0] = progress - 15;
                // The bid is cut down to whole thousands. For example, 50,000 at +3% gives
                // 51,500, then 51,000.
                finalPrice[0] = (int) ((long) lastPrice * (100 + selectedPercent[0]) / 100 / 1000 * 1000);
                try {
                    txtPrice.setText(Utils.english_to_persian(Utils.decimalFormat(finalPrice[0]) + " تومان"));
                } catch (Exception e) {

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        dialogPrice.findViewById(R.id.btn_verify).setOnClickListener(v -> {
            // showOrderCost makes the bid the new lastPrice; addNewOrder sends lastPrice as the
            // bid while the switch is on.
            showOrderCost(finalPrice[0]);
            dialogPrice.dismiss();
        });

        dialogPrice.setOnCancelListener(dialog1 -> {
            // Unchecking here runs the switch listener, which requests a fresh price; the lines
            // after show the previous lastPrice in the meantime.
            swtchPrice.setChecked(false);
            try {
                txtCost.setText(Utils.english_to_persian(Utils.decimalFormat(lastPrice)));
            } catch (Exception e) {

            }
            String priceWithOff = lastPrice + (lastPrice * 10) / 100 + "";
            priceWithOff = priceWithOff.substring(0, priceWithOff.length() - 3);

            try {
                txtCostWithOffer.setText(Utils.english_to_persian(Utils.decimalFormat(Integer.parseInt(priceWithOff + "000"))) + " تومان ");
            } catch (Exception e) {

            }
        });

        UFontManager manager = new UFontManager();
        manager.overrideFonts(ActBaseBill.this, lytRoot, getResources().getString(R.string.fontIranSansName_regular));

        txtPrice.setTypeface(Typeface.createFromAsset(getAssets(),
                getResources().getString(R.string.fontIranSansName_bold)));
        title.setTypeface(Typeface.createFromAsset(getAssets(),
                getResources().getString(R.string.fontIranSansName_bold)));

        dialogPrice.show();
    }

    /**
     * Opens the Persian date picker, which cannot go before today. When it is dismissed with no
     * time stored, the booking switch turns off, and its listener clears scheduled_on.
     */
    private void showBookingDialog() {
        if (!showDialog)
            return;
        PersianCalendar persianCalendar = new PersianCalendar();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                persianCalendar.getPersianYear(),
                persianCalendar.getPersianMonth(),
                persianCalendar.getPersianDay());

        datePickerDialog.setMinDate(new PersianCalendar());
        datePickerDialog.setCancelable(true);

        datePickerDialog.setOnDismissListener(dialog -> runOnUiThread(() -> {
            if (Order.getInstance().order.get("scheduled_on") == null) {
                swtchBooking.setChecked(false);
                Order.getInstance().order.put("scheduled_on", null);
            }
        }));

        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, so it is raised by one and both parts are zero-padded.
        // Month index 2 and day 7 give "/03/07 ". The trailing space separates the time that
        // onTimeSet appends.
        Order.getInstance().order.put("scheduled_on", year + "/" +
                ((monthOfYear + 1) < 10 ? "0" : "") + (monthOfYear + 1) + "/" +
                ((dayOfMonth < 10) ? "0" : "") + dayOfMonth + " ");

        PersianCalendar persianCalendar = new PersianCalendar();
        // The time picker opens at the current hour and minute, in 24-hour mode.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(this, persianCalendar.get(Calendar.HOUR_OF_DAY), persianCalendar.get(Calendar.MINUTE), true);
        timePickerDialog.setCancelable(true);
        timePickerDialog.setOnDismissListener(dialog -> runOnUiThread(() -> {
            if (Order.getInstance().order.get("scheduled_on") == null) {
                Order.getInstance().order.put("scheduled_on", null);
                swtchBooking.setChecked(false);
            }
        }));

        // Cancelling the time picker discards the half-built date, so no value without a time is
        // ever sent.
        timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Order.getInstance().order.put("scheduled_on", null);
                swtchBooking.setChecked(false);
            }
        });

        timePickerDialog.show(getFragmentManager(), "Timepickerdialog");
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        // Hour 9 and minute 5 become "09:05", so the stored value takes the form YYYY/MM/DD 09:05.
        String hourString = (hourOfDay < 10) ? "0" + hourOfDay : "" + hourOfDay;
        String minuteString = (minute < 10) ? "0" + minute : "" + minute;
        String secondString = hourString + ":" + minuteString;


        Order.getInstance().order.put("scheduled_on", Order.getInstance().order.get("scheduled_on") + secondString);
        try {
            // Characters 5 to 9 are the MM/DD part, shown as the booking switch label.
            swtchBooking.setText(Utils.english_to_persian(Order.getInstance().order.get("scheduled_on")).substring(5, 10));
        } catch (Exception e) {

        }
    }


    /**
     * Sends the order with the current options and price. The verify button is disabled first so a
     * second press cannot send it twice; it is enabled again only on errors.
     */
    private void addNewOrder() {
        setAddNewOrderEvent();
        try {
            Utils.showPB(this, getResources().getString(R.string.TXT_WAITING));
        } catch (Exception e) {
        }
        btnVerify.setEnabled(false);
        NewOrderRequest newOrderRequest = new NewOrderRequest();

        newOrderRequest.setNewOrderPackage(new NewOrderPackage());
        newOrderRequest.setNewOrderExtra(new NewOrderFav());

        newOrderRequest.setNewOrderDestination(Order.getInstance().destination);

        NewOrderOrder newOrderOrder = new NewOrderOrder();
        newOrderOrder.setHasReturn(Order.getInstance().order.get("has_return"));
        newOrderOrder.setHasInsurance(Order.getInstance().order.get("has_insurance"));

        newOrderOrder.setVehicle_type(Order.getInstance().order.get("vehicle_type"));
        newOrderOrder.setPackage_type(Order.getInstance().order.get("package_type"));
        newOrderOrder.setScheduled_on(Order.getInstance().order.get("scheduled_on"));

        // The free-text description is sent in the insurance comment field.
        newOrderOrder.setInsurance_comment(edtDesc.getText().toString());

        if (swtchPrice.isChecked()) {
            // While bidding, lastPrice holds the confirmed bid from showPriceDialog.
            newOrderOrder.setBid(lastPrice);
            newOrderOrder.setHas_bid(true);
        } else {
            newOrderOrder.setHas_bid(false);
            newOrderOrder.setBid(0);
        }

        if (Order.getInstance().giftCardSelected != null) {
            newOrderOrder.setGiftCardCode(Order.getInstance().giftCardSelected.getCode());
        }



        // Both conversions share one try, so if the first throws, the worker count is not set.
        try {
            newOrderOrder.setPackage_price(
                    Utils.persian_to_english(Order.getInstance().order.get("package_price")));
            newOrderOrder.setWorkers_count(Utils.persian_to_english(Order.getInstance().order.get("workers_count")));
        } catch (Exception e) {

        }
        newOrderRequest.setNewOrderOrder(newOrderOrder);

        NewOrderOrigin newOrderOrigin = new NewOrderOrigin();
        newOrderOrigin.setAddress(Order.getInstance().source.get("address"));
        newOrderOrigin.setLat(Order.getInstance().source.get("lat"));
        newOrderOrigin.setLng(Order.getInstance().source.get("lng"));
        newOrderOrigin.setName(Order.getInstance().source.get("name"));
        newOrderOrigin.setComment(Order.getInstance().source.get("comment"));

        try {
            newOrderOrigin.setMobile(Utils.persian_to_english(Order.getInstance().source.get("mobile")));
        } catch (Exception e) {

        }

        newOrderRequest.setNewOrderOrigin(newOrderOrigin);
        HelperRetrofit helperRetrofit = new HelperRetrofit(this);
        Call<NewOrderResponse> orderCall = helperRetrofit.getUserScope().newOrder(newOrderRequest);

        orderCall.enqueue(newOrderResponseCallback = new Callback<NewOrderResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<NewOrderResponse> call, final Response<NewOrderResponse> response) {
                Utils.closePB();
                runOnUiThread(() -> btnVerify.setEnabled(false));
                String token = response.headers().get("Authorization");
                if (token != null) {
                    User.getInstance().setToken(token);
                }

                if (response.isSuccessful()) {
                    NewOrderResponse data = response.body();
                    switch (data.getResult()) {
                        // On success the new order id is passed to the tracking screen, which
                        // replaces this one.
                        case "200":
                            Log.i("sdsfsf1","ok");
                            String orderId = data.getData().getId();
                            goToTrackPage(orderId);
                            break;
                        case "400":
                        case "403":
                            Log.i("sdsfsf12","ok");
                            runOnUiThread(() -> btnVerify.setEnabled(true));
                            try {
                                Utils.errToast(ActBaseBill.this, data.getMessage());
                            } catch (Exception e) {

                            }
                            break;
                        case "401":
                            Log.i("sdsfsf13","ok");
                            try {
                                Utils.errToast(ActBaseBill.this, "خطا در برقراری ارتباط");
                            } catch (Exception e) {

                            }
                            Utils.goSplash(ActBaseBill.this);
                            finish();
                            break;
                    }
                } else {
                    Log.i("sdsfsf14","ok");
                    // For a scheduled order, a failed response is reported as a time that has
                    // already passed instead of the server's message.
                    if (Order.getInstance().order.get("scheduled_on") != null && !Order.getInstance().order.get("scheduled_on").equalsIgnoreCase("")) {
                        try {
                            Utils.errToast(ActBaseBill.this, "خطا در برقراری ارتباط.تاریخ زمانبندی گذشته است");
                        } catch (Exception e) {

                        }
                    } else {
                        ErrorModel errorModel = RetrofitErrorUtil.parseError(response, ActBaseBill.this, getResources().getString(R.string.orders_base_url));
                        try {
                            Utils.errToast(ActBaseBill.this, errorModel.getMessage());
                        } catch (Exception e) {

                        }
                    }
                    runOnUiThread(() -> btnVerify.setEnabled(true));
                }
            }

            @Override
            public void onFailure(Call<NewOrderResponse> call, Throwable t) {
                try {
                    Utils.errToast(ActBaseBill.this, "خطا در برقراری ارتباط");
                } catch (Exception e) {

                }
                Utils.closePB();
                runOnUiThread(() -> btnVerify.setEnabled(true));
            }
        });
    }

    /**
     * Sends the same order marked with a fixed status code, plus the comma-separated insurance
     * categories as a list. On success it shows a confirmation and closes the screen when it is
     * accepted.
     */
    private void addNewOrderInCargoList() {
        Utils.showPB(this, getResources().getString(R.string.TXT_WAITING));
        btnVerify.setEnabled(false);
        NewOrderRequest newOrderRequest = new NewOrderRequest();

        newOrderRequest.setNewOrderPackage(new NewOrderPackage());
        newOrderRequest.setNewOrderExtra(new NewOrderFav());

        newOrderRequest.setNewOrderDestination(Order.getInstance().destination);

        NewOrderOrder newOrderOrder = new NewOrderOrder();
        newOrderOrder.setHasReturn(Order.getInstance().order.get("has_return"));
        newOrderOrder.setHasInsurance(Order.getInstance().order.get("has_insurance"));

        newOrderOrder.setVehicle_type(Order.getInstance().order.get("vehicle_type"));
        newOrderOrder.setPackage_type(Order.getInstance().order.get("package_type"));
        newOrderOrder.setScheduled_on(Order.getInstance().order.get("scheduled_on"));
        if (Order.getInstance().order.get("insurance_categories") != null) {
            if (!Order.getInstance().order.get("insurance_categories").equalsIgnoreCase("")) {
                // A stored value such as "a,b" becomes the list [a, b]; an empty string sends no
                // categories or comment.
                String[] selectedItems = Order.getInstance().order.get("insurance_categories").split(",");
                List<String> selectedItemList = new ArrayList<>();
                Collections.addAll(selectedItemList, selectedItems);
                newOrderOrder.setPackage_code(selectedItemList);
                newOrderOrder.setInsurance_comment(Order.getInstance().order.get("insurance_comment"));
            }
        }
        newOrderOrder.setOrder_status("733");
        if (swtchPrice.isChecked()) {
            newOrderOrder.setBid(lastPrice);
            newOrderOrder.setHas_bid(true);
        } else {
            newOrderOrder.setHas_bid(false);
            newOrderOrder.setBid(0);
        }

        if (Order.getInstance().giftCardSelected != null) {
            newOrderOrder.setGiftCardCode(Order.getInstance().giftCardSelected.getCode());
        }
        newOrderOrder.setPackage_price(Utils.persian_to_english(Order.getInstance().order.get("package_price")));
        newOrderOrder.setWorkers_count(Utils.persian_to_english(Order.getInstance().order.get("workers_count")));
        newOrderRequest.setNewOrderOrder(newOrderOrder);

        NewOrderOrigin newOrderOrigin = new NewOrderOrigin();
        newOrderOrigin.setAddress(Order.getInstance().source.get("address"));
        newOrderOrigin.setLat(Order.getInstance().source.get("lat"));
        newOrderOrigin.setLng(Order.getInstance().source.get("lng"));
        newOrderOrigin.setName(Order.getInstance().source.get("name"));
        newOrderOrigin.setComment(Order.getInstance().source.get("comment"));
        newOrderOrigin.setMobile(Utils.persian_to_english(Order.getInstance().source.get("mobile")));

        newOrderRequest.setNewOrderOrigin(newOrderOrigin);
        HelperRetrofit helperRetrofit = new HelperRetrofit(this);
        Call<NewOrderResponse> orderCall = helperRetrofit.getUserScope().newOrder(newOrderRequest);

        orderCall.enqueue(newOrderResponseCallback = new Callback<NewOrderResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<NewOrderResponse> call, final Response<NewOrderResponse> response) {
                Utils.closePB();
                runOnUiThread(() -> btnVerify.setEnabled(false));
                String token = response.headers().get("Authorization");
                if (token != null) {
                    User.getInstance().setToken(token);
                }
                NewOrderResponse data;
                if (response.isSuccessful()) {
                    data = response.body();
                    switch (data.getResult()) {
                        case "200":
                            Utils.showDialog2(ActBaseBill.this, "ثبت سفارش", "سفارش شما در سیستم اعلام بار شرکت نمونه ثبت شد." +
                                            "پس از قبول درخواست توسط اولین راننده با شما تماس گرفته خواهد شد.",
                                    "", "تایید", new CustomDialogInterface() {
                                        @Override
                                        public void onRightBtnPressed() {
                                            finish();
                                        }

                                        @Override
                                        public void onLeftBtnPressed() {

                                        }
                                    });
                            break;
                        case "400":
                        case "403":
                            runOnUiThread(() -> btnVerify.setEnabled(true));
                            Utils.errToast(ActBaseBill.this, data.getMessage());
                            break;
                        case "401":
                            Utils.goSplash(ActBaseBill.this);
                            finish();
                            break;
                    }
                } else {
                    runOnUiThread(() -> btnVerify.setEnabled(true));
                    Utils.errToast(ActBaseBill.this, "خطا در دریافت اطلاعات، لطفا مجددا تلاش کنید");
                }
            }

            @Override
            public void onFailure(Call<NewOrderResponse> call, Throwable t) {
                Utils.closePB();
                runOnUiThread(() -> btnVerify.setEnabled(true));
            }
        });
    }

    /**
     * The current screen is finished after starting the tracking screen, so back does not return
     * to a bill that was already sent.
     */
    private void goToTrackPage(String orderId) {
        Intent intent = new Intent(this, ActSearching.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the discount card list. On OK the selection is in Order, and
        // showOrderCost(lastPrice) takes it off: 50,000 with a 5,000 card shows 45,000.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            btnSelectCode.setText("لغو کد تخفیف");
            showOrderCost(lastPrice);
        }

    }

    /**
     * Unchecking runs the switch listener, which starts a new price request unless unCheck is set.
     */
    public void disableBid() {
        if (swtchPrice.isChecked())
            swtchPrice.setChecked(false);
    }


    /**
     * ACTION_DIAL only fills in the dialer with the number; the user places the call.
     */
    private void call(String text) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + text));
        startActivity(intent);
    }

    /**
     * Fetches the support number option. It is cached and dialed only when the returned key
     * matches the support number key; other results are ignored silently.
     */
    private void prepareSupportTell() {
        HelperRetrofit helperRetrofit = new HelperRetrofit(this);
        Call<OptionsResponse> informationResponseModelCall = helperRetrofit.getOptionsScope().getSupportTell();
        informationResponseModelCall.enqueue(optionSupportTellCallBack = new Callback<OptionsResponse>() {
            @Override
            public void onResponse(Call<OptionsResponse> call, final Response<OptionsResponse> response) {

                String token = response.headers().get("Authorization");
                if (token != null) {
                    User.getInstance().setToken(token);
                }
                final OptionsResponse data;

                if (response.isSuccessful()) {
                    data = response.body();
                    switch (data.getResult()) {
                        case "200":
                            if (data.getData().getKey().equals(getResources().getString(R.string.supportTellKey))) {
                                String support_tell = data.getData().getValue();
                                helperPreferences.saveSupportTell(support_tell);
                                call(support_tell);

                            }
                            break;
                        case "400":
                        case "403":
                        case "401":
                            break;
                    }

                } else {
                    try {
                        Utils.errToast(ActBaseBill.this, ActBaseBill.this.getResources().getString(R.string.checkConection));
                    } catch (Exception e) {

                    }

                }

            }

            @Override
            public void onFailure(Call<OptionsResponse> call, Throwable t) {
                try {
                    Utils.errToast(ActBaseBill.this, ActBaseBill.this.getResources().getString(R.string.checkConection));
                } catch (Exception e) {

                }

            }
        });

    }

    /**
     * Two walkthrough steps in a row: first the bid switch, then, when that one hides, the verify
     * button. The first-run flag is saved as the first step hides.
     */
    public void showUserHelper() {
        UserHelper.showUserHelper(ActBaseBill.this, "\nمبلغ پیشنهادی\n",
                "در این قسمت میتوانید مبلغ پیشنهادی خود را برای سرویستان در نظر بگیرید.\n"
                , swtchPrice, new OnShowcaseEventListener() {
                    @Override
                    public void onShowcaseViewHide(ShowcaseView showcaseView) {

                        helperPreferences.saveFirstRunBaseBill(true);

                        UserHelper.showUserHelper(ActBaseBill.this, "\nسیستم آنلاین\n",
                                "با این سرویس درخواست شما بصورت آنلاین، در لحظه و در سریع ترین زمان به رانندگان ارسال میشود.",
                                btnVerify, null, R.style.CustomShowcaseTheme3, false, false);

                    }

                    @Override
                    public void onShowcaseViewDidHide(ShowcaseView showcaseView) {

                    }

                    @Override
                    public void onShowcaseViewShow(ShowcaseView showcaseView) {

                    }

                    @Override
                    public void onShowcaseViewTouchBlocked(MotionEvent motionEvent) {

                    }
                }, R.style.CustomShowcaseTheme2, true, true);
    }


}
