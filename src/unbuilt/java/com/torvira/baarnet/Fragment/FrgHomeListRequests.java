/*
 * Shows a paged list of orders from the user-scoped orders endpoint and lets the user cancel one
 * after a confirmation dialog. getOrders appends each page to allOrders and sets orderCount to the
 * list size, and orderCount is the offset in the next request path. setList then copies the orders
 * whose deliveries value is null or "0" into acceptOrders, which is the list the adapter shows.
 * Pull-to-refresh and refreshList reset both before fetching from offset zero, and the scroll
 * listener fetches further pages. Both requests store any Authorization response header as the
 * user's new token.
 */
package com.torvira.baarnet.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.torvira.baarnet.Activity.ActHome;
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

public class FrgHomeListRequests extends Fragment  {

    /**
     * Read by getOrders and deleteOrder; getOrders sends no request while it is null, so the owner
     * must set it before any fetch.
     */
    public ActHome actHome;
    /**
     * Set in onAttach, which runs before onCreateView, so init can already use it for the layout
     * manager and fonts.
     */
    private Context context;

    private ViewGroup lytRoot;
    private RecyclerView rvMain;
    private MaterialRefreshLayout refreshLayout;
    private Dialog dialog = null;
    private AdptReportsRecycler adptBookingsRecycler;
    private Callback<ResponseEnhanced> updateTokenCallBack;

    private TextView noOrderTv;

    /**
     * Every order loaded so far, in page order; its size becomes the offset for the next page.
     */
    private ArrayList<BaseOrder> allOrders =new ArrayList<>();
    /**
     * The filtered subset the adapter displays; the positions passed to onRight index into this
     * list, not into allOrders.
     */
    private ArrayList<BaseOrder> acceptOrders =new ArrayList<>();

    /**
     * Offset sent in the orders path; set to allOrders.size() after each page with result "200",
     * reset to 0 on refresh and lowered by one after a delete.
     */
    int orderCount =0 ;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_canceled_requests, container, false);
        // init must run before the view is returned, because it binds the child views and attaches
        // the adapter and listeners.
        init(view);
        return view;
    }

    private void init(View v)
    {


        lytRoot = v.findViewById(R.id.parent);
        rvMain  = v.findViewById(R.id.recycler_view);
        noOrderTv  = v.findViewById(R.id.no_order_tv);

        // Stays hidden until a fetch or a filter pass finds no orders.
        noOrderTv.setVisibility(View.INVISIBLE);
        refreshLayout = v.findViewById(R.id.refreshLayout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvMain.setLayoutManager(layoutManager);
        rvMain.setHasFixedSize(true);
        rvMain.setDrawingCacheEnabled(true);
        rvMain.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Only the right-hand button does anything: it asks for confirmation and then cancels the
        // order at that adapter position.
        adptBookingsRecycler = new AdptReportsRecycler(3, new OnItemBtnsPressed()
        {
            @Override
            public void onLeft(View item, BaseOrder order)
            {
            }

            @Override
            public void onRight(BaseOrder order, int position)
            {
                // The dialog is kept in a field so the button callbacks can dismiss it; confirming
                // dismisses and deletes, closing only dismisses.
                dialog= Utils.showDialog(getActivity(),"لغو سفارش","سفارش را لغو میکنید؟", "بستن" ,"تایید", new CustomDialogInterface()
                {
                    @Override
                    public void onRightBtnPressed()
                    {
                        dialog.dismiss();
                        // position is the index in acceptOrders, which deleteOrder uses to find
                        // the same order in allOrders.
                        deleteOrder(order.getId(),position);

                    }

                    @Override
                    public void onLeftBtnPressed()
                    {
                        dialog.dismiss();

                    }
                });
            }
        });
        rvMain.setAdapter(adptBookingsRecycler);

        // Loads the next page only when the list actually scrolled (dy != 0) and orderCount is not
        // 1; isRefresh is false, so the progress dialog is shown.
        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view, int dy)
            {

                if(orderCount !=1 ) {
                    if (dy != 0) {
                        getOrders(false);
                    }
                }
            }
        };
        // Adds the scroll listener to RecyclerView
        rvMain.addOnScrollListener(scrollListener);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener()
        {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout)
            {
                // passing true keeps the progress dialog hidden while the refresh layout shows its
                // own indicator.
                allOrders.clear();
                orderCount = 0;
                refreshList(true);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout)
            {


            }
        });

        // When the fragment still holds orders as its view is recreated, the list is reloaded from
        // offset zero with the progress dialog.
        if (allOrders.size() != 0) {
            refreshList(false);
        }
        setFonts();
    }

    /**
     * Full reload: clears the loaded orders, resets the offset to 0 and fetches the first page;
     * true skips the progress dialog.
     */
    public void refreshList(boolean isRefresh)
    {
        allOrders.clear();
        orderCount = 0;
        getOrders(isRefresh);
    }

    private void setFonts() {
        UFontManager uFontManager = new UFontManager();
        uFontManager.overrideFonts(context, lytRoot,
                getResources().getString(R.string.fontIranSansName_regular));
    }

    /**
     * Closes the progress dialog and stops both refresh animations; the null checks keep this
     * usable before init has bound the layout.
     */
    private void finishRefreshes() {

        Utils.closePB();
        if (refreshLayout != null) refreshLayout.finishRefreshLoadMore();
        if (refreshLayout != null) refreshLayout.finishRefresh();

    }


    /**
     * Requests one page that starts at orderCount; for example, with 20 orders loaded the path is
     * "orders/20/733".
     */
    void getOrders(boolean isRefresh)
    {

        if (!isRefresh) {
            Utils.showPB(actHome, getResources().getString(R.string.TXT_WAITING));
        }
        if(actHome == null )
            return;
        HelperRetrofit helperRetrofit = new HelperRetrofit(actHome);

        Call<GetOrdersResponse> callGetOrders = helperRetrofit.getUserScope().orders("orders/"+orderCount+"/733");
        callGetOrders.enqueue(new Callback<GetOrdersResponse>()
        {
            @Override
            public void onResponse(Call<GetOrdersResponse> call, Response<GetOrdersResponse> response)
            {

                if (!isRefresh) {
                    Utils.closePB();
                }
                finishRefreshes();
                // Any Authorization header replaces the stored token, even when the HTTP status or
                // result code is an error.
                String newToken = response.headers().get("Authorization");
                if (newToken != null) {
                    User.getInstance().setToken(newToken);
                }
                if (response.isSuccessful())
                {


                    GetOrdersResponse ordersResponse = response.body();
                    if (ordersResponse != null)
                    {
                        // The result code is a string inside the body, separate from the HTTP
                        // status checked above.
                        switch (ordersResponse.getResult())
                        {
                            case "200":

                                // Example: with 20 orders loaded and a page of 10, orderCount
                                // becomes 30, so the next request starts at 30.
                                allOrders.addAll(ordersResponse.getData().getAllOrders());

                                orderCount = allOrders.size();


                                break;
                            case "400":
                            // Treated as an empty result; the empty message appears only if no
                            // earlier page was loaded.
                            case "403":

                                if (orderCount == 0)
                                    if (noOrderTv != null)
                                        noOrderTv.setVisibility(View.VISIBLE);

                                break;
                            // Any other result code shows the server's message as a toast.
                            default:
                                Utils.infoToast(context, ordersResponse.getMessage());
                                break;
                        }
                    }

                    // This check counts all loaded orders before filtering; setList can still show
                    // the empty message when none pass its filter.
                    if (orderCount > 0) {

                        if (noOrderTv != null)
                            noOrderTv.setVisibility(View.INVISIBLE);
                        setList();
                    } else {

                        if (noOrderTv != null)
                            noOrderTv.setVisibility(View.VISIBLE);
                    }


                } else {

                    // On an HTTP error the empty message appears only if nothing is loaded yet,
                    // and the toast uses the first generic network error text.
                    if (orderCount == 0)

                        if (noOrderTv != null)
                            noOrderTv.setVisibility(View.VISIBLE);

                    Utils.infoToast(context, UString.netErrors().get(0));
                }

            }


            // On a network failure the toast shows the exception message and the list is left as
            // it was.
            @Override
            public void onFailure(Call<GetOrdersResponse> call, Throwable t) {

                if (!isRefresh) {
                    Utils.closePB();
                }
                finishRefreshes();
                Utils.infoToast(context, t.getMessage());
                if (orderCount == 0) {
                    noOrderTv.setVisibility(View.VISIBLE);
                }

            }
        });


    }

    /**
     * Rebuilds acceptOrders from scratch on every call, keeping the order of allOrders. Clearing
     * the recycled view pool drops cached row views before the adapter gets the new list.
     */
    private void setList()
    {
        if (rvMain != null) {rvMain.getRecycledViewPool().clear();}
        acceptOrders.clear();
        for (int i = 0; i < allOrders.size(); i++) {
            // A null deliveries value is treated the same as "0".
            if (allOrders.get(i).getDeliveries() == null ||allOrders.get(i).getDeliveries().equalsIgnoreCase("0")) {
                acceptOrders.add(allOrders.get(i));
            }
        }

        if (acceptOrders.size() == 0) {
            if (noOrderTv != null) {
                noOrderTv.setVisibility(View.VISIBLE);
            }
        }

        // The adapter receives the same list instance on every call.
        if (adptBookingsRecycler  != null)
            adptBookingsRecycler.setData(context,acceptOrders);

    }


    /**
     * Sends the delete request for orderID; on success, position picks the order from acceptOrders
     * so that it can be removed from allOrders.
     */
    void deleteOrder(String orderID, final int position)
    {
        Utils.showPB(context, getResources().getString(R.string.TXT_WAITING));

        HelperRetrofit helperRetrofit = new HelperRetrofit(actHome);

        Call<ResponseEnhanced> callDeleteOrder = helperRetrofit.getOrderScope().deleteOrder(orderID);
        // The callback is also kept in updateTokenCallBack, which onDestroy clears.
        callDeleteOrder.enqueue(updateTokenCallBack = new Callback<ResponseEnhanced>() {
            @Override
            public void onResponse(Call<ResponseEnhanced> call, Response<ResponseEnhanced> response)
            {
                String newToken = response.headers().get("Authorization");
                if ( newToken != null) {
                    User.getInstance().setToken(newToken);
                }
                if (response.isSuccessful()) {
                    try
                    {
                        // The position comes from the filtered acceptOrders list, so the order it
                        // names there is removed from allOrders; an out-of-range index is
                        // swallowed.
                        allOrders.remove(acceptOrders.get(position));
                    }catch (Exception e){}

                    // setList runs after the removal so the adapter gets the shorter filtered
                    // list, and the next page offset drops by one along with the removed order.
                    setList();
                    orderCount =orderCount-1;


                    Utils.infoToast(context, "سفارش حذف شد");

                } else
                {
                    // A non-2xx response and a network failure show the same long toast.
                    Toast.makeText(actHome, "برقراری ارتباط با مشکل مواجه شد لطفا مجددا تلاش کنید", Toast.LENGTH_LONG).show();
                }
                Utils.closePB();
            }

            @Override
            public void onFailure(Call<ResponseEnhanced> call, Throwable t) {

                Toast.makeText(actHome, "برقراری ارتباط با مشکل مواجه شد لطفا مجددا تلاش کنید", Toast.LENGTH_LONG).show();
                Utils.closePB();
            }
        });

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Kept for toasts, fonts and the layout manager, which are all created after attachment.
        this.context = context;
    }

    @Override
    public void onDestroy() {

        // Drops the stored delete callback before the fragment is destroyed.
        updateTokenCallBack = null;
        super.onDestroy();
    }
}
