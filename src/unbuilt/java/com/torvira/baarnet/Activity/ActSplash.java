/*
 * Startup screen: it plays a splash animation, asks for a messaging token if the user has none,
 * and after three seconds connects to Google Play services. On connection it asks the server for
 * the current app version, then sends the user to login, to home, or to an update dialog. The
 * version call also saves any Authorization header as the user token and stores two worker cost
 * values in static fields on BaarnetApp. Failures show a retry layout, and clicking it restarts
 * the Play-services check. A separate update path downloads an APK through DownloadManager after
 * storage and install permissions are granted, then opens the installer when the completion
 * broadcast arrives.
 */
package com.torvira.baarnet.Activity;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.messaging.FirebaseMessaging;
import com.torvira.baarnet.BaarnetApp;
import com.torvira.baarnet.Interfaces.CustomDialogInterface;
import com.torvira.baarnet.MyModel.ResponseModel.GetCurrentVersionResponse;
import com.torvira.baarnet.MyModel.User;
import com.torvira.baarnet.Networking.HelperRetrofit;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.Utils;

import es.dmoral.toasty.Toasty;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActSplash extends AppCompatActivity implements View.OnClickListener {
    private LottieAnimationView anmSearch;
    private ViewGroup lytRoot, lytRetry;
    private Dialog dialog;
    /**
     * Assigned inline when the version request is enqueued and cleared in onDestroy.
     */
    private Callback<GetCurrentVersionResponse> getCurrentVersionCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);

        // A token is fetched only when none is stored, and a failed task leaves it unset. Passing
        // this activity to the listener ties it to the activity's lifecycle, so the result is
        // dropped if the activity stops first.
        if (User.getInstance().getFcm_token() == null || User.getInstance().getFcm_token().equalsIgnoreCase(""))
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this, task -> {
                if (!task.isSuccessful()) {
                    return;
                }
                User.getInstance().setFcm_token(task.getResult());
            });

        // init must run before showSearchAnimation, because the animation uses anmSearch and init
        // is where that view is looked up.
        init();
        showSearchAnimation();
    }

    private void showSearchAnimation() {

        anmSearch.setAnimation("splash.json");
        anmSearch.setImageAssetsFolder("fonts/");
        anmSearch.setSpeed((float) 2.0);
        anmSearch.setRepeatMode(LottieDrawable.RESTART);
        anmSearch.playAnimation();

        // The Play-services check waits 3000 ms so the animation shows for at least that long. The
        // Handler uses the main looper because onCreate runs on the main thread.
        new Handler().postDelayed(this::checkPlayServices, 3000);

    }


    public void init() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        lytRoot = findViewById(R.id.lytRoot);
        lytRetry = findViewById(R.id.lytRetry);
        // Clicks on the retry layout are handled in onClick.
        lytRetry.setOnClickListener(this);

        anmSearch = findViewById(R.id.gif);

        setFonts();
    }

    private void setFonts() {
        new UFontManager().overrideFonts(this, lytRoot, getResources().getString(R.string.fontIranSansName_regular));
    }

    /**
     * A new client is built on every call, retries included, and only onConnected continues
     * startup. A stored token means login can be skipped, so needLogin is false. A connection
     * failure shows a dialog asking the user to update Play services; its buttons are handled by
     * PlayServicesDialogCallback.
     */
    private void checkPlayServices() {
        new GoogleApiClient.Builder(this)
                .addOnConnectionFailedListener(result -> runOnUiThread(() -> Utils.showDialog2(ActSplash.this, "بروزرسانی سرویس گوگل", "برای استفاده از این نرم افزار باید سرویس های گوگل ( play service ) خود را بروزرسانی کنید", "", "باشه", new PlayServicesDialogCallback(ActSplash.this))))
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(@Nullable Bundle bundle) {
                        String token = User.getInstance().getToken();
                        if (token != null && !token.isEmpty()) {
                            checkAppVersion(false);
                        } else {
                            checkAppVersion(true);
                        }
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                    }
                })
                .addApi(LocationServices.API)
                .build()
                .connect();
    }

    /**
     * Compares the installed versionCode with the server's current and force codes. Example:
     * installed 10, current 12, force 11 gives force > installed, so updateVersion gets skepable
     * false and the dialog offers no later option. With force 10 the update is optional. If the
     * installed version is unknown (-1), or current is not greater than it, no dialog appears and
     * the user goes straight to login or home, depending on needLogin.
     */
    private void checkAppVersion(boolean needLogin) {
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // -1 marks an unknown installed version and turns off the update comparison below.
        int app_version = info != null ? info.versionCode : -1;
        Call<GetCurrentVersionResponse> call = new HelperRetrofit(this).getVersionScope().getCurrentVersion();
        call.enqueue(getCurrentVersionCallBack = new Callback<GetCurrentVersionResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetCurrentVersionResponse> call, @NonNull final Response<GetCurrentVersionResponse> response) {

                // The Authorization header is saved as the user token on any response, including
                // unsuccessful ones, before the status is checked.
                String token = response.headers().get("Authorization");
                if (token != null) {
                    User.getInstance().setToken(token);
                }
                if (response.isSuccessful()) {
                    GetCurrentVersionResponse getCurrentVersionResponse = response.body();

                    // "200" continues startup; "400", "401", "403" and any other result string
                    // show the retry button.
                    switch (getCurrentVersionResponse.getResult()) {
                        case "200":
                            BaarnetApp.workerCostLower = getCurrentVersionResponse.getData().getWorker_cost_lower_3hourse();
                            BaarnetApp.workerCostGreater = getCurrentVersionResponse.getData().getWorker_cost_greater_3hourse();
                            if (!(app_version == -1) && Integer.parseInt(getCurrentVersionResponse.getData().getCurrentVersionCode()) > app_version

                            ) {
                                // A force code that is not above the installed version makes the
                                // update optional, so skepable is passed as true.
                                if (!(Integer.parseInt(getCurrentVersionResponse.getData().getForceVersionCode()) > app_version)) {
                                    updateVersion(true, getCurrentVersionResponse, needLogin);
                                } else {
                                    updateVersion(false, getCurrentVersionResponse, needLogin);

                                }

                            } else {
                                // This is the no-update path: with no stored token the user goes
                                // to login, otherwise to home, and the splash finishes either way.
                                if (needLogin) {
                                    startActivity(new Intent(ActSplash.this, ActLogin.class));
                                    finish();
                                } else {
                                    goHome();
                                }

                            }

                            break;
                        case "400":
                        case "401":
                        case "403":
                        default:
                            showRetryButton();

                            break;
                    }


                } else {
                    // An HTTP error status is handled like a network failure: a connection message
                    // and the retry layout.
                    Toast(getResources().getString(R.string.checkConection));
                    showRetryButton();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetCurrentVersionResponse> call, @NonNull Throwable t) {

                Toast(getResources().getString(R.string.checkConection));
                showRetryButton();
            }
        });
    }

    /**
     * Hides the retry layout and shows the server's title and text. The left button label is empty
     * when skepable is false. The left button dismisses the dialog and continues the way the
     * no-update path does. The right button opens the store page without dismissing the dialog or
     * finishing the activity.
     */
    private void updateVersion(boolean skepable, GetCurrentVersionResponse getCurrentVersionResponse, boolean needLogin) {
        lytRetry.setVisibility(View.INVISIBLE);
        dialog = Utils.showDialog(this, getCurrentVersionResponse.getData().getTitle()
                , getCurrentVersionResponse.getData().getText()
                , skepable ? "بعدا!" : ""
                , "دانلود", new CustomDialogInterface() {
                    @Override
                    public void onLeftBtnPressed() {
                        dialog.dismiss();
                        if (needLogin) {
                            startActivity(new Intent(ActSplash.this, ActLogin.class));
                            finish();
                        } else {
                            goHome();
                        }

                    }

                    @Override
                    public void onRightBtnPressed() {
                        PackageManager manager = getPackageManager();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=com.torvira.baarnet"));
                        startActivity(intent);
                    }
                });
    }

    /**
     * Finishing after starting home keeps the back button from returning to the splash.
     */
    void goHome() {
        startActivity(new Intent(this, ActHome.class));
        finish();
    }

    public void Toast(final String message) {
        // runOnUiThread lets this be called from any thread.
        runOnUiThread(() -> Toasty.normal(getBaseContext(), message, Toast.LENGTH_LONG).show());
    }

    private void showRetryButton() {
        lytRetry.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        getCurrentVersionCallBack = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lytRetry:
                // Reruns the whole startup chain from the Play-services check, this time without
                // the three-second delay.
                lytRetry.setVisibility(View.INVISIBLE);
                checkPlayServices();
                break;
        }
    }

    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Deletes any earlier baarnet.apk in the public Downloads folder and enqueues a download to
     * that same path. It then registers a receiver for download completion that opens the
     * installer. The progress indicator from Utils.showPB stays up until that receiver closes it.
     */
    private void directionDownloadApp() {
        Utils.showPB(ActSplash.this, "در حال دانلود فایل");
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
        String apk = path + "baarnet.apk";
        final Uri uri = Uri.parse("file://" + apk);
        final File file = new File(apk);
        if (file.exists()) file.delete();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://downloads.example/customer.apk"));
        request.setDescription("download");
        request.setTitle("baarnet");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        request.setDestinationUri(uri);


        // get download service and enqueue file
        final DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        final long downloadId = manager.enqueue(request);

        // set BroadcastReceiver to install app when .apk is downloaded
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctxt, Intent intent) {
                // Closes the update dialog and the progress indicator before handing off to the
                // installer.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Utils.closePB();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri apkUri = FileProvider.getUriForFile(ActSplash.this, getApplicationContext().getPackageName() + ".GenericFileProvider", file);
                    Intent intent2 = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(apkUri, "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent2);
                    // The receiver unregisters itself and the activity finishes, leaving the
                    // installer in front.
                    unregisterReceiver(this);

                    finish();
                } else {

                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    install.setDataAndType(uri, manager.getMimeTypeForDownloadedFile(downloadId));
                    startActivity(install);

                    unregisterReceiver(this);

                    finish();
                }
            }
        };
        // register receiver for when .apk download is complete
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


    }

    /**
     * Below API 23 nothing happens. From 23 through 32 both write-storage and install permissions
     * are required; from 33 on only the install permission is checked. If they are already granted
     * the download starts at once; otherwise they are requested with request code 1, and the
     * answer arrives in onRequestPermissionsResult.
     */
    public void isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES) == PackageManager.PERMISSION_GRANTED) {
                directionDownloadApp();

            } else {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES}, 1);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES) == PackageManager.PERMISSION_GRANTED) {
                directionDownloadApp();

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only the first result is checked: the storage permission on API 23 to 32, the
            // install permission on 33 and up. A denial shows a toast and goes back through
            // isStoragePermissionGranted, which requests the permissions again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                directionDownloadApp();

            } else {
                Toast(getResources().getString(R.string.insistStoragePermission));
                isStoragePermissionGranted();
            }
        }
    }
}
