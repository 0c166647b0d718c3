/*
 * Runs the home screen, which shows a tabbed pager of request lists, a navigation drawer on the
 * right and a button that starts a new order. onCreate asks for notification permission on API 33
 * and above, builds the views, applies the font and requests the user profile over Retrofit. It
 * then reopens a saved search if there is one and reports a home event to YandexMetrica. The
 * profile reply stores the token and profile in the User singleton, refreshes the drawer and, on a
 * first run, starts a two-step showcase tour. The static finish flag and a "401" result both route
 * back to the splash screen. onStart and onResume clear the shared Order singleton so that each
 * visit begins with an empty order.
 */
package com.torvira.baarnet.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.android.material.tabs.TabLayout;
import com.torvira.baarnet.Adapter.AdptHomeFragmentViewPager;
import com.torvira.baarnet.Adapter.DrawerAdapter;
import com.torvira.baarnet.Adapter.DrawerItem;
import com.torvira.baarnet.MyModel.Order;
import com.torvira.baarnet.MyModel.ResponseModel.OptionsResponse;
import com.torvira.baarnet.MyModel.ResponseModel.ProfileResponse;
import com.torvira.baarnet.MyModel.User;
import com.torvira.baarnet.Networking.HelperRetrofit;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.OrderSteps;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.USharedPreference;
import com.torvira.baarnet.Utils.UserHelper;
import com.torvira.baarnet.Utils.Utils;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActHome extends AppCompatActivity {

    /**
     * Static, so it can be set without a reference to this activity. onStart and onResume reset it
     * to false before routing to splash, so each time it is set it causes a single redirect.
     */
    public static boolean finish = false;
    private ViewGroup lytRoot;
    Button btn_new_order;
    Dialog dialog;

    private AdptHomeFragmentViewPager adptHomeFragmentViewPager;
    DrawerLayout mDrawerLayout;
    DrawerAdapter drawerAdapter;
    ListView menuLv;
    /**
     * Each field holds the callback of the latest request of its kind. The fields are assigned
     * inline when the call is enqueued and nulled in onDestroy.
     */
    private Callback<OptionsResponse> optionSupportTellCallBack;
    private Callback<ProfileResponse> profileResponseCallback;
    USharedPreference sharedPreferences;

    /**
     * Counts back presses inside the exit window. At 0 the next press shows the exit toast, and at
     * 1 it finishes the activity.
     */
    int close = 0;
    /**
     * True while the showcase tour is on screen. onBackPressed ignores every back press in that
     * state.
     */
    boolean isShowUserHelper = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.act_home);
        // POST_NOTIFICATIONS is a runtime permission only from API 33. The request is not awaited,
        // so setup continues at once whatever the user answers.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
            }
        }
        sharedPreferences = new USharedPreference(this);
        // layoutSubViews must run first, because it assigns lytRoot for setFonts and creates
        // drawerAdapter, btn_new_order and menuLv, which the profile callbacks and the tour use.
        layoutSubViews();
        setFonts();
        getUserProfile();
        checkHasSearching();
        setHomeEvent();
    }

    /**
     * A saved search ID other than "0" means an order search was in progress. That ID is forwarded
     * as "order_id" so ActSearching can resume it on top of the home screen.
     */
    private void checkHasSearching() {

        USharedPreference sharedPreference = new USharedPreference(this);
        if (!sharedPreference.getSaveSearchingID().equalsIgnoreCase("0")) {
            Intent intent = new Intent(this, ActSearching.class);
            intent.putExtra("order_id", sharedPreference.getSaveSearchingID());
            startActivity(intent);
        }
    }

    /**
     * Sends the user's mobile number inside a JSON string built by hand. Any exception from
     * reporting is swallowed, so analytics cannot break startup.
     */
    public void setHomeEvent() {

        try{
            YandexMetrica.reportEvent("homeEvent","{\"mobile\" : \""+ User.getInstance().getMobile()+"\"}");
        }
        catch (Exception e)
        {

        }
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Clears the shared order so that fields from an abandoned order flow are not carried into
        // the next one.
        Order.getInstance().emptyOrder();
        if (finish) {
            finish = false;
            Utils.goSplash(ActHome.this);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The new-order click handler disables this button before it launches ActPackageType,
        // which blocks a double launch. Coming back here enables it again.
        btn_new_order.setEnabled(true);
        Order.getInstance().emptyOrder();
        if (finish) {
            finish = false;
            Utils.goSplash(ActHome.this);
            finish();
        }
        // Rebinds the drawer rows, which may now reflect profile data fetched since the last
        // visit.
        refreshMenu();
        if (adptHomeFragmentViewPager != null) {

            // Gives each tab fragment the current activity instance before asking it to reload.
            // The in-progress list reloads with no argument, and the canceled and main lists
            // reload with true.
            adptHomeFragmentViewPager.getFrgHomeInProgressRequests().actHome = this;
            adptHomeFragmentViewPager.getFrgHomeCanceledRequests().actHome = this;
            adptHomeFragmentViewPager.getFrgHomeListRequests().actHome = this;

            if(adptHomeFragmentViewPager.getFrgHomeInProgressRequests() != null)
                adptHomeFragmentViewPager.getFrgHomeInProgressRequests().refreshList();

            if(adptHomeFragmentViewPager.getFrgHomeCanceledRequests() != null)
                adptHomeFragmentViewPager.getFrgHomeCanceledRequests().refreshList(true);

            if(adptHomeFragmentViewPager.getFrgHomeListRequests() != null)
                adptHomeFragmentViewPager.getFrgHomeListRequests().refreshList(true);

        }
    }

    private void refreshMenu() {
        if (drawerAdapter != null) {
            drawerAdapter.notifyDataSetChanged();
        }
    }

    private void setFonts() {
        UFontManager fontManager = new UFontManager();
        // Walks the view tree under lytRoot and applies the regular font resource to it, so
        // lytRoot must already be assigned.
        fontManager.overrideFonts(this, lytRoot, getResources().getString(R.string.fontIranSansName_regular));
    }

    @Override
    protected void onDestroy() {

        // Drops the activity's references to any callbacks still in flight.
        optionSupportTellCallBack = null;
        profileResponseCallback = null;
        super.onDestroy();
    }

    private void layoutSubViews() {
        adptHomeFragmentViewPager = new AdptHomeFragmentViewPager(getSupportFragmentManager(), this);

        TabLayout tabLayout = findViewById(R.id.home_tab_layout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.home_view_pager);

        viewPager.setAdapter(adptHomeFragmentViewPager);
        tabLayout.setupWithViewPager(viewPager);
        // Opens the pager on the second tab (index 1) instead of the first.
        viewPager.setCurrentItem(1);

        // Shows a progress indicator with the waiting text while the home screen loads.
        Utils.showPB(this, getResources().getString(R.string.TXT_WAITING));
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        btn_new_order = findViewById(R.id.btn_new_order);
        mDrawerLayout = findViewById(R.id.drawer_layout);

        // The order of the entries fixes the positions used in manageMenuItemPressed, from 0 for
        // profile to 7 for terms. It also fixes the row the tour highlights with getChildAt(2),
        // which is history. Reordering the list means updating both places.
        ArrayList<DrawerItem> dataList = new ArrayList<>();
        dataList.add(new DrawerItem(getString(R.string.TXT_PROFILE), R.drawable.ic_profile));
        dataList.add(new DrawerItem(getString(R.string.TXT_INC_BALANCE), R.drawable.ic_wallet));
        dataList.add(new DrawerItem(getString(R.string.TXT_HISTORY), R.drawable.ic_activity_archive));
        dataList.add(new DrawerItem(getString(R.string.TXT_FINANCIAL), R.drawable.ic_invoice));
        dataList.add(new DrawerItem(getString(R.string.TXT_OFF_CODES), R.drawable.ic_discount__icon));
        dataList.add(new DrawerItem(getString(R.string.TXT_SAVED_ADDRESS), R.drawable.ic_selected_address___icon));
        dataList.add(new DrawerItem(getString(R.string.TXT_SUPPORT), R.drawable.ic_support));
        dataList.add(new DrawerItem(getString(R.string.TXT_TERMS), R.drawable.ic_rules));

        menuLv = (ListView) findViewById(R.id.drawer_list);

        drawerAdapter = new DrawerAdapter(this, R.layout.custom_drawer_item, dataList);
        menuLv.setAdapter(drawerAdapter);
        menuLv.setOnItemClickListener((parent, view, position, id) -> {
            manageMenuItemPressed(position);
        });
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Rebinds the rows each time the drawer opens, so any profile-based content is
                // current.
                refreshMenu();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        AppCompatImageButton menuBtn = (AppCompatImageButton) findViewById(R.id.home_menu_btn);
        AppCompatImageView header_icon = (AppCompatImageView) findViewById(R.id.header_icon);
        lytRoot = findViewById(R.id.lytRoot);
        menuBtn.setVisibility(View.VISIBLE);
        header_icon.setVisibility(View.VISIBLE);
        menuBtn.setOnClickListener(view -> {

            if (drawerAdapter != null)
                drawerAdapter.notifyDataSetChanged();
            // The drawer is attached at Gravity.RIGHT, which matches every isDrawerOpen and
            // closeDrawer call in this class.
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        });
        btn_new_order.setOnClickListener(view -> {
            try{
                YandexMetrica.reportEvent("newOrderEvent","{\"mobile\" : \""+ User.getInstance().getMobile()+"\"}");
            }
            catch (Exception e)
            {

            }

            // Sets the order step before launch so the order flow knows it starts at package-type
            // selection.
            btn_new_order.setEnabled(false);
            Order.getInstance().orderStep = OrderSteps.SELECT_PACKAGE_TYPE;
            startActivity(new Intent(ActHome.this, ActPackageType.class));
        });
    }

    void getUserProfile() {

        // The new callback is assigned inline in the enqueue call, so the field ends up holding
        // the newest request's callback.
        profileResponseCallback = null;
        HelperRetrofit rout = new HelperRetrofit(ActHome.this);
        rout.getUserScope().getProfile().enqueue(profileResponseCallback = new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, final Response<ProfileResponse> response) {
                // The tour starts on either a response or a failure as long as the first-run flag
                // is unsaved. The flag is saved only when the tour's second step closes, so
                // leaving mid-tour shows it again next time.
                if (!sharedPreferences.getFirstRunHome())
                    showUserHelper();
                // A refreshed token may come back in the Authorization header. It is stored even
                // when the response is not successful.
                String authorization = response.headers().get("Authorization");
                if (authorization != null)
                    User.getInstance().setToken(authorization);
                if (response.isSuccessful()) {

                    ProfileResponse profileResponse = response.body();
                    User.getInstance().setProfileResponse(profileResponse);
                    // Posted to the UI thread so the drawer rows rebind with the newly stored
                    // profile.
                    runOnUiThread(() -> ActHome.this.drawerAdapter.notifyDataSetChanged());
                    // A body result of "401" inside an HTTP success still counts as a lost
                    // session: it goes to splash and closes this screen.
                    if (profileResponse.getResult().equals("401")) {
                        Utils.goSplash(ActHome.this);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                if (!sharedPreferences.getFirstRunHome())
                    showUserHelper();
            }
        });
    }

    /**
     * Opens the screen for the tapped drawer position, then closes the drawer. Case 6 returns
     * early when no number is cached, so the drawer stays open while the number is fetched.
     */
    void manageMenuItemPressed(int position) {


        switch (position) {
            case 0:
                // Starts a profile fetch in the background when the singleton holds none. The
                // screen opens at once without waiting for the reply.
                if (User.getInstance().getProfileResponse() == null)
                getUserProfile();
                startActivity(new Intent(ActHome.this, ActProfile.class));
                break;
            case 1:
                if (User.getInstance().getProfileResponse() == null)
                    getUserProfile();
                startActivity(new Intent(ActHome.this, ActBalance.class));
                break;
            case 2:
                startActivity(new Intent(ActHome.this, ActActivityReports.class));
                break;
            case 3:
                startActivity(new Intent(ActHome.this, ActTransactions.class));
                break;
            case 4:
                Intent intent = new Intent(ActHome.this, ActManageGiftCards.class);
                // false makes the gift-card screen open in view-only mode instead of selection
                // mode.
                intent.putExtra("isSelectEnabled", false);
                startActivity(intent);
                break;
            case 5:
                startActivity(new Intent(ActHome.this, ActSavedAddresses.class).putExtra("hideDeleteBtn", false));
                break;
            case 6:
                // An empty cached number means it has not been fetched yet. In that case
                // prepareSupportTell fetches it and dials from its callback.
                String tell = new USharedPreference(ActHome.this).getSupportTell();
                if (tell.equalsIgnoreCase("")) {
                    prepareSupportTell();
                    return;
                }
                call(tell);
                break;
            case 7:
                String url;
                // Devices below API 21 get the http form of the terms address, and newer ones get
                // https.
                if (Build.VERSION.SDK_INT < 21) {
                    url = "http://freight.example/terms/user";
                } else {
                    url = "https://freight.example/terms/user";
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                break;
        }
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    private void prepareSupportTell() {

        HelperRetrofit rout = new HelperRetrofit(ActHome.this);
        // The number is cached and dialled only when three things hold: an HTTP success, a body
        // result of "200" and a key equal to the supportTellKey resource. Any other successful
        // reply does nothing visible. HTTP errors and network failures show a connection-error
        // toast.
        rout.getOptionsScope().getSupportTell().enqueue(optionSupportTellCallBack = new Callback<OptionsResponse>() {
            @Override
            public void onResponse(Call<OptionsResponse> call, final Response<OptionsResponse> response) {
                String authorization = response.headers().get("Authorization");
                if (authorization != null)
                    User.getInstance().setToken(authorization);
                if (response.isSuccessful()) {
                    OptionsResponse optionsResponse = response.body();
                    if (optionsResponse.getResult().equals("200")) {
                        if (optionsResponse.getData().getKey().equals(getResources().getString(R.string.supportTellKey))) {
                            USharedPreference uSharedPreference = new USharedPreference(ActHome.this);
                            String tell = optionsResponse.getData().getValue();
                            uSharedPreference.saveSupportTell(tell);
                            call(tell);
                        }
                    }
                } else {
                    Utils.errToast(ActHome.this, getResources().getString(R.string.checkConection));

                }
            }

            @Override
            public void onFailure(Call<OptionsResponse> call, Throwable t) {
                Utils.errToast(ActHome.this, getResources().getString(R.string.checkConection));

            }
        });
    }

    private void call(String tell) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. The user still has to press call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + tell));
        startActivity(callIntent);
    }

    @Override
    public void onBackPressed() {

        // Back is blocked during the tour so the showcase flow cannot be interrupted midway.
        if (isShowUserHelper)
            return;
        // An open drawer is closed first, and the counter is reset so that the exit sequence
        // starts over.
        if(mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            close = 0;
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
            return;
        }
        // a second back press within two seconds closes the activity
        if (close == 0) {
            Toast.makeText(this, "برای خروج بازگشت بزنید", Toast.LENGTH_SHORT).show();
            close++;
            // The timer puts the counter back to 0 after 2000 ms. For example, presses at 0 ms and
            // 1500 ms finish the activity, while presses at 0 ms and 2500 ms show the toast twice.
            new Handler().postDelayed(() -> close = 0, 2000);

        } else if (close==1){
            finish();
        }

    }

    /**
     * Runs a two-step tour. The first step highlights btn_new_order in CustomShowcaseTheme3. When
     * it is hidden, the drawer opens and, after a delay, the history row is highlighted in
     * CustomShowcaseTheme2. Hiding that second step closes the drawer, clears isShowUserHelper and
     * saves the first-run flag.
     */
    public void showUserHelper() {
        isShowUserHelper = true;
        UserHelper.showUserHelper(this, "\nسیستم باربری\n",
                "درخواست سرویس جا به جایی بار در سریع ترین زمان", btn_new_order, new OnShowcaseEventListener() {
            @Override
            public void onShowcaseViewHide(ShowcaseView showcaseView) {

                mDrawerLayout.openDrawer(Gravity.RIGHT);
                        // The 800 ms delay lets the drawer slide open and lay out its rows, so
                        // that menuLv.getChildAt(2) returns the visible history row when the
                        // second showcase is attached.
                        new Handler().postDelayed(() -> {
                            runOnUiThread(() -> {
                                UserHelper.showUserHelper(ActHome.this, "", "در این قسمت میتوانید گزارش سرویس های موفق خود را ببینید.", menuLv.getChildAt(2), new OnShowcaseEventListener() {
                                    @Override
                                    public void onShowcaseViewHide(ShowcaseView showcaseView) {

                                        mDrawerLayout.closeDrawer(Gravity.RIGHT);
                                        isShowUserHelper = false;
                                        // Saving true makes getFirstRunHome return true, so later
                                        // profile replies skip the tour.
                                        sharedPreferences.saveFirstRunHome(true);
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
                                });
                        }, 800);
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
        }, R.style.CustomShowcaseTheme3, true, false);
    }
}
