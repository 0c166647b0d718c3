/*
 * Shows the user's profile, lets the user edit the name and optional email, and handles logout,
 * using the User singleton as the cache for the ProfileResponse and the auth token. onCreate fills
 * the fields from the cached profile or fetches it first. updateProfile sends the edited values to
 * a users/<id> path built from the cached id. Each network callback closes the progress dialog,
 * saves any Authorization response header as the new token, then branches on the body's result
 * string: "200" succeeds, "401" leaves the screen, and other codes show a message or do nothing.
 * The callbacks are kept in fields that onDestroy clears.
 */
package com.torvira.baarnet.Activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;

import com.torvira.baarnet.Interfaces.CustomDialogInterface;
import com.torvira.baarnet.MyModel.RequestModel.ProfileUpdateRequest;
import com.torvira.baarnet.MyModel.ResponseModel.LogOutResponse;
import com.torvira.baarnet.MyModel.ResponseModel.ProfileResponse;
import com.torvira.baarnet.MyModel.ResponseModel.ResponseEnhanced;
import com.torvira.baarnet.MyModel.User;
import com.torvira.baarnet.Networking.HelperRetrofit;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.Utils;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActProfile extends AppCompatActivity {

    private TextView txtMobile , txtName;
    private EditText edtFullname , edtEmail , edtMobile;
    private AppCompatImageView ivPro;
    /**
     * Holds the logout confirmation so that both of its button handlers can dismiss it.
     */
    Dialog dialog = null;
    private ViewGroup lytRoot;
    private Callback<LogOutResponse> logOutCallBack;
    private Callback<ProfileResponse> profileResponseCallback;
    private Callback<ResponseEnhanced> updateProfileCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_profile);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        init();
        setFonts();
        // A cached profile is shown directly with no request; only a missing cache triggers
        // getUserProfile.
        if(User.getInstance().getProfileResponse() == null)getUserProfile();
        else setDefaults(User.getInstance().getProfileResponse());
    }

    /**
     * Fills the header and the form from the response. A profile with an email shows the mobile
     * and the email on two lines in txtMobile, and one without shows only the mobile, in both
     * cases passed through english_to_persian. The mobile field is disabled so it cannot be
     * edited. A null email becomes an empty field. The image loads only when its URL contains
     * "http", is cropped to a circle, and falls back to the default drawable on error.
     */
    void setDefaults(ProfileResponse profileResponse) {
        txtName.setText(profileResponse.getData().getFullname());
        edtFullname.setText(profileResponse.getData().getFullname());
        txtMobile.setText(Utils.english_to_persian(profileResponse.getData().getMobile() + (profileResponse.getData().getEmail() != null ? "\n" + profileResponse.getData().getEmail() : "")));
        edtMobile.setText(Utils.english_to_persian(profileResponse.getData().getMobile()));
        edtMobile.setEnabled(false);
        edtEmail.setText((profileResponse.getData().getEmail() == null || profileResponse.getData().getEmail().isEmpty())?"":profileResponse.getData().getEmail());
        if (profileResponse.getData().getImage_url() != null && profileResponse.getData().getImage_url().contains("http")){
            Picasso.get().load(profileResponse.getData().getImage_url()).error(getResources().getDrawable(R.drawable.ic_default_user_profile_empty_inside)).transform(new CropCircleTransformation()).into(ivPro);
        }
    }


    /**
     * Posts to the UI thread so the network callbacks can call it; a duration of 1 equals
     * Toast.LENGTH_LONG.
     */
    public void Toast(final String msg) {
        runOnUiThread(() -> {
            Toasty.normal(getBaseContext(), msg, 1).show();
        });
    }

    private void init() {
        lytRoot = findViewById(R.id.lytRoot);
        txtMobile = findViewById(R.id.tv_mobile);
        txtName = findViewById(R.id.tv_name);
        edtFullname = findViewById(R.id.edt_name);
        edtEmail = findViewById(R.id.edt_email);
        edtMobile = findViewById(R.id.edt_mobile);
        ivPro = findViewById(R.id.iv_pro);
        TextView tv = (findViewById(R.id.header_title));
        tv.setText(getResources().getString(R.string.TXT_PROFILE));
        tv.setVisibility(View.VISIBLE);
        tv.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_regular)));
        (findViewById(R.id.btn_update)).setOnClickListener(view -> {
            updateProfile();
        });
        (findViewById(R.id.btn_logout)).setOnClickListener(view -> {
            logout();
        });

    }

    private void logout() {
        // The left button only closes the dialog; the right button closes it and sends the logout
        // request.
        dialog = Utils.showDialog(this, "خروج از حساب کاربری", "میخواهید از حساب کاربری خود خارج شوید؟", ("بستن"), "تایید", new CustomDialogInterface() {
            @Override
            public void onLeftBtnPressed() {
                if (dialog != null) dialog.dismiss();
            }

            @Override
            public void onRightBtnPressed() {
                dialog.dismiss();
                Utils.showPB(ActProfile.this, getResources().getString(R.string.TXT_WAITING));
                Call<LogOutResponse> logOut = new HelperRetrofit(ActProfile.this).getUserScope().logOut();
                logOutCallBack = new Callback<LogOutResponse>() {
                    @Override
                    public void onResponse(Call<LogOutResponse> call, final Response<LogOutResponse> response) {
                        Utils.closePB();
                        // The token is refreshed from the header before the success check, so an
                        // unsuccessful reply still updates it.
                        String auth = response.headers().get("Authorization");
                        if (auth != null) User.getInstance().setToken(auth);
                        if (response.isSuccessful()) {
                            LogOutResponse logOutResponse = response.body();
                            // "200" sets the ActHome.finish flag, clears the token and closes this
                            // screen. "400" shows the server message. "401" sets the flag and
                            // closes the screen without clearing the token. Any other result is
                            // ignored.
                            switch (logOutResponse.getResult()) {
                                case "200":
                                    ActHome.finish = true;
                                    User.getInstance().setToken("");
                                    finish();
                                    break;
                                case "400":
                                    Toast(logOutResponse.getMessage());
                                    break;
                                case "401":
                                    ActHome.finish = true;
                                    finish();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LogOutResponse> call, Throwable t) {
                        // A failed call only removes the progress dialog, leaving the user logged
                        // in on this screen.
                        Utils.closePB();
                    }
                };
                logOut.enqueue(logOutCallBack);

            }
        });
    }

    /**
     * Checks run in this order: cached profile, non-empty name, then email format. A failing check
     * shows a message and sends no request.
     */
    private void updateProfile() {
        if (User.getInstance().getProfileResponse() == null) {
            Toast("خطا در برقراری ارتباط");
            return;
        }
        if (edtFullname.getText().toString().equals("")) {
            Toast("نام کامل خود را وارد کنید");
            return;
        }
        ProfileUpdateRequest body;
        // The email is added to the request only when the field is non-empty; otherwise the body
        // carries just the full name.
        if (!edtEmail.getText().toString().equalsIgnoreCase("")) {
            if (!Utils.isEmailFormat(edtEmail.getText().toString())) {
                Toast("فرمت ایمیل صحیح نیست");
                return;
            } else {
                Utils.showPB(this, getResources().getString(R.string.TXT_WAITING));
                body = new ProfileUpdateRequest();
                body.setEmail(edtEmail.getText().toString());
                body.setFullname(edtFullname.getText().toString());
            }
        } else {
            body = new ProfileUpdateRequest();
            body.setFullname(edtFullname.getText().toString());
        }

        Utils.showPB(ActProfile.this, getResources().getString(R.string.TXT_WAITING));
        // Needs a cached profile for the user id. A missing cache is caught at the start of this
        // method.
        Call<ResponseEnhanced> patch = new HelperRetrofit(this).getUserScope().updateProfile("users/" + User.getInstance().getProfileResponse().getData().getId(), body);
        // The callback is also kept in a field so that onDestroy can release it.
        patch.enqueue(updateProfileCallBack = new Callback<ResponseEnhanced>() {
            @Override
            public void onResponse(Call<ResponseEnhanced> call, final Response<ResponseEnhanced> response) {
                Utils.closePB();
                String auth = response.headers().get("Authorization");
                if (auth != null) User.getInstance().setToken(auth);
                if (response.isSuccessful()) {
                    ResponseEnhanced responseEnhanced = response.body();
                    // On success the cached profile is updated from the current field text and
                    // redrawn through setDefaults, so the header shows the new name without
                    // another fetch.
                    if (responseEnhanced.getResult().equals("200")) {
                        User.getInstance().getProfileResponse().getData().setFullname(edtFullname.getText().toString());
                        User.getInstance().getProfileResponse().getData().setEmail(edtEmail.getText().toString());
                        setDefaults(User.getInstance().getProfileResponse());
                        Toast("پروفایل بروز شد");
                    } else if (responseEnhanced.getResult().equals("401")) {
                        Toast("خطا در برقراری ارتباط");
                        Utils.goSplash(ActProfile.this);
                        finish();
                    } else {
                        Toast("خطا در برقراری ارتباط");
                    }

                }

            }

            @Override
            public void onFailure(Call<ResponseEnhanced> call, Throwable t) {
                Toast("خطا در برقراری ارتباط");
                Utils.closePB();
            }
        });
    }

    /**
     * Fetches the profile and shows the progress dialog until the reply arrives. On a 200 result
     * the body is cached and setDefaults runs on the UI thread. On a 401 result an error toast is
     * shown, the splash screen opens and this screen closes.
     */
    void getUserProfile() {
        Utils.showPB(this, getResources().getString(R.string.TXT_WAITING));
        Call<ProfileResponse> profileResponseCall = new HelperRetrofit(this).getUserScope().getProfile();
        // The field is cleared and then immediately reassigned to the new callback on the next
        // line.
        profileResponseCallback = null;
        profileResponseCall.enqueue(profileResponseCallback = new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, final Response<ProfileResponse> response) {
                Utils.closePB();
                String auth = response.headers().get("Authorization");
                if (auth != null) User.getInstance().setToken(auth);
                if (response.isSuccessful()) {
                    ProfileResponse body = response.body();
                    // The body is cached only for a 200 result code, so other replies leave the
                    // cache empty and the fetch runs again next time.
                    if (body.getResult().equals("200")) {
                        User.getInstance().setProfileResponse(body);
                        runOnUiThread(() -> {
                            setDefaults(body);
                        });
                    } else if (body.getResult().equals("401")) {
                        Utils.errToast(ActProfile.this, "برقراری ارتباط با مشکل مواجه شد");
                        Utils.goSplash(ActProfile.this);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                Utils.errToast(ActProfile.this, "برقراری ارتباط با مشکل مواجه شد");
                Utils.closePB();
            }
        });
    }

    /**
     * Every text view under lytRoot gets the regular font first; the bold name font is set
     * afterwards so the override does not replace it.
     */
    private void setFonts() {
        UFontManager m = new UFontManager();
        m.overrideFonts(this, lytRoot, getResources().getString(R.string.fontIranSansName_regular));
        txtName.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_bold)));
    }

    @Override
    protected void onDestroy() {
        // Drops this activity's references to the three callbacks before the superclass teardown.
        profileResponseCallback = null;
        logOutCallBack = null;
        updateProfileCallBack = null;
        super.onDestroy();
    }
}
