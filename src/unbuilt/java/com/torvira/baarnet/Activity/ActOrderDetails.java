/*
 * Shows the cost breakdown of one order, whose id is read from Order.getInstance().orderToInvoice,
 * and lets the user rate the driver, view the recipient's signature and open the order's bill of
 * lading as a PDF. onCreate binds the views and fonts and then calls getOrderDetails. A successful
 * price response fills the value labels, stores the signature url and name, and then calls
 * checkOrderStatus. When the launching intent carries show_ratedg set to true and the order has no
 * rate yet, that call opens a rating dialog whose button posts the rating through sendRate. The
 * bill-of-lading button asks for storage permissions, and getPdfResponse writes the decoded PDF to
 * barnameh.pdf before view opens it through a FileProvider uri. Each network callback first copies
 * any Authorization response header into User's token.
 */
package com.torvira.baarnet.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.torvira.baarnet.Interfaces.CustomDialogInterface;
import com.torvira.baarnet.MyModel.ErrorModel;
import com.torvira.baarnet.MyModel.Order;
import com.torvira.baarnet.MyModel.RequestModel.CalculateOrderPriceRequest;
import com.torvira.baarnet.MyModel.RequestModel.RatingRequest;
import com.torvira.baarnet.MyModel.ResponseModel.CalculateOrderPriceResponse;
import com.torvira.baarnet.MyModel.ResponseModel.OrderByIdResponse;
import com.torvira.baarnet.MyModel.ResponseModel.PdfResponse;
import com.torvira.baarnet.MyModel.ResponseModel.ResponseEnhanced;
import com.torvira.baarnet.MyModel.User;
import com.torvira.baarnet.Networking.HelperRetrofit;
import com.torvira.baarnet.Networking.RetrofitErrorUtil;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.USharedPreference;
import com.torvira.baarnet.Utils.UserHelper;
import com.torvira.baarnet.Utils.Utils;
import com.squareup.picasso.Picasso;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for one order's invoice details. Its network requests all target the same order id, taken
 * from the shared Order singleton at the moment each request is sent.
 */
public class ActOrderDetails extends AppCompatActivity {

    /**
     * Root of the inflated layout. setFonts walks it, so it must be assigned in layoutSubViews
     * before setFonts runs, which is the order onCreate uses.
     */
    private ViewGroup lytRoot;
    // -------------
    private TextView txtItemVal1,
            txtItemVal2,
            txtItemVal3,
            txtItemVal4,
            txtItemVal5,
            txtItemVal6,
            txtItemVal7,
            txtItemVal9;

    /**
     * Each callback field is assigned inside the enqueue argument, so it holds the most recent
     * callback of its request. onDestroy clears the first three.
     */
    private Callback<CalculateOrderPriceResponse> getOrderCostCallBack;
    private Callback<OrderByIdResponse> catchOrderResponseCallback;
    private Callback<ResponseEnhanced> ratingCallBack;
    private Callback<PdfResponse> getCurrentVersionCallBack;

    /**
     * The rating dialog. The success branch of sendRate dismisses it, so it is set by
     * openRateDialog before any rating can be sent.
     */
    Dialog dialog;
    /**
     * Set from the return value of Utils.showSignDialog and dismissed by that dialog's
     * right-button handler.
     */
    Dialog signDialog;

    /**
     * Both start as empty strings, so btn_sign's check can call methods on signUrl before any
     * response arrives. They change only when the price response carries a non-null signUrl.
     */
    private String signUrl = "";
    private String signName = "";

    // ------------- + Shared
    USharedPreference sharedPreference;
    // ---- WRITE_EXTERNAL_STORAGE BaarnetPdf folder
    private static final String[] PERMISSIONS = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables vector drawables from resources before the layout is inflated on the next line.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.act_invoice);
        // Must be created before layoutSubViews, which reads the first-run flag from it.
        sharedPreference = new USharedPreference(this);
        // Views are bound first because setFonts and the price callback both write to them.
        layoutSubViews();
        setFonts();
        getOrderDetails();
    }

    @Override
    protected void onDestroy() {

        // Drops this activity's references to the anonymous callbacks, each of which holds the
        // activity as its outer instance.
        if (getOrderCostCallBack != null)
            getOrderCostCallBack = null;
        if (catchOrderResponseCallback != null)
            catchOrderResponseCallback = null;
        if (ratingCallBack != null)
            ratingCallBack = null;
        super.onDestroy();

    }

    /**
     * Shows a progress dialog and asks the map scope for the order's price. The response either
     * fills the labels and moves on to checkOrderStatus, or shows an error and closes the screen.
     */
    private void getOrderDetails() {

        Utils.showPB(this, getResources().getString(R.string.TXT_WAITING));
        // ---------------
        CalculateOrderPriceRequest calculateOrderPriceRequest = new CalculateOrderPriceRequest();
        calculateOrderPriceRequest.setId(Order.getInstance().orderToInvoice);
        new HelperRetrofit(this)
                .getMapScope()
                .calculateOrderPrice(calculateOrderPriceRequest)
                .enqueue(getOrderCostCallBack = new Callback<CalculateOrderPriceResponse>() {
                    @Override
                    public void onResponse(Call<CalculateOrderPriceResponse> call, final Response<CalculateOrderPriceResponse> response) {

                        // The token is refreshed before the success check, so an Authorization
                        // header is honoured even on an error response.
                        String refreshedToken = response.headers().get("Authorization");
                        if (refreshedToken != null)
                            User.getInstance().setToken(refreshedToken);

                        if (response.isSuccessful()) {
                            final CalculateOrderPriceResponse jsonResponse = response.body();
                            // The result is compared as a string. A code other than 200, 400, 401
                            // or 403 does nothing here and leaves the screen open with its labels
                            // unchanged; only the progress dialog is closed.
                            switch (jsonResponse.getResult()) {
                                case "200":
                                    // Label writes are posted to the UI thread. checkOrderStatus
                                    // is called right after the post, so the rating request can be
                                    // sent before the labels are filled.
                                    ActOrderDetails.this.runOnUiThread(() -> {
                                        // Only the time value and the insurance number go through
                                        // english_to_persian. The other amounts are shown exactly
                                        // as the server sends them.
                                        txtItemVal1.setText(Utils.english_to_persian(jsonResponse.getData().getSecs()));
                                        txtItemVal2.setText(jsonResponse.getData().getIncome());
                                        txtItemVal3.setText(jsonResponse.getData().getInsurance_cost());
                                        txtItemVal4.setText(jsonResponse.getData().getWorker_price());
                                        txtItemVal5.setText(jsonResponse.getData().getAdded_time_cost());
                                        txtItemVal6.setText(jsonResponse.getData().getFCost());
                                        txtItemVal7.setText(jsonResponse.getData().getGift_card_price());
                                        txtItemVal9.setText(Utils.english_to_persian(jsonResponse.getData().getInsurance_number()));
                                        // A missing signUrl leaves the empty default in place, so
                                        // btn_sign then shows the no-signature toast.
                                        if (jsonResponse.getData().getSignUrl() != null)
                                            signUrl = jsonResponse.getData().getSignUrl();
                                        // signName is copied under the same signUrl check, so the
                                        // name is replaced only when a url also arrived.
                                        if (jsonResponse.getData().getSignUrl() != null)
                                            signName = jsonResponse.getData().getSignName();
                                    });
                                    // Only reached on result 200, so the rating check never runs
                                    // for an order whose price failed to load.
                                    checkOrderStatus();
                                    break;
                                case "403":
                                    Utils.errToast(ActOrderDetails.this, jsonResponse.getMessage());
                                    ActOrderDetails.this.finish();
                                    break;
                                case "400":
                                    Utils.errToast(ActOrderDetails.this, jsonResponse.getMessage());
                                    Utils.errToast(ActOrderDetails.this, jsonResponse.getMessage());
                                    ActOrderDetails.this.finish();
                                    break;
                                // A 401 result sends the user to the splash screen before closing
                                // this one.
                                case "401":
                                    Utils.errToast(ActOrderDetails.this, jsonResponse.getMessage());
                                    Utils.goSplash(ActOrderDetails.this);
                                    ActOrderDetails.this.finish();
                                    break;
                            }
                        } else {
                            // An HTTP error status shows a fixed error toast and closes the
                            // screen.
                            Utils.errToast(ActOrderDetails.this, "برقراری ارتباط با مشکل مواجه شد.");
                            ActOrderDetails.this.finish();
                        }
                        // Closes the progress dialog on every path through onResponse, after any
                        // finish call above.
                        Utils.closePB();
                    }

                    @Override
                    public void onFailure(Call<CalculateOrderPriceResponse> call, Throwable t) {
                        // On a transport failure the screen shows a toast, closes the progress
                        // dialog and finishes, because it has nothing to display.
                        Utils.errToast(ActOrderDetails.this, "خطا در دریافت اطلاعات");
                        Utils.closePB();
                        ActOrderDetails.this.finish();
                    }
                });

    }

    /**
     * Does nothing unless the intent extra show_ratedg is true; a missing extra counts as false.
     * Otherwise it fetches the full order to learn whether it has already been rated.
     */
    void checkOrderStatus() {
        if (getIntent() != null && getIntent().getBooleanExtra("show_ratedg", false)) {
            new HelperRetrofit(this)
                    .getOrderScope()
                    .getOrderById(Order.getInstance().orderToInvoice)
                    .enqueue(catchOrderResponseCallback = new Callback<OrderByIdResponse>() {
                        @Override
                        public void onResponse(Call<OrderByIdResponse> call, final Response<OrderByIdResponse> response) {

                            String refreshedToken = response.headers().get("Authorization");
                            if (refreshedToken != null)
                                User.getInstance().setToken(refreshedToken);

                            if (response.isSuccessful()) {
                                final OrderByIdResponse jsonResponse = response.body();
                                // A null body or a result other than 200 ends the check silently,
                                // with no toast and no dialog.
                                if (jsonResponse != null && jsonResponse.getResult().equals("200")) {
                                    // The order counts as unrated when its rate is null or empty.
                                    // For example, rate "" opens the dialog, while rate "4" leaves
                                    // the screen as it is.
                                    if (jsonResponse.getData().getDetails().getRate() == null || jsonResponse.getData().getDetails().getRate().equalsIgnoreCase("")) {
                                        ActOrderDetails.this.runOnUiThread(() -> {
                                            openRateDialog(jsonResponse.getData().getDetails().getId(), jsonResponse.getData().getDetails().getDeliveries_image_url(), jsonResponse.getData().getDetails().getDeliveries_fullname());
                                        });
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<OrderByIdResponse> call, Throwable t) {
                            // A failure only shows a toast. The details screen stays open, because
                            // the rating is optional.
                            Utils.errToast(ActOrderDetails.this, "خطا در دریافت اطلاعات راننده ی سفارش");
                        }
                    });
        }

    }

    /**
     * Builds and shows the non-cancelable rating dialog for order oid, with the driver's photo and
     * name. The dialog's verify button reports the event and then posts the rating.
     */
    private void openRateDialog(String oid, String image, String name) {
        // The order response can arrive after the activity is gone, and a dialog cannot be shown
        // with a destroyed activity as its context.
        if (isDestroyed()) {
            return;
        }
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_rating);
        // Back and outside taps cannot close it, so it closes only through the dismiss in
        // sendRate's 200 branch.
        dialog.setCancelable(false);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_driver_name = (TextView) dialog.findViewById(R.id.tv_driver_name);
        EditText edt_rate_comment = (EditText) dialog.findViewById(R.id.edt_rate_comment);
        SeekBar seekBar_rate = (SeekBar) dialog.findViewById(R.id.seekBar_rate);
        AppCompatImageView img_driver_profile = (AppCompatImageView) dialog.findViewById(R.id.img_driver_profile);
        Button btn_verify = (Button) dialog.findViewById(R.id.btn_verify);
        Drawable myIcon = getResources().getDrawable(R.drawable.ic_star___fill);
        // A drawable used as the seek bar thumb needs bounds; 60 by 60 pixels sets its drawn size.
        myIcon.setBounds(0, 0, 60, 60);
        seekBar_rate.setThumb(myIcon);


        tv_title.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_bold)));
        tv_driver_name.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_bold)));
        btn_verify.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_regular)));
        // The photo is loaded only when the url contains "http". Otherwise the image the layout
        // defines stays in place. On a load error the default profile drawable is used, and the
        // result is cropped to a circle.
        if (image != null && image.contains("http")) {
            Picasso.get().load(image).error(getResources().getDrawable(R.drawable.ic_default_user_profile_empty_inside_1)).transform(new CropCircleTransformation()).into(img_driver_profile);
        }
        tv_driver_name.setText(name);
        btn_verify.setOnClickListener(v -> {
            ratingEvent();
            // SeekBar progress starts at 0, so 1 is added before sending. For example, progress 3
            // sends rate 4. A null comment text is sent as "".
            sendRate(oid, seekBar_rate.getProgress() + 1, edt_rate_comment.getText() != null ? edt_rate_comment.getText().toString() : "");
        });
        seekBar_rate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // View.setTooltipText exists only from API 26, so older devices show no tooltip.
                // The tooltip shows the raw progress, for example 3 when 4 will be sent.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    seekBar_rate.setTooltipText(String.valueOf(seekBar.getProgress()));
                }
            }
        });
        // The dialog was created just above, so this normally shows it.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Reports a "ratingEvent" to AppMetrica with the user's mobile number in a hand-built JSON
     * attribute string. Any exception is swallowed, so reporting can never stop the rating from
     * being sent.
     */
    public void ratingEvent() {
        try {
            YandexMetrica.reportEvent("ratingEvent", "{\"mobile\" : \"" + User.getInstance().getMobile() + "\"}");
        } catch (Exception error) {

        }
    }

    /**
     * Posts the rate and comment for orderID through the rating scope. On result 200 it confirms
     * with a toast and closes the rating dialog. On any other outcome it shows the server's
     * message or a fixed error, and the dialog stays open for another try.
     */
    private void sendRate(String orderID, int rate, String message) {
        Utils.showPB(this, getResources().getString(R.string.TXT_WAITING));
        RatingRequest request = new RatingRequest();
        request.setOrders_(orderID);
        request.setRate(rate);
        request.setRate_comment(message);
        new HelperRetrofit(this)
                .getRatingScope()
                .rate(request)
                .enqueue(ratingCallBack = new Callback<ResponseEnhanced>() {
                    @Override
                    public void onResponse(Call<ResponseEnhanced> call, final Response<ResponseEnhanced> response) {

                        // The progress dialog is closed first, so it goes away on every response,
                        // whether successful or not.
                        Utils.closePB();

                        // update token when a response is received ================================
                        String refreshedToken = response.headers().get("Authorization");
                        if (refreshedToken != null)
                            User.getInstance().setToken(refreshedToken);

                        if (response.isSuccessful()) {
                            // handle rating response ---------------------------------------------
                            final ResponseEnhanced jsonResponse = response.body();
                            if (jsonResponse != null)
                                switch (jsonResponse.getResult()) {
                                    case "200":
                                        ActOrderDetails.this.runOnUiThread(() -> {
                                            Utils.infoToast(ActOrderDetails.this, "امتیاز شما ثبت شد.");
                                            dialog.dismiss();
                                        });
                                        break;
                                    // Because 400 falls through into 403, a 400 result shows its
                                    // message twice, while 403 and other codes show it once.
                                    case "400":
                                        Utils.errToast(ActOrderDetails.this, jsonResponse.getMessage());
                                        // falls through
                                    case "403":
                                        Utils.errToast(ActOrderDetails.this, jsonResponse.getMessage());
                                        break;
                                    default:
                                        Utils.errToast(ActOrderDetails.this, jsonResponse.getMessage());
                                        break;
                                }
                        } else {
                            // Covers HTTP error statuses. The dialog stays open, so the user can
                            // press verify again.
                            Utils.errToast(ActOrderDetails.this, "خطا در برقراری ارتباط");
                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseEnhanced> call, Throwable t) {
                        // A transport failure also leaves the rating dialog open.
                        Utils.errToast(ActOrderDetails.this, "خطا در برقراری ارتباط");
                        Utils.closePB();
                    }
                });
    }

    /**
     * Applies the regular font to the views under lytRoot through UFontManager, with the font
     * asset name taken from a string resource.
     */
    private void setFonts() {

        UFontManager uFontManager = new UFontManager();
        uFontManager.overrideFonts(this, lytRoot, getResources().getString(R.string.fontIranSansName_regular));

    }

    /**
     * Finds the buttons and value labels, wires the click handlers, sets the header, and shows the
     * one-time help overlay for the bill-of-lading button.
     */
    private void layoutSubViews() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        lytRoot = (ViewGroup) findViewById(R.id.lytRoot);
        Button btn_Recipt = (Button) findViewById(R.id.btn_Recipt);
        Button btn_bol = (Button) findViewById(R.id.btn_bol);
        Button btn_sign = (Button) findViewById(R.id.btn_sign);

        // The receipt button simply closes the screen.
        btn_Recipt.setOnClickListener(v -> finish());
        // ActivityCompat.requestPermissions returns at once, so the PDF download starts without
        // waiting for the user's answer. view checks the permissions again before opening the
        // file. Request code 112 is also used by request.
        btn_bol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ---- take permission
                ActivityCompat.requestPermissions(ActOrderDetails.this, PERMISSIONS, 112);
                // ---- view pdf
                getPdfResponse();
            }
        });
        btn_sign.setOnClickListener(v -> {
            // The signature is shown only when signUrl is non-empty and contains jpeg, jpg or png
            // anywhere, ignoring case. For example, "sign.PNG" passes and "sign.pdf" does not.
            if (!signUrl.equalsIgnoreCase("") && (signUrl.toLowerCase(Locale.ENGLISH).contains("jpeg") || signUrl.toLowerCase(Locale.ENGLISH).contains("jpg") || signUrl.toLowerCase(Locale.ENGLISH).contains("png"))) {
                signDialog = Utils.showSignDialog(this, signUrl, signName, new CustomDialogInterface() {
                    @Override
                    public void onRightBtnPressed() {
                        // Only the right button does anything; it closes the signature dialog. The
                        // left button is a no-op.
                        signDialog.dismiss();
                    }

                    @Override
                    public void onLeftBtnPressed() {
                    }
                });
            } else {
                Utils.infoToast(this, "این سرویس دارای امضاء تحویل گیرنده نمیباشد.");
            }
        });
        // The help overlay appears only on the first visit. The flag is saved right after it is
        // shown, so later visits skip it.
        if (!sharedPreference.getFirstRunAOD()) {
            UserHelper.showUserHelper(this, "\nچاپ بارنامه\n", "در صورت نیاز به پرینت بارنامه، میتوانید بارنامه را بصورت pdf دریافت و چاپ کنید.", btn_bol, null, R.style.CustomShowcaseTheme3, true, false);
            sharedPreference.saveFirstRunAOD(true);
        }
        TextView header_title = findViewById(R.id.header_title);
        header_title.setText("جزئیات سرویس");
        header_title.setVisibility(View.VISIBLE);
        header_title.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_regular)));
        // --------

        txtItemVal1 = (TextView) findViewById(R.id.item1_val);
        txtItemVal2 = (TextView) findViewById(R.id.item2_val);
        txtItemVal3 = (TextView) findViewById(R.id.item3_val);
        txtItemVal4 = (TextView) findViewById(R.id.item4_val);
        txtItemVal5 = (TextView) findViewById(R.id.item5_val);
        txtItemVal6 = (TextView) findViewById(R.id.item6_val);
        txtItemVal7 = (TextView) findViewById(R.id.item7_val);
        txtItemVal9 = (TextView) findViewById(R.id.item9_val);

        // Value 6 gets the bold font; the other labels keep the regular one.
        txtItemVal6.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_bold)));

    }

    /**
     * Checks runtime grants only on API 23 through 32. Below 23 storage permissions are granted at
     * install, and outside that range, or with a null context or array, it returns true without
     * checking. It returns false at the first permission that is not granted.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && android.os.Build.VERSION.SDK_INT < 33 && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Public entry that asks for the same storage permissions with request code 112.
     */
    public void request(View view) {
        ActivityCompat.requestPermissions(ActOrderDetails.this, PERMISSIONS, 112);
    }

    /**
     * Opens barnameh.pdf in an external PDF viewer. If the permission check fails it only shows a
     * toast.
     */
    public void view() {
        if (!hasPermissions(this, PERMISSIONS)) {
            Toast.makeText(getApplicationContext(), "You don't have read access !", Toast.LENGTH_LONG).show();
            return;
        } else {
            // The folder path repeats the baarnetpdf resource, which yields
            // folder/pdfname/pdfname. getPdfResponse builds the same path, so the file it writes
            // is the one opened here.
            String path = getResources().getString(R.string.baarnetFolder) + "/" + getResources().getString(R.string.baarnetpdf);
            File file;
            // From API 29 the app-specific external files directory is used; older versions use
            // the root of external storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                file = new File(this.getExternalFilesDir(null) + "/" + path + "/" + getResources().getString(R.string.baarnetpdf));
            } else {
                file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + path + "/" + getResources().getString(R.string.baarnetpdf));
            }
            if (!file.exists()) {
                // Creates the directory chain when it is missing, so the File built next has a
                // parent.
                file.mkdirs();
            }

            File pdf = new File(file, "barnameh.pdf");

            // FileProvider.getUriForFile returns a content uri for the given authority. It throws
            // IllegalArgumentException when the file lies outside that provider's configured
            // paths.
            Uri path2 = FileProvider.getUriForFile(this, "com.torvira.baarnet.fileprovider", pdf);
            setTitle(pdf.getName());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path2, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The read grant lets the receiving viewer app open the content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Downloads the order's bill of lading from "print_order/" plus the order id. The body carries
     * the PDF as base64 text, which is decoded, written over barnameh.pdf, and then opened with
     * view.
     */
    public void getPdfResponse() {
        new HelperRetrofit(this)
                .getOrderScope()
                .getPdf("print_order/" + Order.getInstance().orderToInvoice)
                .enqueue(getCurrentVersionCallBack = new Callback<PdfResponse>() {
                    @Override
                    public void onResponse(Call<PdfResponse> call, final Response<PdfResponse> response) {

                        // update token when a response is received
                        String refreshedToken = response.headers().get("Authorization");
                        if (refreshedToken != null)
                            User.getInstance().setToken(refreshedToken);

                        if (response.isSuccessful()) {
                            final PdfResponse jsonResponse = response.body();
                            String path = getResources().getString(R.string.baarnetFolder) + "/" + getResources().getString(R.string.baarnetpdf);
                            File file;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                file = new File(ActOrderDetails.this.getExternalFilesDir(null) + "/" + path + "/" + getResources().getString(R.string.baarnetpdf));
                            } else {
                                file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + path + "/" + getResources().getString(R.string.baarnetpdf));
                            }
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            File pdf = new File(file, "barnameh.pdf");
                            String encodedFile = jsonResponse.getData().getFile();
                            // Flag 0 is Base64.DEFAULT, which accepts standard base64 with line
                            // breaks.
                            byte[] decodeByte = Base64.decode(encodedFile, 0);
                            FileOutputStream stream = null;
                            try {
                                // Append is false, so each download replaces the previous order's
                                // file instead of adding to it.
                                stream = new FileOutputStream(pdf, false);
                                stream.write(decodeByte);
                                stream.flush();
                                stream.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Opens the file written above; write errors are only logged before
                            // this call.
                            view();
                        } else {
                            // An HTTP error body is parsed into an ErrorModel, using the users
                            // base url resource.
                            ErrorModel error = RetrofitErrorUtil.parseError(response, ActOrderDetails.this,getResources().getString(R.string.users_base_url));
                            String result = error.getResult();
                            String message = error.getMessage();
                            int responseCode = response.code();
                            String responseMessage = response.message();
                        }
                    }

                    // On a transport failure nothing is shown and no file is written.
                    @Override
                    public void onFailure(Call<PdfResponse> call, Throwable t) {

                    }

                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
