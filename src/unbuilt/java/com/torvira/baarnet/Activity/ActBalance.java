/*
 * Wallet screen. It shows the user's balance from a profile request made on every onStart, and
 * takes a charge amount that is either typed or picked from three preset toggles. The amount is
 * sent in a prepare-transaction request, and the token that comes back opens a payment page in a
 * browser. Both network callbacks store any Authorization header in the User singleton before
 * reading the body, so later requests use the refreshed token.
 */
package com.torvira.baarnet.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import com.torvira.baarnet.MyModel.RequestModel.PrepareTransactionRequest;
import com.torvira.baarnet.MyModel.ResponseModel.PrepareTransactionResponse;
import com.torvira.baarnet.MyModel.ResponseModel.ProfileResponse;
import com.torvira.baarnet.MyModel.User;
import com.torvira.baarnet.Networking.HelperRetrofit;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.HelperFormat;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActBalance extends AppCompatActivity implements View.OnClickListener {

    private ViewGroup lytRoot;
    private ToggleSwitch toggleSwitch;
    private Callback<PrepareTransactionResponse> prepareTransactionCallBack;
    private Callback<ProfileResponse> profileResponseCallback;
    private EditText edtAmount;
    private TextView txtBalance;
    /**
     * Preset charge amounts indexed by toggle position; their order must match the three labels
     * built from string resources in init.
     */
    private int[] amount = {100000, 300000, 500000};
    /**
     * Used by setBalance; init creates its own local instance under the same name.
     */
    HelperFormat helperFormat = new HelperFormat();
    /**
     * When true, the screen closes itself after the payment page is launched.
     */
    private boolean fromActTracking = false;
    /**
     * Optional prefill for the amount field; an empty string means no prefill.
     */
    private String chargeAmount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_balance);
        init();
        setFonts();
    }

    /**
     * Posts to the UI thread, so the network callbacks can call it directly.
     */
    public void Toast(final String message) {

        runOnUiThread(() -> Toasty.normal(getBaseContext(), message, Toast.LENGTH_LONG).show());
    }

    private void init() {

        // Both extras are optional; their absence keeps the field defaults.
        final Bundle arg = getIntent().getExtras();
        if (arg != null) {
            if (arg.containsKey("ActTracking"))
                fromActTracking = arg.getBoolean("ActTracking");
        }
        if (arg != null) {
            if (arg.containsKey("chargeAmount"))
                chargeAmount = arg.getString("chargeAmount");
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        lytRoot = findViewById(R.id.lytRoot);
        txtBalance = findViewById(R.id.tv_balance);
        edtAmount = findViewById(R.id.edt_amount);

        Button btnInc = findViewById(R.id.btn_inc);
        btnInc.setOnClickListener(this);

        TextView headerTitle = findViewById(R.id.header_title);
        headerTitle.setText("کیف پول");
        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setTypeface(Typeface.createFromAsset(this.getAssets(), this.getResources().getString(R.string.fontIranSansName_regular)));


        HelperFormat helperFormat = new HelperFormat();

        toggleSwitch = findViewById(R.id.multiple_switches);

        ArrayList<String> labels = new ArrayList<>();
        // Each label is the grouped number with Persian digits, followed by the price unit text.
        labels.add(helperFormat.toPersianNumber(Utils.decimalFormat(Integer.parseInt(this.getResources().getString(R.string.amount100000)))) + " " + this.getResources().getString(R.string.priceUnitTextView));
        labels.add(helperFormat.toPersianNumber(Utils.decimalFormat(Integer.parseInt(this.getResources().getString(R.string.amount300000)))) + " " + this.getResources().getString(R.string.priceUnitTextView));
        labels.add(helperFormat.toPersianNumber(Utils.decimalFormat(Integer.parseInt(this.getResources().getString(R.string.amount500000)))) + " " + this.getResources().getString(R.string.priceUnitTextView));
        toggleSwitch.setLabels(labels);
        // Position 0 is checked, but the amount field is not filled here; onClick falls back to
        // the checked preset when the field is empty.
        toggleSwitch.setCheckedTogglePosition(0);

        toggleSwitch.setOnToggleSwitchChangeListener((position, isChecked) -> {

            // Selecting a preset overwrites whatever was typed with the raw number, for example
            // position 1 gives "300000".
            edtAmount.setText(amount[position] + "");
        });


        // A passed charge amount is written after the listener is attached, so it starts in the
        // field until a toggle is pressed.
        if (!chargeAmount.equalsIgnoreCase("")) {
            edtAmount.setText(chargeAmount);
        }
    }

    @Override
    protected void onStart() {

        // The profile is fetched each time the screen becomes visible, so the balance updates
        // after returning from the payment page.
        super.onStart();
        getUserProfile();
    }

    private void setBalance() {
        // Reads the cached profile in User; Integer.parseInt throws if the charge value is not a
        // plain integer.
        txtBalance.setText(helperFormat.toPersianNumber(Utils.decimalFormat(Integer.parseInt(User.getInstance().getProfileResponse().getData().getCharge()))) + " " + "تومان");
    }

    void getUserProfile() {

        profileResponseCallback = null;
        new HelperRetrofit(this).getUserScope().getProfile().enqueue(profileResponseCallback = new Callback<ProfileResponse>() {
            @Override
            public void onResponse(@NonNull Call<ProfileResponse> call, @NonNull final Response<ProfileResponse> response) {

                String token = response.headers().get("Authorization");

                if (token != null) {
                    User.getInstance().setToken(token);
                }

                if (response.isSuccessful()) {
                    ProfileResponse profileResponse = response.body();
                    User.getInstance().setProfileResponse(profileResponse);
                    // The profile is stored whatever its result. "200" shows the balance and "401"
                    // sends the user to the splash screen and closes this one; other results and
                    // unsuccessful HTTP responses change no view.
                    if (profileResponse.getResult().equals("200")) {
                        setBalance();
                    } else if (profileResponse.getResult().equals("401")) {
                        Utils.goSplash(ActBalance.this);
                        ActBalance.this.finish();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProfileResponse> call, @NonNull Throwable t) {

                Toast("برقراری ارتباط با مشکل مواجه شد.");
            }
        });
    }


    private void setFonts() {

        UFontManager manager = new UFontManager();
        // The bold face for the balance is set after the regular face is applied to the whole
        // layout, so the override does not replace it.
        manager.overrideFonts(this, lytRoot, this.getResources().getString(R.string.fontIranSansName_regular));
        txtBalance.setTypeface(Typeface.createFromAsset(this.getAssets(), this.getResources().getString(R.string.fontIranSansName_bold)));
    }


    @Override
    public void onClick(View v) {
        if (!edtAmount.getText().toString().isEmpty()) {
            prepareForTransaction(edtAmount.getText().toString());
        } else {
            String amountString = amount[toggleSwitch.getCheckedTogglePosition()] + "";
            prepareForTransaction(amountString);
        }
    }

    private void prepareForTransaction(String amountString) {
        Utils.showPB(ActBalance.this, ActBalance.this.getResources().getString(R.string.TXT_WAITING));
        final PrepareTransactionRequest transactionRequest = new PrepareTransactionRequest();
        // The amount string is passed through Utils.persian_to_english before being set on the
        // request.
        transactionRequest.setAmount(Utils.persian_to_english(amountString));
        new HelperRetrofit(ActBalance.this).getTransactionScope().prepareTransaction(transactionRequest).enqueue(prepareTransactionCallBack = new Callback<PrepareTransactionResponse>() {
            @Override
            public void onResponse(@NonNull Call<PrepareTransactionResponse> call, @NonNull final Response<PrepareTransactionResponse> response) {
                // The progress indicator is closed first in both callbacks, so it is dismissed on
                // every outcome.
                Utils.closePB();
                String token = response.headers().get("Authorization");
                if (token != null) {
                    User.getInstance().setToken(token);
                }
                if (response.isSuccessful()) {
                    PrepareTransactionResponse transactionResponse = response.body();
                    // Only "200" continues to payment; every other result code shows the server's
                    // message.
                    switch (transactionResponse.getResult()) {
                        case "200":
                            directToTransactionUrl(transactionResponse.getData().getToken());
                            break;
                        case "400":
                            Toast(transactionResponse.getMessage());
                            break;
                        case "403":
                            Toast(transactionResponse.getMessage());
                            break;
                        default:
                            Toast(transactionResponse.getMessage());
                            break;
                    }
                } else
                    Toast("برقراری ارتباط با مشکل مواجه شد. لطفا اتصال اینترنت خود را چک کنید");
            }

            @Override
            public void onFailure(@NonNull final Call<PrepareTransactionResponse> call, @NonNull Throwable t) {
                Utils.closePB();
                Toast("برقراری ارتباط با مشکل مواجه شد. لطفا اتصال اینترنت خود را چک کنید");
            }
        });
    }

    private void directToTransactionUrl(String token) {
        // The payment page URL is built from the transaction token and opened with ACTION_VIEW,
        // which hands it to an app that can show it.
        String url = "https://payments.example/transactions/start/" + token + "/user";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
        if (fromActTracking)
            this.finish();
    }

    @Override
    protected void onDestroy() {

        // Clears the activity's references to both callbacks before the activity is destroyed.
        prepareTransactionCallBack = null;
        profileResponseCallback = null;
        super.onDestroy();
    }
}
