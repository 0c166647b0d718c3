/*
 * Collects a full name, mobile number, optional referrer code and province, keeps the register
 * button enabled only while the inputs pass one shared check, and sends a temporary sign-up
 * request. Four listeners (the province spinner, the name and phone watchers and the rules
 * checkbox) each recompute that check over all fields, so any edit re-evaluates the whole form.
 * When the response body's result is "200", the entered values and the returned id are written
 * into static fields of ActVerify, which is then started, and this screen finishes. A showcase
 * over the rules checkbox is shown once, controlled by a stored preference flag.
 */
package com.torvira.baarnet.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.torvira.baarnet.CustomView.TopTextIcon;
import com.torvira.baarnet.MyModel.RequestModel.SignUpTempRequest;
import com.torvira.baarnet.MyModel.ResponseModel.SignUpTempResponse;
import com.torvira.baarnet.MyModel.User;
import com.torvira.baarnet.Networking.HelperRetrofit;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.UPage;
import com.torvira.baarnet.Utils.USharedPreference;
import com.torvira.baarnet.Utils.UString;
import com.torvira.baarnet.Utils.Utils;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActRegister extends AppCompatActivity {

    USharedPreference sharedPreference;
    Button btnLogin;
    EditText edtName, edtPhone , edtReferer ;
    CheckBox checkBox;
    TextView txtRules;
    private ViewGroup lytRoot;
    private Spinner provinceSpinner;
    private ArrayAdapter<String> provinceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so that vector drawables referenced by the inflated layout
        // can load through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.act_register);
        // Created before the first-run check below, which reads and writes the showcase flag
        // through it.
        sharedPreference = new USharedPreference(this);

        // Must run before setFonts, because setFonts reads lytRoot, which is only assigned inside
        // layoutSubViews.
        layoutSubViews();
        setFonts();
        ViewTarget target = new ViewTarget(findViewById(R.id.rule_checkbox));
        // The flag is saved right after build(), not when the showcase is dismissed, so it is
        // shown only on the first creation even if the user leaves without dismissing it;
        // blockAllTouches keeps the form unusable until then.
        if (!sharedPreference.getFirstRunRule()) {
            new ShowcaseView.Builder(this)
                    .setContentTitle("\nقوانین و شرایط\n")
                    .setContentText(R.string.user_rules)
                    .setTarget(target)
                    .blockAllTouches()
                    .withMaterialShowcase()
                    .setStyle(R.style.CustomShowcaseTheme4)
                    .build();
            sharedPreference.saveFirstRunRule(true);
        }
    }

    void layoutSubViews() {
        // Same view as R.id.register_parent below; setFonts applies the regular font to this root.
        lytRoot = findViewById(R.id.register_parent);
        // top text and image
        TopTextIcon topTextIcon = new TopTextIcon(this);
        ((ConstraintLayout) findViewById(R.id.register_parent)).addView(topTextIcon.linearLayout);
        topTextIcon.mTextView.setText(UString.TXT_REGISTER);
        topTextIcon.imageView.setImageResource(R.drawable.ic_register_logo);

        btnLogin = findViewById(R.id.btn_register);
        edtPhone = findViewById(R.id.edt_phone_register);
        edtName = findViewById(R.id.edt_name);
        edtReferer = findViewById(R.id.edt_referer);
        txtRules=findViewById(R.id.txt_rules);
        checkBox = findViewById(R.id.rule_checkbox);
        // province spinner init
        provinceSpinner = findViewById(R.id.provience_spinner);
        // Items come from the string array resource; the first item's text decides whether a
        // province counts as chosen (see the "contains" checks).
        provinceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.provience_array));
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        provinceSpinner.setAdapter(provinceAdapter);
        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // The spinner listener also requires the rules checkbox to be ticked before enabling
            // the button.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                ((TextView) parent.getChildAt(0)).setText(provinceAdapter.getItem(pos));
                // && binds tighter than ||, so the phone passes at length 11, or at length 10 when
                // it does not start with '0': "09121234567" and "9121234567" pass, "0912123456"
                // fails. This raw-text check runs before digit conversion, which only
                // signup_process does.
                if (edtName.getText().toString().length() > 0 && (edtPhone.getText().toString().length() == 11 || edtPhone.getText().toString().length() == 10 && edtPhone.getText().toString().charAt(0) != '0')
                        && checkBox.isChecked()
                        && !provinceSpinner.getSelectedItem().toString().contains("انتخاب")) {
                    btnLogin.setEnabled(true);
                    btnLogin.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_100));
                } else {
                    btnLogin.setEnabled(false);
                    btnLogin.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_25));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text-watcher callbacks already run on the UI thread, so runOnUiThread executes
                // the block at once.
                runOnUiThread(() -> {
                    if (edtName.getText().toString().length() > 0 && (edtPhone.getText().toString().length() == 11 || edtPhone.getText().toString().length() == 10 && edtPhone.getText().toString().charAt(0) != '0')
                            && !provinceSpinner.getSelectedItem().toString().contains("انتخاب")) {
                        // Unlike the spinner and checkbox listeners, this path does not disable
                        // the button when only the box is unchecked; it shows a toast and leaves
                        // the button state as it was.
                        if (checkBox.isChecked()) {
                            btnLogin.setEnabled(true);
                            btnLogin.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_100));
                        } else {
                            // Fires on every text change made while the other fields are valid and
                            // the box is unchecked.
                            Toast("برای ثبت نام باید بخش شرایط و ضوابط بارنت را تایید کنید.");

                        }
                    } else {
                        btnLogin.setEnabled(false);
                        btnLogin.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_25));
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Same condition as the name watcher, so editing either field re-checks both fields, the
        // province and the checkbox.
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                runOnUiThread(() -> {
                    if (edtName.getText().toString().length() > 0 && (edtPhone.getText().toString().length() == 11 || edtPhone.getText().toString().length() == 10 && edtPhone.getText().toString().charAt(0) != '0')
                            && !provinceSpinner.getSelectedItem().toString().contains("انتخاب")) {
                        if (checkBox.isChecked()) {
                            btnLogin.setEnabled(true);
                            btnLogin.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_100));
                        } else {
                            Toast("برای ثبت نام باید بخش شرایط و ضوابط بارنت را تایید کنید.");

                        }
                    } else {
                        btnLogin.setEnabled(false);
                        btnLogin.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_25));
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // checkBox.isChecked() reads the same value as the b parameter here.
                if (edtName.getText().toString().length() > 0 && (edtPhone.getText().toString().length() == 11 || edtPhone.getText().toString().length() == 10 && edtPhone.getText().toString().charAt(0) != '0')
                        && checkBox.isChecked()
                        && !provinceSpinner.getSelectedItem().toString().contains("انتخاب")) {
                    //means that rules said yes and user can register
                    btnLogin.setEnabled(true);
                    btnLogin.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_100));
                } else {
                    btnLogin.setEnabled(false);
                    btnLogin.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_25));
                }
            }
        });
        // ACTION_VIEW hands the terms address to whatever app handles it.
        txtRules.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW , Uri.parse("https://rideapp.example/terms/user")));
        });

    }

    /**
     * Requires lytRoot, set in layoutSubViews, as the root the regular font is applied under.
     */
    private void setFonts() {
        UFontManager fontManager = new UFontManager();
        fontManager.overrideFonts(this, lytRoot, getResources().getString(R.string.fontIranSansName_regular));
    }

    public void onClick(View v) {
        switch (v.getId()) {

            // finish() removes this screen, so back from the login screen does not return here.
            case R.id.btn_already_registered:
                startActivity(new Intent(this, ActLogin.class));
                finish();
                break;
            case R.id.btn_register:
                signup_process();
                break;
        }
    }

    /**
     * Checks run in order and only the first failure is reported (name, then empty phone, then
     * Utils.isMobile, then province, then checkbox); the request is sent only when all pass, so it
     * repeats the button's checks in case a click gets through.
     */
    private void signup_process() {
        // Converted digits are what gets validated and sent.
        String mobile = Utils.persian_to_english(edtPhone.getText().toString());
        String referrer = edtReferer.getText().toString();
        String fullname = edtName.getText().toString();
        if (fullname.isEmpty()) {
            edtName.setError(getResources().getString(R.string.TXT_ESSENTIAL_FIELD));
        } else if (mobile.isEmpty()) {
            edtPhone.setError(getResources().getString(R.string.TXT_ESSENTIAL_FIELD));
        } else if (!Utils.isMobile(mobile)) {
            edtPhone.setError(getResources().getString(R.string.TXT_INVALID_MOBILE));
        }
        else if (provinceSpinner.getSelectedItem().toString().contains("انتخاب")) {
            Utils.errToast(this, "استان خود را انتخاب کنید");
        }
        else if (!checkBox.isChecked()) {
            Toast("برای ثبت نام باید بخش شرایط و ضوابط بارنت را تایید کنید.");
        }
        else {
            // Both callbacks call closePB, so the progress dialog closes on success, server error
            // and network failure.
            Utils.showPB(this, getResources().getString(R.string.TXT_WAITING));

            SignUpTempRequest request = new SignUpTempRequest();
            request.setFullName(fullname);
            request.setProvince(provinceSpinner.getSelectedItem().toString());
            request.setMobile(mobile);
            request.setReferrerCode(referrer);
            // The call is asynchronous; the request is filled from the same local values that are
            // later copied to ActVerify.
            new HelperRetrofit(ActRegister.this).getUserScope().userSignUpTemp(request).enqueue(new Callback<SignUpTempResponse>() {
                @Override
                public void onResponse(Call<SignUpTempResponse> call, Response<SignUpTempResponse> response) {
                    Utils.closePB();
                    if (response.isSuccessful()) {
                        SignUpTempResponse response1=response.body();
                        // Success is judged twice: HTTP success first, then the result string
                        // "200" inside the body.
                        if (response1.getResult().equals("200")){
                            Intent intent = new Intent(ActRegister.this, ActVerify.class);
                            // These static fields are set before startActivity so ActVerify can
                            // read them once it is created.
                            ActVerify.parent = UPage.REGISTER;
                            ActVerify.id = response1.getData().getId();
                            ActVerify.mobile = mobile;
                            ActVerify.fullname = fullname;
                            ActVerify.referrer = referrer;
                            User.getInstance().setMobile(mobile);
                            startActivity(intent);
                            // Finishing keeps back navigation from ActVerify from reaching this
                            // form.
                            finish();

                        } else {
                            // Any non-"200" result shows the server's message text.
                            Toast(response1.getMessage());
                        }

                    } else {
                        // A non-2xx HTTP status and onFailure both show the same connection
                        // message.
                        Toast(getResources().getString(R.string.checkConection));
                    }
                }

                @Override
                public void onFailure(Call<SignUpTempResponse> call, Throwable t) {
                    Utils.closePB();
                    Toast(getResources().getString(R.string.checkConection));
                }
            });
        }


    }

    /**
     * Shows a long Toasty message through the base context; wrapping it in runOnUiThread lets it
     * be called from any thread.
     */
    public void Toast(final String message) {
        runOnUiThread(() -> {
            Toasty.normal(getBaseContext(), message, Toast.LENGTH_LONG).show();
        });

    }
}
