/*
 * Shows the code-entry screen reached from login or sign-up, and exchanges the typed code for an
 * auth token. The static fields parent, mobile, fullname, referrer and id are read but never set
 * here, so they must hold values before the activity starts. parent picks the flow: UPage.REGISTER
 * uses verifySignUp and the sign-up resend, and any other value uses the login ones. onCreate lays
 * out the views, applies fonts and starts a 70-second countdown on btnTimer. Entering a full pin
 * enables btnVerify, and onClick routes the verify, back and resend buttons, with every network
 * call showing a progress dialog that its callbacks close.
 */
package com.torvira.baarnet.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvira.baarnet.CustomView.PinEntryEditText;
import com.torvira.baarnet.CustomView.TopTextIcon;
import com.torvira.baarnet.MyModel.RequestModel.LoginRequest;
import com.torvira.baarnet.MyModel.RequestModel.LoginVerificationRequest;
import com.torvira.baarnet.MyModel.RequestModel.SignUpTempRequest;
import com.torvira.baarnet.MyModel.RequestModel.SignUpVerificationRequest;
import com.torvira.baarnet.MyModel.ResponseModel.LoginResponse;
import com.torvira.baarnet.MyModel.ResponseModel.LoginVerificationResponse;
import com.torvira.baarnet.MyModel.ResponseModel.SignUpTempResponse;
import com.torvira.baarnet.MyModel.ResponseModel.SignUpVerificationResponse;
import com.torvira.baarnet.MyModel.User;
import com.torvira.baarnet.Networking.HelperRetrofit;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.UPage;
import com.torvira.baarnet.Utils.UString;
import com.torvira.baarnet.Utils.UTimer;
import com.torvira.baarnet.Utils.Utils;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActVerify extends AppCompatActivity {
    /**
     * Static, so it is shared by all instances and outlives any one screen. When verifying and
     * resending, null or any value other than UPage.REGISTER is treated as the login flow, while
     * only UPage.LOGIN leads back to the login screen.
     */
    public static UPage parent = null;
    public static String mobile;
    public static String fullname;
    public static String referrer;
    /**
     * Sent as the record identifier in the sign-up verification, where the login flow sends mobile
     * instead.
     */
    public static String id;
    /**
     * Created once with the class, and both timer callbacks post their button updates through it.
     */
    public static Handler handler = new Handler();
    /**
     * Stays empty until the pin listener fills it, and that listener is where btnVerify gets
     * enabled.
     */
    private String pin = "";

    Button btnVerify, btnTimer;
    private ViewGroup lytRoot;
    PinEntryEditText pinEntryEditText;
    TextView tvRegisteredPhone, tvTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.act_verify);

        // Views must be found before setFonts, which walks lytRoot, and before startTimer, whose
        // callbacks write to btnTimer.
        layoutSubViews();
        setFonts();

        // Passing the current time gives a delta of zero, so the full 70 seconds run.
        startTimer(System.currentTimeMillis());
    }


    /**
     * Wraps the toast in runOnUiThread so that the Retrofit callbacks and the pin listener can
     * call it from any thread. It uses the base context rather than the activity.
     */
    public void Toast(final String data) {
        runOnUiThread(() -> Toasty.normal(getBaseContext(), data, Toast.LENGTH_LONG).show());
    }


    void layoutSubViews() {
        lytRoot = (ConstraintLayout) findViewById(R.id.verify_parent);

        TopTextIcon topTextIcon = new TopTextIcon(this);
        // The header view is added to the root before setFonts runs, so its text also gets the
        // font.
        lytRoot.addView(topTextIcon.linearLayout);
        topTextIcon.mTextView.setText(UString.TXT_VERIFY);
        topTextIcon.imageView.setImageResource(R.drawable.ic_verify_logo);

        tvRegisteredPhone = findViewById(R.id.tv_registered_number);
        tvTimer = findViewById(R.id.tv_title);
        btnVerify = (Button) findViewById(R.id.btn_verify);
        btnTimer = (Button) findViewById(R.id.btn_timer);
        pinEntryEditText = (PinEntryEditText) findViewById(R.id.txt_pin_entry);
        pinEntryEditText.focus();
        tvRegisteredPhone.setText(" " + mobile + " ");
        if (pinEntryEditText != null) {
            // Fires with the entered pin, which is stored before the UI work. The button is then
            // enabled and turned white, the keyboard is hidden and focus is dropped, so the next
            // step is tapping Verify.
            pinEntryEditText.setOnPinEnteredListener(str -> {
                pin = str.toString();
                runOnUiThread(() -> {
                    btnVerify.setEnabled(true);
                    btnVerify.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_100));
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(pinEntryEditText.getWindowToken(), 0);
                    }
                    pinEntryEditText.clearFocus();
                });
            });
        }
    }


    /**
     * Passes lytRoot and the regular font name from resources to overrideFonts, so lytRoot must
     * already be assigned by layoutSubViews.
     */
    private void setFonts() {
        Resources res = getResources();
        UFontManager UFontManager = new UFontManager();
        UFontManager.overrideFonts(this, lytRoot, res.getString(R.string.fontIranSansName_regular));
    }


    /**
     * Dispatches by view id, and ids other than the three handled are ignored.
     */
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_verify:
                verify_process();
                break;

            case R.id.btn_back:
                Intent intent = null;
                // Only UPage.LOGIN goes back to login, and null or any other value opens the
                // register screen. The activity then finishes so that it is not left on the back
                // stack.
                if (parent == UPage.LOGIN)
                    intent = new Intent(ActVerify.this, ActLogin.class);
                else
                    intent = new Intent(ActVerify.this, ActRegister.class);
                startActivity(intent);
                finish();
                break;

            case R.id.btn_timer:
                // Restarts the countdown from now and disables the button until onTimeUp
                // re-enables it, which blocks another resend for 70 seconds.
                startTimer(System.currentTimeMillis());
                btnTimer.setEnabled(false);
                btnTimer.setText(getResources().getString(R.string.TXT_TIMER_TITLE0));
                // Unlike the back button, this checks for REGISTER, so a null parent resends
                // through login.
                if (parent == UPage.REGISTER)
                    resendVerifyCodeForRegister();
                else
                    resendVerifyCodeForLogin();
                break;


        }
    }

    /**
     * The progress dialog opened here is closed by the first line of each callback in both verify
     * calls.
     */
    private void verify_process() {
        Utils.showPB(ActVerify.this, getResources().getString(R.string.TXT_WAITING));
        if (parent == UPage.REGISTER) {
            verifySignUp();
        } else {
            verifyLogin();
        }
    }


    /**
     * Sends mobile, the stored pin and the FCM token. Result codes come back as strings in the
     * body, not as the HTTP status.
     */
    private void verifyLogin() {
        LoginVerificationRequest loginVerificationRequest = new LoginVerificationRequest();
        loginVerificationRequest.setMobile(mobile);
        loginVerificationRequest.setVerifyCode(pin);
        loginVerificationRequest.setFcmToken(User.getInstance().getFcm_token());

        Call<LoginVerificationResponse> call = new HelperRetrofit(ActVerify.this).getUserScope().userLoginVerification(loginVerificationRequest);
        call.enqueue(new Callback<LoginVerificationResponse>() {
            @Override
            public void onResponse(@NonNull Call<LoginVerificationResponse> call, @NonNull Response<LoginVerificationResponse> response) {
                Utils.closePB();
                if (response.isSuccessful()) {
                    LoginVerificationResponse content = response.body();
                    switch (content.getResult()) {
                        case "200":
                            // Adds the scheme prefix, so a token abc becomes "Bearer abc", and
                            // stores it on the User singleton before moving on to home.
                            String token = "Bearer " + content.getData().getToken();
                            User.getInstance().setToken(token);
                            goHome();
                            break;

                        // Both cases show the server's own message and leave the screen open so
                        // another code can be entered.
                        case "400":
                        case "403":
                            Toast(content.getMessage());
                            break;

                        // Result 401 sends the user to the splash screen and closes this one. Any
                        // result not listed only closes the progress dialog.
                        case "401":
                            Utils.goSplash(ActVerify.this);
                            finish();
                            break;
                    }
                } else {
                    // A non-2xx HTTP status is reported the same way as a network failure.
                    Toast(getResources().getString(R.string.checkConection));
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginVerificationResponse> call, @NonNull Throwable t) {
                Utils.closePB();
                Toast(getResources().getString(R.string.checkConection));
            }
        });
    }

    /**
     * Mirrors verifyLogin but identifies the pending sign-up by id instead of by mobile, and
     * handles results the same way.
     */
    private void verifySignUp() {
        SignUpVerificationRequest signUpVerificationRequest = new SignUpVerificationRequest();
        signUpVerificationRequest.setId(id);
        signUpVerificationRequest.setVerifyCode(pin);
        signUpVerificationRequest.setFcmToken(User.getInstance().getFcm_token());

        Call<SignUpVerificationResponse> call = new HelperRetrofit(ActVerify.this).getUserScope().userSignUpVerification(signUpVerificationRequest);
        call.enqueue(new Callback<SignUpVerificationResponse>() {
            @Override
            public void onResponse(@NonNull Call<SignUpVerificationResponse> call, @NonNull Response<SignUpVerificationResponse> response) {
                Utils.closePB();
                if (response.isSuccessful()) {
                    SignUpVerificationResponse content = response.body();
                    switch (content.getResult()) {
                        case "200":
                            String token = "Bearer " + content.getData().getToken();
                            User.getInstance().setToken(token);
                            goHome();
                            break;

                        case "400":
                        case "403":
                            Toast(content.getMessage());
                            break;

                        case "401":
                            Utils.goSplash(ActVerify.this);
                            finish();
                            break;
                    }
                } else {
                    Toast(getResources().getString(R.string.checkConection));
                }
            }

            @Override
            public void onFailure(@NonNull Call<SignUpVerificationResponse> call, @NonNull Throwable t) {
                Utils.closePB();
                Toast(getResources().getString(R.string.checkConection));
            }
        });
    }

    /**
     * Finishing here keeps the verify screen out of the back stack after a successful login or
     * sign-up.
     */
    private void goHome() {
        Intent intent = new Intent(ActVerify.this, ActHome.class);
        startActivity(intent);
        finish();
    }


    // 70-second countdown before the code can be resent
    private void startTimer(long startTime) {

        // Both times are cut to whole seconds before subtracting. For example, a start of 1999 ms
        // and a now of 2001 ms give 1 and 2, so the delta is 1.
        long startSeconds = startTime / 1000;
        long currentSeconds = System.currentTimeMillis() / 1000;
        long deltaSeconds = currentSeconds - startSeconds;

        // With a start 25 seconds ago, remainingSeconds is 45. At 70 or more seconds elapsed it is
        // zero or negative, and the else branch enables the button at once.
        int remainingSeconds = (int) (70 - deltaSeconds);
        if (remainingSeconds > 0) {
            new UTimer()
                    .setOnTimeChangeListener(new UTimer.OnTimeChangedListener() {
                        @Override
                        public void onTimeChanged(final int totalTime, final String time, final int percentageOfTime) {
                            // Tick updates go through the static handler, and totalTime and
                            // percentageOfTime are not used.
                            handler.post(() -> btnTimer.setText(Utils.english_to_persian(time)));
                        }

                        @Override
                        public void onTimeUp() {
                            // The posted block also goes through runOnUiThread before it
                            // re-enables the button and sets the resend title.
                            handler.post(() -> runOnUiThread(() -> {
                                btnTimer.setEnabled(true);
                                btnTimer.setText(getResources().getString(R.string.TXT_TIMER_TITLE1));
                            }));
                        }
                    })
                    .startTimer(70, remainingSeconds);
        } else {
            runOnUiThread(() -> {
                btnTimer.setEnabled(true);
                btnTimer.setText(getResources().getString(R.string.TXT_TIMER_TITLE1));
            });
        }
    }


    @Override
    public void onBackPressed() {
        // The base class runs first, and then the same parent check as the back button opens login
        // or register and finishes.
        super.onBackPressed();

        Intent intent = null;
        if (parent == UPage.LOGIN)
            intent = new Intent(ActVerify.this, ActLogin.class);
        else
            intent = new Intent(ActVerify.this, ActRegister.class);
        startActivity(intent);
        finish();
    }


    /**
     * Resends by repeating the login request with only the mobile number. Any result other than
     * "200" shows the server's message.
     */
    private void resendVerifyCodeForLogin() {
        Utils.showPB(ActVerify.this, getResources().getString(R.string.TXT_WAITING));
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setMobile(mobile);

        Call<LoginResponse> call = new HelperRetrofit(ActVerify.this).getUserScope().userLogin(loginRequest);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {
                Utils.closePB();
                if (response.isSuccessful()) {
                    LoginResponse content = response.body();
                    switch (content.getResult()) {
                        case "200":
                            Toast("کد تایید برای شما پیامک میشود");
                            break;
                        default:
                            Toast(content.getMessage());
                            break;
                    }
                } else {
                    Toast(getResources().getString(R.string.checkConection));
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginResponse> call, @NonNull Throwable t) {
                Utils.closePB();
                Toast(getResources().getString(R.string.checkConection));
            }
        });
    }

    /**
     * Resends by repeating the temporary sign-up with fullname, mobile and referrer from the
     * static fields. Results are handled the same way as in resendVerifyCodeForLogin.
     */
    private void resendVerifyCodeForRegister() {
        Utils.showPB(ActVerify.this, getResources().getString(R.string.TXT_WAITING));
        SignUpTempRequest signUpTempRequest = new SignUpTempRequest();
        signUpTempRequest.setFullName(fullname);
        signUpTempRequest.setMobile(mobile);
        signUpTempRequest.setReferrerCode(referrer);

        Call<SignUpTempResponse> call = new HelperRetrofit(ActVerify.this).getUserScope().userSignUpTemp(signUpTempRequest);
        call.enqueue(new Callback<SignUpTempResponse>() {
            @Override
            public void onResponse(@NonNull Call<SignUpTempResponse> call, @NonNull Response<SignUpTempResponse> response) {
                Utils.closePB();
                if (response.isSuccessful()) {
                    SignUpTempResponse content = response.body();
                    switch (content.getResult()) {
                        case "200":
                            Toast("کد تایید برای شما پیامک میشود");
                            break;
                        default:
                            Toast(content.getMessage());
                            break;
                    }
                } else {
                    Toast(getResources().getString(R.string.checkConection));
                }
            }

            @Override
            public void onFailure(@NonNull Call<SignUpTempResponse> call, @NonNull Throwable t) {
                Utils.closePB();
                Toast(getResources().getString(R.string.checkConection));
            }
        });
    }

}
