/*
 * Gift card screen that shows a list supplied from outside and lets the user submit a new code.
 * Loading is delegated: pull-to-refresh and tapping the error view call onGetGiftCardList on the
 * OnGiftCardActionListener. The owner later answers with implementGiftCardList, which shows the
 * empty view or the list, or with showNoDataGot when loading fails. Card taps go to
 * onGiftCardSelected and the submit button goes to onNewGiftCodeSubmitted. The listener and
 * isSelectEnabled should be set before a list arrives, because implementList reads both when it
 * builds the adapter.
 */
package com.torvira.baarnet.Fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.torvira.baarnet.Adapter.GiftCardListAdapter;
import com.torvira.baarnet.Interfaces.OnGiftCardActionListener;
import com.torvira.baarnet.MyModel.OrderModel.GiftCardModel;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.Utils;

import java.util.ArrayList;

public class FrgGiftCard extends Fragment implements View.OnClickListener {


    private MaterialRefreshLayout refreshLayout;

    private EditText edtGiftCardCode;
    private RecyclerView rclGiftCardList;
    private OnGiftCardActionListener onGiftCardActionListener;
    /**
     * Overlapping state views (loading, empty list, load error); the methods below toggle which
     * one shows.
     */
    private ViewGroup lytLoading, lytNoGiftList, lytNoDataGot, lytRoot;
    private ArrayList<GiftCardModel> giftCards;
    /**
     * Set by a pull-to-refresh and cleared when the error view is tapped to reload; while set,
     * implementList does not hide the loading view.
     */
    private boolean isRefreshing;
    /**
     * Passed to the adapter only when it is built, so a change takes effect on the next
     * implementGiftCardList.
     */
    private boolean isSelectEnabled;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_card, container, false);
        init(view);
        return view;
    }


    private void init(View rootView) {

        lytRoot = rootView.findViewById(R.id.lytRoot);
        lytLoading = rootView.findViewById(R.id.lytLoading);
        lytNoGiftList = rootView.findViewById(R.id.lytNoGiftList);
        lytNoDataGot = rootView.findViewById(R.id.lytNoDataGot);

        rclGiftCardList = rootView.findViewById(R.id.rclGiftCardList);
        edtGiftCardCode = rootView.findViewById(R.id.edt_code);

        refreshLayout = rootView.findViewById(R.id.refreshLayout);

        Button btnApplyGiftCode = rootView.findViewById(R.id.btnSubmitGiftCode);
        // The fragment itself handles the click, and onClick dispatches by view id.
        btnApplyGiftCode.setOnClickListener(this);

        setFonts();
    }


    private void setFonts() {
        UFontManager uFontManager = new UFontManager();
        uFontManager.overrideFonts(getActivity(), lytRoot,
                getResources().getString(R.string.fontIranSansName_regular));
    }


    public void showNoDataGot() {
        // Skips the update when the fragment is detached, so a late failure callback touches no
        // views.
        if (getActivity() != null) {
            lytNoDataGot.setVisibility(View.VISIBLE);
            // Tapping the error view asks the owner to reload and shows the loading view; the
            // listener is replaced on each call.
            lytNoDataGot.setOnClickListener(view -> {
                if (onGiftCardActionListener != null)
                    onGiftCardActionListener.onGetGiftCardList(FrgGiftCard.this, 0);

                isRefreshing = false;
                lytLoading.setVisibility(View.VISIBLE);
            });
            collapseLoading();
        }
    }


    private void collapseLoading() {
        lytLoading.setVisibility(View.INVISIBLE);
    }

    /**
     * giftCards must be non-null because its size is read; the code field is cleared and any
     * refresh animation ends before the view is chosen.
     */
    public void implementGiftCardList(final ArrayList<GiftCardModel> giftCards) {
        if (getActivity() != null) {
            edtGiftCardCode.setText("");
            refreshLayout.finishRefresh();

            this.giftCards = giftCards;
            // An empty list shows the empty view, and a list of three cards shows the list.
            if (giftCards.size() == 0)showNoGiftCard();
            else showTheList();
        }
    }

    private void showTheList() {
        if (getActivity() != null) {
            // Both the empty view and the error view are hidden, since an earlier call may have
            // left one of them visible.
            lytNoDataGot.setVisibility(View.INVISIBLE);
            lytNoGiftList.setVisibility(View.INVISIBLE);
            implementList();
        }
    }

    private void implementList() {

        GiftCardListAdapter.OnItemClickListener onItemClickListener = model -> {
            if (onGiftCardActionListener != null)
                onGiftCardActionListener.onGiftCardSelected(model);
        };

        // A new adapter is built on each call from the current giftCards and isSelectEnabled.
        GiftCardListAdapter listAdapter = new
                GiftCardListAdapter(getActivity(), giftCards, onItemClickListener, isSelectEnabled);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rclGiftCardList.setLayoutManager(layoutManager);
        rclGiftCardList.setItemAnimator(new DefaultItemAnimator());
        rclGiftCardList.setAdapter(listAdapter);

        listAdapter.notifyDataSetChanged();

        // The pull-to-refresh listener is registered here, so it exists only after a non-empty
        // list has been shown.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {

                //refresh running
                if (onGiftCardActionListener != null)
                    onGiftCardActionListener.onGetGiftCardList(FrgGiftCard.this,0);

                isRefreshing = true;
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            }

        });

        // The loading view is hidden unless the list came back from a pull-to-refresh.
        if (!isRefreshing) collapseLoading();
    }


    public void showLoading() {
        // Public so the owner can show loading before it starts a request.
        lytLoading.setVisibility(View.VISIBLE);
    }

    public void showNoGiftCard() {
        lytNoGiftList.setVisibility(View.VISIBLE);
        collapseLoading();
    }

    /**
     * Returns this so the call can be chained when the fragment is created.
     */
    public FrgGiftCard setOnGiftCardActionListener(OnGiftCardActionListener onGiftCardActionListener) {
        this.onGiftCardActionListener = onGiftCardActionListener;
        return this;
    }


    public void setIsSelectEnabled(boolean isSelectEnabled) {
        this.isSelectEnabled = isSelectEnabled;
    }


    private String checkGiftCodeField(){
        // Returns the raw text when it is not empty; whitespace-only text counts as a code. An
        // empty field shows a toast and returns null.
        if (edtGiftCardCode.getText().toString().length()>0)return edtGiftCardCode.getText().toString();
        else {
            if (getActivity() != null)
                Utils.errToast(getActivity(),getResources().getString(R.string.toastEnterGiftCardCode));
            return null;
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnSubmitGiftCode: {
                // Without a listener, nothing is checked and no toast appears. With an empty
                // field, the toast shows and nothing is submitted. Otherwise the field is read
                // again to get the code that is passed on.
                if (onGiftCardActionListener !=null && checkGiftCodeField() != null) {
                    onGiftCardActionListener.onNewGiftCodeSubmitted(checkGiftCodeField());
                }
                break;
            }
        }
    }

}
