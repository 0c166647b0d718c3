/*
 * Shows the user's orders from the "orders/{offset}/5,7" endpoint in a RecyclerView, with
 * pull-to-refresh and endless scrolling that append later pages. allOrders collects every page
 * loaded so far, and orderCount tracks its size to give the offset for the next request; a refresh
 * clears both and fetches again from zero. A row's left button leads to reorder, which loads the
 * full order by id, refills the shared Order singleton and opens ActBaseBill. Its right button
 * either deletes the order after a confirmation dialog or opens ActOrderDetails, depending on the
 * order's status. When a response carries an Authorization header, its value replaces the token
 * stored in User, and both getOrders and reorder stop early while actHome is null.
 */
package com.torvira.baarnet.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.torvira.baarnet.Activity.ActBaseBill;
import com.torvira.baarnet.Activity.ActHome;
import com.torvira.baarnet.Activity.ActOrderDetails;
import com.torvira.baarnet.Adapter.AdptReportsRecycler;
import com.torvira.baarnet.Interfaces.CustomDialogInterface;
import com.torvira.baarnet.Interfaces.OnItemBtnsPressed;
import com.torvira.baarnet.MyModel.AddressModel;
import com.torvira.baarnet.MyModel.Order;
import com.torvira.baarnet.MyModel.OrderModel.BaseOrder;
import com.torvira.baarnet.MyModel.ResponseModel.GetOrdersResponse;
import com.torvira.baarnet.MyModel.ResponseModel.OrderByIdResponse;
import com.torvira.baarnet.MyModel.ResponseModel.ResponseEnhanced;
import com.torvira.baarnet.MyModel.User;
import com.torvira.baarnet.Networking.HelperRetrofit;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.EndlessRecyclerViewScrollListener;
import com.torvira.baarnet.Utils.OrderSteps;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.UString;
import com.torvira.baarnet.Utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrgHomeCanceledRequests extends Fragment {
    private ViewGroup lytRoot;
    private Dialog dialog = null;
    public ActHome actHome;
    private RecyclerView rvMain;
    private AdptReportsRecycler adptBookingsRecycler;
    private MaterialRefreshLayout refreshLayout;
    private TextView noOrderTv;
    private Button btn_reorder;
    /**
     * Collects orders across every loaded page; setList passes it to the adapter after each
     * successful load, and refresh or refreshList clears it.
     */
    private ArrayList<BaseOrder> allOrders = new ArrayList<>();
    /**
     * Serves as the offset in the next request path. It becomes allOrders.size() after a "200"
     * page, returns to 0 on refresh and drops by one after a delete. For example, if the first
     * page returns 10 orders, it becomes 10 and the next load asks for "orders/10/5,7".
     */
    int orderCount = 0;
    /**
     * Both callback fields only keep a reference to the latest enqueued callback; onDestroy sets
     * them to null.
     */
    private Callback<ResponseEnhanced> updateTokenCallBack;
    private Callback<OrderByIdResponse> catchOrderResponseCallback;

    /**
     * Set in onAttach, which runs before onCreateView, so init can use it for the layout manager
     * and fonts.
     */
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_canceled_requests, container, false);
        init(view);
        return view;
    }

    private void init(View v) {
        lytRoot = v.findViewById(R.id.parent);
        rvMain = v.findViewById(R.id.recycler_view);
        noOrderTv = v.findViewById(R.id.no_order_tv);
        // Stays hidden until a load finds no orders.
        noOrderTv.setVisibility(View.INVISIBLE);
        refreshLayout = v.findViewById(R.id.refreshLayout);

        // Set Layout manager
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        rvMain.setLayoutManager(manager);
        rvMain.setHasFixedSize(true);
        rvMain.setDrawingCacheEnabled(true);
        rvMain.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        adptBookingsRecycler = new AdptReportsRecycler(1, new OnItemBtnsPressed() {
            @Override
            public void onLeft(View view, BaseOrder baseOrder) {
                // Keeps the pressed button so reorder can disable it while its request runs. The
                // failure paths, the 401 path and onResume enable it again.
                btn_reorder = (Button) view;
                // getActivity returns null once the fragment is detached; the reorder is skipped
                // then.
                if(getActivity() != null)
                    getActivity().runOnUiThread(() -> reorder(baseOrder.getId()));
            }

            @Override
            public void onRight(BaseOrder baseOrder, int position) {
                // Status "5" asks for confirmation and then deletes the order at this adapter
                // position, while status "7" opens the order's details. Any other status does
                // nothing.
                if (baseOrder.getStatus().equalsIgnoreCase("5")) {
                    // The dialog field is assigned here so that the listener's callbacks can
                    // dismiss the same dialog.
                    dialog = Utils.showDialog(getActivity(), "حذف سفارش", "سفارش را حذف میکنید؟", "بستن", "تایید", new CustomDialogInterface() {
                        @Override
                        public void onLeftBtnPressed() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightBtnPressed() {
                            dialog.dismiss();
                            deleteOrder(baseOrder.getId(), position);
                        }
                    });
                } else if (baseOrder.getStatus().equalsIgnoreCase("7")) {
                    showInvoice(baseOrder.getId());
                }
            }
        });
        rvMain.setAdapter(adptBookingsRecycler);

        final EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view, int dy) {
                // Loads more only when orderCount is not exactly 1 and the scroll had a nonzero
                // vertical delta.
                if (orderCount != 1)
                    if (dy != 0) {
                        getOrders(false);
                    }
            }
        };

        rvMain.addOnScrollListener(scrollListener);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // Passing true means getOrders shows no blocking progress dialog; the refresh
                // layout's own indicator stays until finishRefreshes stops it.
                allOrders.clear();
                orderCount = 0;
                refreshList(true);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // NOOP
            }
        });

        setFonts();
        // allOrders is a field that outlives the view. When the view is created again while orders
        // are still held, they are reloaded from offset 0. On first creation the list is empty, so
        // nothing is fetched here.
        if (allOrders.size() != 0) {
            refreshList(false);
        }
    }

    /**
     * Clears the list and resets the offset, so the next response replaces the content instead of
     * adding to it.
     */
    public void refreshList(boolean isRefresh) {
        allOrders.clear();

        orderCount = 0;

        getOrders(isRefresh);
    }

    private void setFonts() {
        UFontManager uFontManager = new UFontManager();
        uFontManager.overrideFonts(context,
                lytRoot,
                getResources().getString(R.string.fontIranSansName_regular));
    }

    /**
     * Closes the progress dialog and stops both refresh-layout animations; both getOrders
     * callbacks call it.
     */
    private void finishRefreshes() {
        Utils.closePB();

        if (refreshLayout != null)
            refreshLayout.finishRefreshLoadMore();

        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    /**
     * Fetches the page that starts at orderCount. When isRefresh is false a progress dialog is
     * shown first, before the actHome check.
     */
    void getOrders(boolean isRefresh) {
        if(!isRefresh)
            Utils.showPB(actHome,getResources().getString(R.string.TXT_WAITING));

        if(actHome == null)
            return;

        // The offset comes from orderCount, and "/5,7" is a fixed suffix of the path.
        new HelperRetrofit(actHome).getUserScope().orders("orders/" + orderCount + "/5,7")
                .enqueue(new Callback<GetOrdersResponse>() {
                    @Override
                    public void onResponse(Call<GetOrdersResponse> call, Response<GetOrdersResponse> response) {
                        if(!isRefresh)
                        Utils.closePB();
                        finishRefreshes();
                        String token;
                        // Rotates the session token whenever the server sends a new one.
                        if (!((token = response.headers().get("Authorization")) == null)) {
                            User.getInstance().setToken(token);
                        }

                        if (response.isSuccessful()) {
                            final GetOrdersResponse getOrdersResponse = response.body();

                            if (getOrdersResponse != null)
                                switch (getOrdersResponse.getResult()) {
                                    // Appends the page and moves the offset to the new total.
                                    case "200":
                                        allOrders.addAll(getOrdersResponse.getData().getAllOrders());
                                        orderCount = allOrders.size();
                                        break;
                                    // A "400" or "403" shows the empty label only when nothing has
                                    // been loaded yet, so an empty later page keeps the current
                                    // rows.
                                    case "400":
                                    case "403":
                                        if (orderCount == 0 && noOrderTv != null)
                                            noOrderTv.setVisibility(View.VISIBLE);
                                        break;
                                    // Any other result code shows the server's message as a toast.
                                    default:
                                        Utils.infoToast(context, getOrdersResponse.getMessage());
                                        break;
                                }

                            // Runs for every successful HTTP response whatever the result code:
                            // any loaded orders are re-rendered, otherwise the empty label is
                            // shown.
                            if (orderCount > 0) {
                                if (noOrderTv != null)
                                    noOrderTv.setVisibility(View.INVISIBLE);
                                setList();
                            } else {
                                if (noOrderTv != null)
                                    noOrderTv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (orderCount == 0 && noOrderTv != null)
                                noOrderTv.setVisibility(View.VISIBLE);
                            // Shows the message stored under key -2 in the UString.netErrors
                            // table.
                            Utils.infoToast(context, UString.netErrors().get(-2));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetOrdersResponse> call, Throwable t) {
                        if(!isRefresh)
                        Utils.closePB();
                        finishRefreshes();

                        // On a transport failure the exception message is shown, and the empty
                        // label appears only when no orders have been loaded.
                        Utils.infoToast(context, t.getMessage());

                        // setting emptyLayout to visible
                        if (orderCount == 0)
                            noOrderTv.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Clearing the recycled view pool makes every row bind again from fresh views rather than
     * reuse pooled ones, and then the whole list goes to the adapter.
     */
    private void setList() {
        if (rvMain != null)
            rvMain.getRecycledViewPool().clear();

        if (adptBookingsRecycler != null && allOrders != null)
            adptBookingsRecycler.setData(context, allOrders);
    }

    /**
     * The position comes from the adapter callback and indexes allOrders as it was when the row
     * was tapped.
     */
    void deleteOrder(String orderId, int position) {
        Utils.showPB(context, getResources().getString(R.string.TXT_WAITING));

        // API request
        new HelperRetrofit(actHome).getOrderScope().deleteOrder(orderId)
                .enqueue(updateTokenCallBack = new Callback<ResponseEnhanced>() {
            @Override
            public void onResponse(Call<ResponseEnhanced> call, final Response<ResponseEnhanced> response) {
                String token;
                if (!((token = response.headers().get("Authorization")) == null)) {
                    User.getInstance().setToken(token);
                }

                if (response.isSuccessful()) {
                    try {
                        // Removal is wrapped so that a position that no longer exists in the list
                        // cannot crash the callback; the list is re-rendered either way.
                        allOrders.remove(position);
                    } catch (Exception ignored) {
                    }
                    setList();
                    // Keeps the offset in step with the server after one order is gone. For
                    // example, 10 loaded minus one deleted makes the next page request start at 9.
                    orderCount--;
                    Utils.infoToast(context, "سفارش حذف شد");
                } else {
                    Toast.makeText(actHome, "برقراری ارتباط با مشکل مواجه شد لطفا مجددا تلاش کنید", Toast.LENGTH_LONG).show();
                }
                // The progress dialog closes whether or not the delete succeeded.
                Utils.closePB();
            }

            @Override
            public void onFailure(Call<ResponseEnhanced> call, Throwable t) {
                Toast.makeText(actHome, "برقراری ارتباط با مشکل مواجه شد لطفا مجددا تلاش کنید", Toast.LENGTH_LONG).show();
                Utils.closePB();
            }
        });
    }

    /**
     * Disables the pressed button at once so repeated taps don't start duplicate requests. If the
     * result code is neither "200" nor "401", the button stays disabled until onResume.
     */
    void reorder(String orderID) {
        if (btn_reorder != null)
            btn_reorder.setEnabled(false);

        if(actHome == null)
            return;

        Utils.showPB(context, actHome.getResources().getString(R.string.TXT_WAITING));

        new HelperRetrofit(actHome).getOrderScope().getOrderById(orderID)
                .enqueue(catchOrderResponseCallback = new Callback<OrderByIdResponse>() {
            @Override
            public void onResponse(Call<OrderByIdResponse> call, final Response<OrderByIdResponse> response) {
                String token;
                if (!((token = response.headers().get("Authorization")) == null)) {
                    User.getInstance().setToken(token);
                }

                if (response.isSuccessful()) {
                    OrderByIdResponse orderResponse = response.body();
                    if (orderResponse.getResult().equals("200")) {

                        // Clears the shared Order singleton before refilling it from the fetched
                        // details and marks it as being at the DISPLAY_BILL step.
                        Order.getInstance().emptyOrder();
                        Order.getInstance().orderStep = OrderSteps.DISPLAY_BILL;
                        Order.getInstance().order.put("has_return", orderResponse.getData().getDetails().getHas_return());
                        Order.getInstance().order.put("workers_count", orderResponse.getData().getDetails().getWorkers_count());
                        Order.getInstance().order.put("has_insurance", orderResponse.getData().getDetails().getHas_insurance());
                        Order.getInstance().order.put("package_price", orderResponse.getData().getDetails().getPackage_price());
                        Order.getInstance().order.put("insurance_categories", orderResponse.getData().getDetails().getInsurance_categories());
                        Order.getInstance().order.put("insurance_comment", orderResponse.getData().getDetails().getInsurance_comment());

                        // A non-empty value that contains "-" has every "- " removed, so "X - Y"
                        // becomes "X Y", while "a-b" is stored unchanged. A null or empty value is
                        // stored as it is.
                        if (orderResponse.getData().getDetails().getScheduled_on() != null &&
                                !orderResponse.getData().getDetails().getScheduled_on().equals("")) {
                            if (orderResponse.getData().getDetails().getScheduled_on().contains("-")) {
                                Order.getInstance().order.put("scheduled_on", orderResponse.getData().getDetails().getScheduled_on().replace("- ", ""));
                            } else
                                Order.getInstance().order.put("scheduled_on", orderResponse.getData().getDetails().getScheduled_on());
                        } else {
                            Order.getInstance().order.put("scheduled_on", orderResponse.getData().getDetails().getScheduled_on());
                        }

                        // The source map takes the pickup coordinates, address, comment and name
                        // from the order details.
                        Order.getInstance().source.put("lat", orderResponse.getData().getDetails().getSource_address_lat());
                        Order.getInstance().source.put("lng", orderResponse.getData().getDetails().getSource_address_lng());
                        Order.getInstance().source.put("address", orderResponse.getData().getDetails().getSource_address());
                        Order.getInstance().source.put("comment", orderResponse.getData().getDetails().getComment());
                        Order.getInstance().source.put("name", orderResponse.getData().getDetails().getName());
                        // The mobile number is copied only when a profile response has already
                        // been loaded.
                        if (User.getInstance() != null && User.getInstance().getProfileResponse() != null)
                            Order.getInstance().source.put("mobile", User.getInstance().getProfileResponse().getData().getMobile());

                        Order.getInstance().order.put("package_type", orderResponse.getData().getDetails().getPackage_type());
                        Order.getInstance().order.put("vehicle_type", orderResponse.getData().getDetails().getVehicle_type());

                        // Destinations are added one by one in the order the server returned them.
                        for (AddressModel addressModel: orderResponse.getData().getDetails().getDestinations()){
                            Order.getInstance().addDst(addressModel);
                        }

                        // The bill screen is started from the host activity, using the Order state
                        // filled in above.
                        actHome.startActivity(new Intent(actHome, ActBaseBill.class));

                    } else if (orderResponse.getResult().equals("401")) {
                        if (btn_reorder != null)
                            btn_reorder.setEnabled(true);
                        Utils.goSplash(actHome);
                        actHome.finish();
                    }
                } else {
                    // A non-successful HTTP response shows a connection-error toast and re-enables
                    // the button.
                    Toast.makeText(actHome, "برقراری ارتباط با مشکل مواجه شد لطفا مجددا تلاش کنید", Toast.LENGTH_LONG).show();
                    if (btn_reorder != null)
                        btn_reorder.setEnabled(true);
                }
                Utils.closePB();
            }

            @Override
            public void onFailure(Call<OrderByIdResponse> call, Throwable t) {
                if (btn_reorder != null)
                    btn_reorder.setEnabled(true);
                Toast.makeText(actHome, "برقراری ارتباط با مشکل مواجه شد لطفا مجددا تلاش کنید", Toast.LENGTH_LONG).show();
                Utils.closePB();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroy() {
        // Drops the fields' references to the callbacks when the fragment is destroyed.
        updateTokenCallBack = null;
        catchOrderResponseCallback = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (btn_reorder != null)
            btn_reorder.setEnabled(true);
    }

    /**
     * Passes the order id through the Order singleton's orderToInvoice field rather than the
     * intent, and sets the "show_ratedg" extra to true.
     */
    private void showInvoice(String id) {
        Order.getInstance().orderToInvoice = id;
        startActivity(new Intent(getActivity(), ActOrderDetails.class).putExtra("show_ratedg",true));
    }
}
