/*
 * Lists the user's gift cards in a FrgGiftCard fragment, loading them from the server on start and
 * again after a new code is verified. The fragment reports actions through
 * OnGiftCardActionListener: asking for the list, submitting a code, or picking a card. The
 * isSelectEnabled intent extra is passed to the fragment, and a picked card is stored on the Order
 * singleton before the screen returns RESULT_OK. Each server response may carry an Authorization
 * header, which replaces the user's token.
 */
package com.torvira.baarnet.Activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torvira.baarnet.Fragment.FrgGiftCard;
import com.torvira.baarnet.Interfaces.OnGiftCardActionListener;
import com.torvira.baarnet.MyModel.Order;
import com.torvira.baarnet.MyModel.OrderModel.GiftCardModel;
import com.torvira.baarnet.MyModel.RequestModel.VerifyGiftCardRequest;
import com.torvira.baarnet.MyModel.ResponseModel.GetGiftCardListResponse;
import com.torvira.baarnet.MyModel.ResponseModel.VerifyGiftCardResponse;
import com.torvira.baarnet.MyModel.User;
import com.torvira.baarnet.Networking.HelperRetrofit;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActManageGiftCards extends AppCompatActivity {
    /**
     * Hold the latest enqueued callbacks; assigned inline in enqueue and cleared in onDestroy.
     */
    private Callback<GetGiftCardListResponse> getGiftCardListCallBack;
    private Callback<VerifyGiftCardResponse> verifyGiftCardCallBack;
    private FrgGiftCard frgGiftCard;
    /**
     * Read from the intent in onCreate, default false, before init builds the fragment.
     */
    private boolean isSelectEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gift_cards);
        isSelectEnabled = getIntent().getBooleanExtra("isSelectEnabled", false);
        init();
    }

    private void init() {
        TextView txtTitle = findViewById(R.id.header_title);
        txtTitle.setText("کدهای تخفیف");
        txtTitle.setVisibility(View.VISIBLE);

        txtTitle.setTypeface(Typeface.createFromAsset(ActManageGiftCards.this.getAssets(),
                getResources().getString(R.string.fontIranSansName_regular)));
        // The fragment is attached first and the list request is sent at once; results arrive
        // later into that fragment.
        getGiftCardList(implementAddressListFragment());
    }

    /**
     * Adds rather than replaces, so each call stacks another fragment in lytId.
     */
    public void loadFragmentToContainer(final Fragment frg, final int lytId) {
        final FragmentTransaction trans = getFragmentManager().beginTransaction();
        trans.add(lytId, frg);
        trans.commit();
    }

    /**
     * Also stores the new fragment in frgGiftCard, which verifyGiftCard relies on to reload the
     * list.
     */
    private FrgGiftCard implementAddressListFragment() {
        frgGiftCard = new FrgGiftCard();
        frgGiftCard.setIsSelectEnabled(isSelectEnabled);
        loadFragmentToContainer(frgGiftCard, R.id.lytGiftCardContainer);
        OnGiftCardActionListener onGiftCardActionListener = new OnGiftCardActionListener() {
            @Override
            public void onGetGiftCardList(FrgGiftCard frgGiftCard, int lastGiftCardLoaded) {
                getGiftCardList(frgGiftCard);
            }

            @Override
            public void onNewGiftCodeSubmitted(String giftCode) {
                verifyGiftCard(giftCode);
            }

            @Override
            public void onGiftCardSelected(GiftCardModel giftCardModel) {
                // The chosen card is passed back through the Order singleton; the result intent
                // carries no data.
                Order.getInstance().giftCardSelected = giftCardModel;
                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        };
        frgGiftCard.setOnGiftCardActionListener(onGiftCardActionListener);
        return frgGiftCard;
    }

    private void getGiftCardList(final FrgGiftCard frgGiftCard) {
        Utils.showPB(this, getResources().getString(R.string.TXT_WAITING));
        new HelperRetrofit(this)
                .getUserScope()
                .getGiftCardList()
                .enqueue(getGiftCardListCallBack = new Callback<GetGiftCardListResponse>() {
                    @Override
                    public void onResponse(Call<GetGiftCardListResponse> call, final Response<GetGiftCardListResponse> response) {
                        Utils.closePB();
                        // The token is read before the status check, so it is refreshed even on
                        // failed responses.
                        String token = response.headers().get("Authorization");
                        if (token != null) {
                            User.getInstance().setToken(token);
                        }
                        if (response.isSuccessful()) {
                            GetGiftCardListResponse response1 = response.body();
                            // Results map to fragment states: "200" fills the list, "400" shows
                            // the empty state, "403" the no-data state; any other result leaves
                            // the fragment unchanged.
                            switch (response1.getResult()) {
                                case "200":
                                    if (frgGiftCard != null) {
                                        frgGiftCard.implementGiftCardList(response1.getData());
                                    }
                                    break;
                                case "400":
                                    if (frgGiftCard != null) {
                                        frgGiftCard.showNoGiftCard();
                                    }
                                    break;
                                case "403":
                                    if (frgGiftCard != null) {
                                        frgGiftCard.showNoDataGot();
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetGiftCardListResponse> call, Throwable t) {
                        // On network failure the fragment is left in its current state.
                        Utils.errToast(ActManageGiftCards.this, "دریافت اطلاعات با مشکل مواجه شد. لطفا اتصال اینترنت خود را چک کنید");
                        Utils.closePB();
                    }
                });
    }

    private void verifyGiftCard(String giftCode) {
        Utils.showPB(this, getResources().getString(R.string.TXT_WAITING));
        VerifyGiftCardRequest request = new VerifyGiftCardRequest();
        request.setCode(giftCode);
        new HelperRetrofit(this)
                .getUserScope()
                .verifyGiftCard(request)
                .enqueue(verifyGiftCardCallBack = new Callback<VerifyGiftCardResponse>() {
                    @Override
                    public void onResponse(Call<VerifyGiftCardResponse> call, final Response<VerifyGiftCardResponse> response) {
                        Utils.closePB();
                        String token = response.headers().get("Authorization");
                        if (token != null) {
                            User.getInstance().setToken(token);
                        }
                        if (response.isSuccessful()) {
                            VerifyGiftCardResponse response1 = response.body();
                            switch (response1.getResult()) {
                                // A verified code triggers a reload: the fragment shows its loader
                                // and the list is fetched again.
                                case "200":
                                    if (frgGiftCard != null) {
                                        frgGiftCard.showLoading();
                                        getGiftCardList(frgGiftCard);
                                    }
                                    break;
                                // For "400" the server's message is shown; other results show
                                // nothing.
                                case "400":
                                    Utils.errToast(ActManageGiftCards.this, response1.getMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<VerifyGiftCardResponse> call, Throwable t) {
                        Utils.errToast(ActManageGiftCards.this, "دریافت اطلاعات با مشکل مواجه شد. لطفا اتصال اینترنت خود را چک کنید");
                        Utils.closePB();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Only the fields are cleared; requests still in flight are not cancelled here.
        getGiftCardListCallBack = null;
        verifyGiftCardCallBack = null;
        super.onDestroy();
    }
}
