/*
 * Shows the user's completed orders as a paged list, and lets each row either reopen the order as
 * a new bill or show its invoice. Pages of seven are requested from the server, offset by
 * orderCount, and appended to allOrders. Both fields are shared by onStart, the endless-scroll
 * listener and pull-to-refresh, and refresh resets them to start over. Every response may carry an
 * Authorization header that replaces the stored user token. Reordering copies the fetched order
 * into the shared Order singleton before ActBaseBill opens, and the invoice button passes the
 * order id through the same singleton.
 */
package com.torvira.baarnet.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.torvira.baarnet.Adapter.AdptReportsRecycler;
import com.torvira.baarnet.Interfaces.OnItemBtnsPressed;
import com.torvira.baarnet.MyModel.AddressModel;
import com.torvira.baarnet.MyModel.Order;
import com.torvira.baarnet.MyModel.OrderModel.BaseOrder;
import com.torvira.baarnet.MyModel.ResponseModel.GetOrdersResponse;
import com.torvira.baarnet.MyModel.ResponseModel.OrderByIdResponse;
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

public class ActActivityReports extends AppCompatActivity {

    private ViewGroup lytRoot;
    private TextView noOrderTv;
    private AdptReportsRecycler adptBookingsRecycler;
    /**
     * Holds the callback of the most recent reorder request; it is assigned inside the enqueue
     * call in reorder.
     */
    private Callback<OrderByIdResponse> catchOrderResponseCallback;
    private MaterialRefreshLayout refreshLayout;
    /**
     * Every order loaded so far across all pages, in arrival order; only pull-to-refresh clears
     * it.
     */
    private ArrayList<BaseOrder> allOrders = new ArrayList<BaseOrder>();
    /**
     * Offset sent with the next page request. After a successful page it equals allOrders.size(),
     * so with 14 orders loaded the next request is orders/14/7. Refresh sets it back to 0.
     */
    int orderCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.act_reports);

        // Views must be bound first, because setFonts walks lytRoot, which layoutSubViews assigns.
        layoutSubViews();

        setFonts();


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the return from the invoice or bill screens. It requests
        // the page after orderCount without clearing the list, so each return appends the next
        // page.
        getBookingsList();
    }

    void layoutSubViews() {

        lytRoot = findViewById(R.id.verify_parent);

        TextView title = findViewById(R.id.header_title);
        title.setText("سفارش های انجام شده");
        title.setVisibility(View.VISIBLE);
        // The font file name comes from a string resource and is loaded from the app's assets.
        Typeface fontIranSans = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_regular));
        title.setTypeface(fontIranSans);
        RecyclerView mRecyclerView = findViewById(R.id.recycler_view);

        noOrderTv = findViewById(R.id.no_order_tv);
        refreshLayout = findViewById(R.id.refreshLayout);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        // The leading 0 is passed to the adapter as is. The left button reorders and the right
        // button opens the invoice, and both use the row's order id.
        adptBookingsRecycler = new AdptReportsRecycler(0, new OnItemBtnsPressed() {
            @Override
            public void onLeft(View view, BaseOrder baseOrder) {
                reorder(baseOrder.getId());
            }

            @Override
            public void onRight(BaseOrder baseOrder, int position) {
                showInvoice(baseOrder.getId());
            }
        });
        mRecyclerView.setAdapter(adptBookingsRecycler);

        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view, int dy) {
                // Calls that report a dy of 0 are ignored, so only a vertical scroll asks for
                // another page.
                if (dy == 0)
                    return;

                getBookingsList();

            }
        });

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {

                // Clearing the list and zeroing the offset together make the next request
                // orders/0/7, so the list is rebuilt from the first page instead of being appended
                // to.
                allOrders.clear();
                orderCount = 0;
                getBookingsList();

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

            }
        });
    }

    private void showInvoice(String id) {
        // The id travels through the Order singleton, not the intent; the intent only carries the
        // show_ratedg flag set to true.
        Order.getInstance().orderToInvoice = id;
        startActivity(new Intent(ActActivityReports.this, ActOrderDetails.class).putExtra("show_ratedg", true));
    }

    private void finishRefreshes() {
        // Called first in both callbacks of getBookingsList, so the progress dialog and both
        // refresh indicators stop whatever the outcome.
        Utils.closePB();
        refreshLayout.finishRefreshLoadMore();
        refreshLayout.finishRefresh();
    }

    private void setFonts() {
        new UFontManager().overrideFonts(this, lytRoot, getResources().getString(R.string.fontIranSansName_regular));
    }

    void getBookingsList() {
        // The progress dialog opened here is closed through finishRefreshes in either callback.
        Utils.showPB(this, getResources().getString(R.string.TXT_WAITING));
        // Fetch the next page of 7 orders, starting after the ones already loaded
        new HelperRetrofit(this).getUserScope().orders("orders/" + orderCount + "/7").enqueue(new Callback<GetOrdersResponse>() {
            @Override
            public void onResponse(Call<GetOrdersResponse> call, Response<GetOrdersResponse> response) {
                finishRefreshes();
                // A token in the response header replaces the stored one before the body is read.
                // Without the header the old token stays.
                String authorization = response.headers().get("Authorization");
                if (authorization != null)
                    User.getInstance().setToken(authorization);
                if (response.isSuccessful()) {
                    GetOrdersResponse getOrdersResponse = response.body();
                    // The result code is a string inside the body and is checked separately from
                    // the HTTP status tested above.
                    switch (getOrdersResponse.getResult()) {
                        case "200":
                            allOrders.addAll(getOrdersResponse.getData().getAllOrders());
                            // The offset is taken from the list size rather than raised by seven,
                            // so a short last page of, say, 3 orders moves it by 3.
                            orderCount = allOrders.size();
                            break;
                        case "400":
                            Utils.infoToast(ActActivityReports.this, getOrdersResponse.getMessage());
                            break;
                        case "403":
                            // A 403 result shows the empty label only when nothing has loaded yet.
                            // With earlier pages present, the list stays as it is.
                            if (orderCount == 0) {
                                runOnUiThread(() -> noOrderTv.setVisibility(View.VISIBLE));
                            }
                            break;
                        default:
                            Utils.infoToast(ActActivityReports.this, getOrdersResponse.getMessage());
                            break;
                    }
                    // Runs after every result branch. Any loaded order hides the empty label and
                    // gives the whole list to the adapter again. Zero orders show the label, so a
                    // 400 or unknown result on the first page also ends on the empty label.
                    if (orderCount > 0) {

                        noOrderTv.setVisibility(View.INVISIBLE);
                        setList();

                    } else
                        noOrderTv.setVisibility(View.VISIBLE);
                } else {
                    // A non-success HTTP status shows the network message stored under -1, and
                    // shows the empty label only if no page has loaded.
                    if (orderCount == 0) {
                        runOnUiThread(() -> noOrderTv.setVisibility(View.VISIBLE));
                    }

                    Utils.infoToast(ActActivityReports.this, UString.netErrors().get(-1));
                }
            }

            @Override
            public void onFailure(Call<GetOrdersResponse> call, Throwable t) {
                // A transport failure shows the message stored under -2. A list that is already
                // loaded stays visible.
                finishRefreshes();
                Utils.infoToast(ActActivityReports.this, UString.netErrors().get(-2));
                if (orderCount == 0) {
                    runOnUiThread(() -> noOrderTv.setVisibility(View.VISIBLE));
                }
            }
        });
    }

    void reorder(String orderID) {
        Utils.showPB(this, getResources().getString(R.string.TXT_WAITING));
        // The progress dialog opened here is closed at the end of both onResponse and onFailure.
        new HelperRetrofit(this).getOrderScope().getOrderById(orderID).enqueue(catchOrderResponseCallback = new Callback<OrderByIdResponse>() {
            @Override
            public void onResponse(Call<OrderByIdResponse> call, final Response<OrderByIdResponse> response) {
                String authorization = response.headers().get("Authorization");
                if (authorization != null)
                    User.getInstance().setToken(authorization);
                if (response.isSuccessful()) {
                    OrderByIdResponse orderByIdResponse = response.body();
                    // Only result 200 fills the order. A 401 sends the user to the splash screen
                    // and closes this one, and any other result only closes the progress dialog.
                    if (orderByIdResponse.getResult().equals("200")) {
                        // copy the fetched order into the current order model

                        Order.getInstance().emptyOrder();
                        // emptyOrder runs first, so no field or destination from a previous order
                        // mixes into this one. The step is then set to DISPLAY_BILL.
                        Order.getInstance().orderStep = OrderSteps.DISPLAY_BILL;

                        Order.getInstance().order.put("has_return", orderByIdResponse.getData().getDetails().getHas_return());
                        Order.getInstance().order.put("workers_count", orderByIdResponse.getData().getDetails().getWorkers_count());
                        Order.getInstance().order.put("has_insurance", orderByIdResponse.getData().getDetails().getHas_insurance());
                        Order.getInstance().order.put("package_price", orderByIdResponse.getData().getDetails().getPackage_price());
                        Order.getInstance().order.put("insurance_categories", orderByIdResponse.getData().getDetails().getInsurance_categories());
                        Order.getInstance().order.put("insurance_comment", orderByIdResponse.getData().getDetails().getInsurance_comment());

                        // Non-empty values that contain a dash have every "- " pair removed, so
                        // "abc - xyz" becomes "abc xyz"; a dash not followed by a space stays.
                        // Null or empty values are stored unchanged.
                        if (orderByIdResponse.getData().getDetails().getScheduled_on() != null && !orderByIdResponse.getData().getDetails().getScheduled_on().equals("")) {
                            if (orderByIdResponse.getData().getDetails().getScheduled_on().contains("-"))
                                Order.getInstance().order.put("scheduled_on", orderByIdResponse.getData().getDetails().getScheduled_on().replace("- ", ""));
                            else
                                Order.getInstance().order.put("scheduled_on", orderByIdResponse.getData().getDetails().getScheduled_on());

                        } else {
                            Order.getInstance().order.put("scheduled_on", orderByIdResponse.getData().getDetails().getScheduled_on());
                        }

                        Order.getInstance().source.put("lat", orderByIdResponse.getData().getDetails().getSource_address_lat());
                        Order.getInstance().source.put("lng", orderByIdResponse.getData().getDetails().getSource_address_lng());
                        Order.getInstance().source.put("address", orderByIdResponse.getData().getDetails().getSource_address());
                        Order.getInstance().source.put("comment", orderByIdResponse.getData().getDetails().getComment());
                        Order.getInstance().source.put("name", orderByIdResponse.getData().getDetails().getName());
                        // The mobile number comes from the signed-in user's profile, not from the
                        // fetched order.
                        Order.getInstance().source.put("mobile", User.getInstance().getProfileResponse().getData().getMobile());

                        Order.getInstance().order.put("package_type", orderByIdResponse.getData().getDetails().getPackage_type());
                        Order.getInstance().order.put("vehicle_type", orderByIdResponse.getData().getDetails().getVehicle_type());
                        // Destinations are added one at a time through addDst, in the order the
                        // server lists them.
                        for (AddressModel AM : orderByIdResponse.getData().getDetails().getDestinations()) {
                            Order.getInstance().addDst(AM);
                        }

                        // The bill screen opens only after the singleton is fully filled.
                        startActivity(new Intent(ActActivityReports.this, ActBaseBill.class));

                    } else if (orderByIdResponse.getResult().equals("401")) {
                        Utils.goSplash(ActActivityReports.this);
                        finish();
                    }

                } else {
                    Toast.makeText(ActActivityReports.this, "برقراری ارتباط با مشکل مواجه شد لطفا مجددا تلاش کنید", Toast.LENGTH_LONG).show();
                }

                // Also runs after startActivity and for unhandled result codes, so the dialog
                // closes on every response.
                Utils.closePB();
            }

            @Override
            public void onFailure(Call<OrderByIdResponse> call, Throwable t) {
                Toast.makeText(ActActivityReports.this, "برقراری ارتباط با مشکل مواجه شد لطفا مجددا تلاش کنید", Toast.LENGTH_LONG).show();
                Utils.closePB();

            }
        });
    }

    private void setList() {
        // Hands the whole accumulated list to the adapter each time, not just the newest page.
        adptBookingsRecycler.setData(this, allOrders);
    }
}
