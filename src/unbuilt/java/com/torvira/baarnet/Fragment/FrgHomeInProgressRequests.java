/*
 * Shows the user's scheduled orders that are still in progress, fetched one page at a time from
 * the "orders/scheduled/processing/<offset>" endpoint. orderCount serves as the offset and tracks
 * the size of allOrders. After each change, setList copies the orders whose deliveries value is
 * not "0" into acceptOrders, and only that list reaches the adapter. Each row's left button opens
 * tracking for its order, and the right button asks for confirmation and then cancels it.
 * Pull-to-refresh clears the list and reloads from offset 0. Network calls use the actHome field,
 * which is never assigned in this class, so getOrders returns early until the host sets it.
 */
package com.torvira.baarnet.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.torvira.baarnet.Activity.ActHome;
import com.torvira.baarnet.Activity.ActTracking;
import com.torvira.baarnet.Adapter.AdptReportsRecycler;
import com.torvira.baarnet.Interfaces.CustomDialogInterface;
import com.torvira.baarnet.Interfaces.OnItemBtnsPressed;
import com.torvira.baarnet.MyModel.OrderModel.BaseOrder;
import com.torvira.baarnet.MyModel.ResponseModel.GetOrdersResponse;
import com.torvira.baarnet.MyModel.ResponseModel.ResponseEnhanced;
import com.torvira.baarnet.MyModel.User;
import com.torvira.baarnet.Networking.HelperRetrofit;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.EndlessRecyclerViewScrollListener;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.UString;
import com.torvira.baarnet.Utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrgHomeInProgressRequests extends Fragment {
    /**
     * Used as the Retrofit context in getOrders and as the Intent origin for tracking; while it is
     * null, getOrders sends no request.
     */
    public ActHome actHome;

    /**
     * Offset sent at the end of the orders path; after each "200" reply it equals
     * allOrders.size(). For example, with 10 orders held, the next page is requested as ".../10".
     */
    int orderCount = 0;
    /**
     * Every order fetched so far, including ones setList leaves out; refreshList and a refreshing
     * "200" reply clear it.
     */
    private ArrayList<BaseOrder> allOrders = new ArrayList<>();
    private ArrayList<BaseOrder> acceptOrders = new ArrayList<>();
    /**
     * Gets acceptOrders, not allOrders, through setData in setList.
     */
    private AdptReportsRecycler adptBookingsRecycler;
    private TextView noOrderTv;
    private Context context;
    private Dialog dialog = null;
    /**
     * Left-row button that was pressed last; it is disabled while tracking opens and enabled again
     * in onResume.
     */
    private Button btn_reorder;

    private ViewGroup lytRoot;
    private RecyclerView rvMain;
    private MaterialRefreshLayout refreshLayout;

    /**
     * Callbacks are kept in fields only so onDestroy can drop the references.
     */
    private Callback<GetOrdersResponse> loginResponseCallback;
    private Callback<ResponseEnhanced> cancelResponseCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_in_progress_requests, container, false);
        init(view);
        return view;
    }

    /**
     * Runs from onCreateView, after onAttach has set context; with no activity it returns before
     * any view is bound, so later null checks on views matter.
     */
    private void init(View v) {
        // get views
        if (getActivity()==null){
            return;
        }
        lytRoot = v.findViewById(R.id.parent);

        rvMain = v.findViewById(R.id.recycler_view);
        noOrderTv = v.findViewById(R.id.no_order_tv);
        refreshLayout = v.findViewById(R.id.refreshLayout);
        noOrderTv.setVisibility(View.INVISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        rvMain.setLayoutManager(linearLayoutManager);
        rvMain.setHasFixedSize(true);
        rvMain.setDrawingCacheEnabled(true);
        rvMain.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


        adptBookingsRecycler = new AdptReportsRecycler(2, new OnItemBtnsPressed() {
            @Override
            public void onLeft(View view, BaseOrder baseOrder) {
                // call track order
                btn_reorder= (Button) view;
                if (getActivity()!=null){
                    getActivity().runOnUiThread(()->{
                        if (btn_reorder!=null){
                            btn_reorder.setEnabled(false);
                        }
                        // Shows the waiting dialog before starting ActTracking with the order id;
                        // this method does not close it.
                        Utils.showPB(getActivity(), getResources().getString(R.string.TXT_WAITING));
                        Intent i = new Intent(actHome, ActTracking.class);
                        i.putExtra("order_id", baseOrder.getId());
                        startActivity(i);
                    });

                }

            }

            @Override
            public void onRight(BaseOrder baseOrder, int position) {
                // The returned dialog is kept in a field so both button listeners can dismiss it;
                // only the confirming button goes on to cancel the order.
                dialog = Utils.showDialog(getActivity(), "لغو سفارش", "سفارش را لغو میکنید؟", "بستن", "تایید", new CustomDialogInterface() {
                    @Override
                    public void onLeftBtnPressed() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightBtnPressed() {
                        dialog.dismiss();
                        cancelOrder(baseOrder.getId(), position);
                    }
                });
            }
        });

        rvMain.setAdapter(adptBookingsRecycler);
        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            // Loads the next page only when orderCount is not 1 and the scroll moved vertically
            // (dy not zero); getOrders(false) shows a progress dialog.
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view, int dy) {
                if (orderCount != 1) {
                    if (dy != 0) {
                        getOrders(false);
                    }
                }
            }
        };

        rvMain.addOnScrollListener(scrollListener);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                refreshList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            }
        });

        setFonts();
    }

    /**
     * Cancels the order through the "cancel/<id>" endpoint. On result "200" it drops the order with
     * that id from allOrders and rebuilds the shown list. A failed removal is ignored.
     */
    void cancelOrder(String container_id, int position) {
        // Without an activity, no progress dialog opens and no request is made.
        if (getActivity() == null) {
            return;
        }
        Utils.showPB(getActivity(), getResources().getString(R.string.TXT_WAITING));
        (new HelperRetrofit(getActivity())).getOrderScope().cancelOrder("cancel/"+container_id)
                .enqueue(cancelResponseCallback = new Callback<ResponseEnhanced>() {
                    @Override
                    public void onResponse(Call<ResponseEnhanced> call, final Response<ResponseEnhanced> response) {
                        Utils.closePB();

                        // A new Authorization header from the server replaces the stored token; a
                        // reply without that header leaves the token unchanged.
                        String token = response.headers().get("Authorization");
                        if (token != null) {
                            User.getInstance().setToken(token);
                        }

                        if (response.isSuccessful()) {
                            ResponseEnhanced responseModel = response.body();
                            if (responseModel.getResult().equals("200")) {
                                if (getActivity() != null) {

                                    getActivity().runOnUiThread(() -> Utils.infoToast(getActivity(), "سفارش لغو شد"));
                                    try {
                                        // The loop walks backwards so a removal does not shift an
                                        // unchecked element into the current index. For example,
                                        // ids [a, b, a] with a cancelled: index 2 is removed,
                                        // index 1 is kept, index 0 is removed, leaving [b].
                                        for (int i = allOrders.size() - 1; i >= 0; i--) {
                                            if (container_id.equals(allOrders.get(i).getId())) {
                                                allOrders.remove(i);
                                            }
                                        }
                                    } catch (Exception e) {
                                    }

                                    setList();

                                }
                            } else if (responseModel.getResult().equals("401")) {
                                if (getActivity() != null) {
                                    Utils.goSplash(getActivity());
                                }
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> Utils.infoToast(getActivity(), "برقراری ارتباط با مشکل مواجه شد"));
                                }

                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseEnhanced> call, Throwable t) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> Utils.infoToast(getActivity(), "برقراری ارتباط با مشکل مواجه شد"));
                        }
                        Utils.closePB();

                    }
                });
    }

    /**
     * Resets the offset to 0 before fetching; getOrders(true) skips the progress dialog because
     * the pull-to-refresh animation already shows progress.
     */
    public void refreshList() {
        if (allOrders != null) {
            allOrders.clear();
        }
        orderCount = 0;
        getOrders(true);
    }


    private void setFonts() {
        UFontManager uFontManager = new UFontManager();
        uFontManager.overrideFonts(context, lytRoot, getResources().getString(R.string.fontIranSansName_regular));
    }

    /**
     * Closes any progress dialog and stops both refresh animations; if the layout was never bound,
     * only the dialog is closed.
     */
    private void finishRefreshes() {
        Utils.closePB();
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefreshLoadMore();
        refreshLayout.finishRefresh();
    }

    void getOrders(boolean isRefresh) {
        if (!isRefresh) {
            // The progress dialog is shown only for scroll loads, so onResponse and onFailure
            // close it only in that case.
            Utils.showPB(actHome, getResources().getString(R.string.TXT_WAITING));
        }
        if (actHome == null) {
            return;
        }
        (new HelperRetrofit(actHome)).getUserScope().orders("orders/scheduled/processing/" + orderCount).enqueue(loginResponseCallback = new Callback<GetOrdersResponse>() {
            @Override
            public void onResponse(Call<GetOrdersResponse> call, Response<GetOrdersResponse> response) {
                if (!isRefresh) {
                    Utils.closePB();
                }
                finishRefreshes();

                // Same token rotation as in cancelOrder.
                String token = response.headers().get("Authorization");
                if (token != null) {
                    User.getInstance().setToken(token);
                }

                if (response.isSuccessful()) {
                    GetOrdersResponse jsonObject = response.body();

                    switch (jsonObject.getResult()) {
                        case "200":
                            // On refresh the list is cleared again here, so orders that arrived
                            // between refreshList and this reply are not doubled.
                            if (isRefresh) {
                                allOrders.clear();
                            }
                            allOrders.addAll(jsonObject.getData().getAllOrders());
                            // Moves the offset past everything now held; for example, 10 held plus
                            // a page of 5 gives 15.
                            orderCount = allOrders.size();
                            break;

                        // "400" and "403" are treated as having no orders; the empty view appears
                        // only when nothing has been loaded yet.
                        case "400":
                        case "403":
                            if (orderCount == 0) {
                                if (noOrderTv != null) {
                                    noOrderTv.setVisibility(View.VISIBLE);
                                    setList();
                                }
                            }
                            break;

                        default:
                            Log.i("idjkfgfdg3", "ok");
                            Utils.infoToast(context, jsonObject.getMessage());
                            break;
                    }
                    // Runs after every successful reply. setList can still show the empty view
                    // when all held orders are filtered out, because it runs after the view is
                    // hidden.
                    if (orderCount > 0) {
                        if (noOrderTv != null) {
                            noOrderTv.setVisibility(View.INVISIBLE);
                            setList();
                        }
                    } else if (noOrderTv != null) {
                        noOrderTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    // For a non-2xx HTTP status, orders already shown stay visible; the toast text
                    // is the netErrors entry under -1.
                    if (orderCount == 0) {
                        if (noOrderTv != null) {
                            noOrderTv.setVisibility(View.VISIBLE);
                        }
                    }
                    Log.i("idjkfgfdg4", "ok");
                    Utils.infoToast(context, (String) UString.netErrors().get(-1));
                }
            }

            @Override
            public void onFailure(Call<GetOrdersResponse> call, Throwable t) {
                if (!isRefresh) {
                    Utils.closePB();
                }
                finishRefreshes();
                Log.i("idjkfgfdg5", "ok");
                Utils.infoToast(context, t.getMessage());
                // The empty view appears only when no page has been loaded.
                if (orderCount == 0) {
                    noOrderTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Rebuilds acceptOrders from scratch on every call. An order is kept only when deliveries is
     * non-null and not "0", ignoring case. For example, "0" is dropped, "3" is kept and null is
     * dropped.
     */
    private void setList() {
        if (rvMain != null && adptBookingsRecycler != null) {
            // The recycled view pool is cleared so rows built for the previous list are not
            // reused.
            rvMain.getRecycledViewPool().clear();
            acceptOrders.clear();
            for (int i = 0; i < allOrders.size(); i++) {
                if (allOrders.get(i).getDeliveries() != null) {
                    if (!allOrders.get(i).getDeliveries().equalsIgnoreCase("0")) {
                        acceptOrders.add(allOrders.get(i));
                    }
                }
            }

            // The empty view is only shown here; it is hidden by the caller when orders exist.
            if (acceptOrders.size()==0){
                if (noOrderTv!=null){
                    noOrderTv.setVisibility(View.VISIBLE);
                }
            }
            adptBookingsRecycler.setData(context, acceptOrders);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the context used by the layout manager, fonts, toasts and the adapter; it is set
        // before onCreateView runs.
        this.context = context;
    }

    @Override
    public void onDestroy() {
        loginResponseCallback = null;
        cancelResponseCallback = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Enables the tracking button again when the user comes back from ActTracking.
        if (btn_reorder!=null){
            btn_reorder.setEnabled(true);
        }
    }
}
