/*
 * Login screen that takes a mobile number, checks it and asks the server to start login. The login
 * button is enabled only while the field holds exactly 11 characters. When the server returns
 * result "200", the number goes into static fields of ActVerify and the User singleton, then the
 * verification screen opens and this one closes. On first run a showcase overlay points at the
 * register button, and a preference flag keeps it from appearing again.
 */
package com.torvira.baarnet.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.torvira.baarnet.CustomView.TopTextIcon;
import com.torvira.baarnet.MyModel.RequestModel.LoginRequest;
import com.torvira.baarnet.MyModel.ResponseModel.LoginResponse;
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

/**
 * this class contains login form and validates the entered mobile number. on a successful login request,
 * it redirects the app to verification activity.
 */

public class ActLogin extends AppCompatActivity {
    Button btnLogin;
    EditText edtPhone;
    private ViewGroup lytRoot;
    /**
     * Created in onCreate before the first-run check, which reads it.
     */
    USharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        sharedPreference = new USharedPreference(ActLogin.this);
        layoutSubViews();
        setFonts();
        final ViewTarget target = new ViewTarget(findViewById(R.id.btn_not_register_yet));
        // getFirstRunLogin stays false until saveFirstRunLogin(true) below stores it, so the
        // overlay appears once; blockAllTouches stops touches reaching the screen behind it.
        if (!sharedPreference.getFirstRunLogin()) {
            new ShowcaseView.Builder(this)
                    .setContentTitle("\nثبت نام\n")
                    .setContentText("در صورتیکه قبلا در بارنت ثبت نام نکرده اید این گزینه را بزنید.")
                    .setTarget(target)
                    .blockAllTouches()
                    .withMaterialShowcase()
                    .setStyle(R.style.CustomShowcaseTheme3)
                    .build();
            sharedPreference.saveFirstRunLogin(true);
        }
    }

    /**
     * Posts a short Toasty message to the UI thread, so network callbacks can call it.
     */
    public void Toast(final String toast) {
        runOnUiThread(() -> Toasty.normal(getBaseContext(), toast, Toast.LENGTH_SHORT).show());
    }

    void layoutSubViews() {
        lytRoot = findViewById(R.id.login_parent);
        // The header is built in code and added to lytRoot before setFonts runs, so it also gets
        // the regular font.
        TopTextIcon topTextIcon = new TopTextIcon(this);
        lytRoot.addView(topTextIcon.linearLayout);
        topTextIcon.mTextView.setText(UString.TXT_LOGIN);
        topTextIcon.imageView.setImageResource(R.drawable.ic_login_logo);
        btnLogin = findViewById(R.id.btn_login);
        edtPhone = findViewById(R.id.edt_phone_login);
        edtPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // At exactly 11 characters the button is enabled, the keyboard hidden and the
                // field unfocused; at 10 or 12 the button is disabled and its text dimmed.
                runOnUiThread(() -> {
                    if (edtPhone.getText().toString().length() == 11) {
                        btnLogin.setEnabled(true);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(edtPhone.getWindowToken(), 0);
                        }
                        edtPhone.clearFocus();
                        btnLogin.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_100));
                    } else {
                        btnLogin.setEnabled(false);
                        btnLogin.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_25));
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setFonts() {
        UFontManager fontManager = new UFontManager();
        fontManager.overrideFonts(this, lytRoot, getResources().getString(R.string.fontIranSansName_regular));
    }

    /**
     * Dispatches by view id: login runs login_process, the register button opens ActRegister and
     * finishes this screen, and any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login_process();
                break;

            case R.id.btn_not_register_yet:
                startActivity(new Intent(ActLogin.this, ActRegister.class));
                finish();
                break;
        }
    }

    private void login_process() {
        // Progress is shown before validation, so each early return below must close it.
        Utils.showPB(ActLogin.this, getResources().getString(R.string.TXT_WAITING));
        // The converted value is the one validated, sent to the server and later handed to
        // ActVerify.
        String mobile = Utils.persian_to_english(edtPhone.getText().toString());
        if (mobile.isEmpty()) {
            Utils.closePB();
            edtPhone.setError(getResources().getString(R.string.TXT_ESSENTIAL_FIELD));
            return;
        }
        if (!Utils.isMobile(mobile)) {
            Utils.closePB();
            edtPhone.setError(getResources().getString(R.string.TXT_INVALID_MOBILE));
            return;
        }
        LoginRequest request = new LoginRequest();
        request.setMobile(mobile);
        new HelperRetrofit(this)
                .getUserScope()
                .userLogin(request)
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        Utils.closePB();
                        if (response.isSuccessful()) {
                            LoginResponse loginModel = response.body();
                            // A successful HTTP status can still carry a failed result; any result
                            // other than "200" shows the server's message.
                            if (loginModel.getResult().equals("200")) {
                                Intent verify = new Intent(ActLogin.this, ActVerify.class);
                                // The origin page and number reach the verify screen through these
                                // static fields and the User singleton, not as intent extras.
                                ActVerify.parent = UPage.LOGIN;
                                ActVerify.mobile = mobile;
                                User.getInstance().setMobile(mobile);
                                startActivity(verify);
                                finish();
                            } else {
                                Toast(loginModel.getMessage());
                            }
                        } else {
                            // Non-2xx responses get the same connection message as failures in
                            // onFailure.
                            Toast(getResources().getString(R.string.checkConection));
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        Utils.closePB();
                        Toast(getResources().getString(R.string.checkConection));
                    }
                });
    }

}
