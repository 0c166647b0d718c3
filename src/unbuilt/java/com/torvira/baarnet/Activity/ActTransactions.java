/*
 * Shows a paged list of the signed-in user's financial transactions loaded through Retrofit, with
 * pull-to-refresh and loading of further pages on scroll. init enqueues the first request at
 * offset 0. A response whose result is "200" goes to initTransactionList, which either replaces
 * the accumulated list or appends the new page to it, then builds the RecyclerView through
 * showTheList or refreshes the adapter through setList. Empty, error and failed responses switch
 * to the no-transaction layout instead. The loading overlay is hidden by a shrinking circular
 * animation, which initTransactionList skips while isRefreshing is set by a refresh or load-more.
 */
package com.torvira.baarnet.Activity;

import android.animation.Animator;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.torvira.baarnet.Adapter.AdapterTransactionList;
import com.torvira.baarnet.MyModel.ResponseModel.TransactionsListResponse;
import com.torvira.baarnet.MyModel.User;
import com.torvira.baarnet.Networking.HelperRetrofit;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.EndlessRecyclerViewScrollListener;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActTransactions extends AppCompatActivity {

    //---------------------------------------------------------------------------------- Widgets
    private ViewGroup lytRoot;
    private ViewGroup lytTransactionList;
    private ViewGroup lytNoTransaction;
    private RecyclerView rclTransactionList;
    private ViewGroup lytLoading;

    //---------------------------------------------------------------------------------- Variables
    private AdapterTransactionList adapterTransactionList;
    /**
     * Set at the end of init, after the first request is enqueued, so onResume re-renders only
     * once the views are bound.
     */
    private boolean uiInitialized;
    /**
     * Number of items accumulated so far, recomputed in initTransactionList; it is sent as the
     * offset of the next load-more request.
     */
    private int lastTransactionId = 0;
    /**
     * Offset of the most recently applied page; 0 means that page replaced the list rather than
     * being appended to it.
     */
    private int lastOrderToLoad;
    /**
     * Set when a pull-to-refresh or load-more request starts and reset only in
     * initTransactionList; while set, the loading overlay is not collapsed again.
     */
    private boolean isRefreshing;
    /**
     * Accumulated list: page 0 replaces it, and later pages are appended into its data list.
     */
    private TransactionsListResponse currentTransactionList;
    /**
     * Most recent page handed to initTransactionList; once it is non-null, onResume can redraw the
     * list.
     */
    private TransactionsListResponse deliveryTransactionsListResponseModel;
    private MaterialRefreshLayout refreshLayout;

    //---------------------------------------------------------------------------------- CallBack
    private Callback<TransactionsListResponse> transactionListCallBack;

    //---------------------------------------------------------------------------------- onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_transactions);
        init();
    }

    //---------------------------------------------------------------------------------- init
    public void init() {
        // Lets vector drawables be loaded from resources on older platform versions through the
        // compat delegate.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        lytRoot = findViewById(R.id.lytRoot);
        lytTransactionList = findViewById(R.id.lytTransactionList);
        lytNoTransaction = findViewById(R.id.lytNoTransaction);
        rclTransactionList = findViewById(R.id.rclTransactionList);
        lytLoading = findViewById(R.id.lytLoading);
        refreshLayout = findViewById(R.id.refreshLayout);

        // lastTransactionId is still 0 here, so this fetches the first page; isRefresh true means
        // no progress dialog, and the lytLoading overlay stands in as the indicator.
        getTransactionList(lastTransactionId,true);
        uiInitialized = true;

        TextView label = findViewById(R.id.header_title);
        label.setText("تراکنش های مالی");
        label.setVisibility(View.VISIBLE);
        Typeface tf = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_regular));
        label.setTypeface(tf);

        setFonts();
    }

    //---------------------------------------------------------------------------------- onResume
    @Override
    protected void onResume() {
        super.onResume();
        if (deliveryTransactionsListResponseModel != null && uiInitialized) {
            // With an offset of 0, initTransactionList rebuilds the adapter from scratch. After a
            // load-more this passes the whole accumulated list, so every loaded page is shown
            // again rather than only the last one.
            initTransactionList(lastOrderToLoad == 0 ? deliveryTransactionsListResponseModel : currentTransactionList, 0);
        }
    }

    private void setFonts() {

        final UFontManager mUFontManager = new UFontManager();
        mUFontManager.overrideFonts(this, lytRoot, getResources().getString(R.string.fontIranSansName_regular));
    }

    //---------------------------------------------------------------------------------- getTransactionList
    public void getTransactionList(final int lastOrderToLoad, final boolean isRefresh) {

        // Only load-more calls pass false, so they alone show the modal progress dialog; the first
        // load and pull-to-refresh rely on the overlay or the refresh indicator.
        if (!isRefresh)
            Utils.showPB(this, getResources().getString(R.string.TXT_WAITING));


        // The offset is inserted into the path after the resource prefix; for example, offset 20
        // gives the prefix followed by "20/0".
        String transactionsUrl = getResources().getString(R.string.transactions_list) + lastOrderToLoad + '/' + 0;
        new HelperRetrofit(this).getUserScope().getTransactionsList(transactionsUrl).enqueue(transactionListCallBack = new Callback<TransactionsListResponse>() {
            @Override
            public void onResponse(Call<TransactionsListResponse> call, final Response<TransactionsListResponse> response) {
                if (!isRefresh)
                    Utils.closePB();

                // A token in the Authorization response header replaces the stored one, even when
                // the response is not successful.
                String tokenFromServer = response.headers().get("Authorization");
                if (tokenFromServer != null)
                    User.getInstance().setToken(tokenFromServer);

                if (response.isSuccessful()) {

                    final TransactionsListResponse transactionsListResponse = response.body();

                    // The server's own result code is checked inside an HTTP success. Codes other
                    // than these three match no case, so nothing changes on screen and the refresh
                    // indicators keep running.
                    switch (transactionsListResponse.getResult()) {
                        case "200":
                            initTransactionList(transactionsListResponse, lastOrderToLoad);
                            break;

                        // A "400" result is treated as having no transactions rather than as an
                        // error.
                        case "400":
                            showNoTransaction();
                            finishRefreshes();
                            break;

                        case "403":
                            runOnUiThread(() -> Utils.errToast(ActTransactions.this, "برقراری ارتباط با مشکل مواجه شد"));
                            showNoDataGot();
                            finishRefreshes();
                            break;
                    }
                } else {
                    // A non-2xx HTTP status is handled like a "403" result: toast, empty layout
                    // and refresh indicators stopped.
                    runOnUiThread(() -> Utils.errToast(ActTransactions.this, "برقراری ارتباط با مشکل مواجه شد"));
                    showNoDataGot();
                    finishRefreshes();
                }
            }

            @Override
            public void onFailure(Call<TransactionsListResponse> call, Throwable t) {
                // The dialog is closed only when this request opened it, matching the check on
                // isRefresh before the call.
                if (!isRefresh)
                    Utils.closePB();

                runOnUiThread(() -> Utils.errToast(ActTransactions.this, "برقراری ارتباط با مشکل مواجه شد"));
                showNoDataGot();
                finishRefreshes();
            }
        });
    }

    //---------------------------------------------------------------------------------- collapseLoading
    private void collapseLoading() {

        // Set once the loading view has been hidden by the animation
        final boolean[] isCollapsingDone = {false};

        // The overlay work runs inside the next global layout pass, so the view's bounds are final
        // before the reveal centre and radius are computed from them.
        lytLoading.postInvalidate();
        lytLoading.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                lytLoading.setVisibility(View.VISIBLE);

                // The centre is a quarter of the summed edges; for a view spanning 0 to 1080 wide,
                // cx is 270. The radius then reaches the farthest edge: dx = max(270, 1080 - 270)
                // = 810, combined with dy by hypot, so the shrinking circle starts out covering
                // the whole view.
                try {
                    // get the center for the clipping circle
                    int cx = (lytLoading.getLeft() + lytLoading.getRight()) / 4;
                    int cy = (lytLoading.getTop() + lytLoading.getBottom()) / 4;
                    // get the final radius for the clipping circle
                    float dx = (float) Math.max(cx, lytLoading.getWidth() - cx);
                    float dy = (float) Math.max(cy, lytLoading.getHeight() - cy);
                    float finalRadius = (float) Math.hypot(dx, dy);
                    // Android native animator
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Animating from finalRadius to 0 shrinks the visible circle, hiding the
                        // overlay instead of revealing it.
                        Animator animator = ViewAnimationUtils.createCircularReveal(
                                lytLoading, cx, cy, finalRadius, 0);

                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.setDuration(getResources().getInteger(R.integer.circularRevealAnimationTimeSlow));
                        animator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                lytLoading.setVisibility(View.INVISIBLE);
                                // The flag stops the delayed fallback from acting. A cancelled
                                // animation leaves it false, so the fallback still hides the view.
                                isCollapsingDone[0] = true;
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        });
                        animator.start();
                    } else {
                        lytLoading.setVisibility(View.INVISIBLE);
                        isCollapsingDone[0] = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Remove the listener so that it will not call multiple times
                lytLoading.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        // If the animation hasn't hidden lytLoading after a while, just hide it
        new Handler().postDelayed(() -> {
            // The fallback fires after 3000 ms whether or not the layout pass ever ran, covering
            // the case where the listener never triggers.
            if (!isCollapsingDone[0])
                lytLoading.setVisibility(View.INVISIBLE);
        }, 3000);
    }

    //---------------------------------------------------------------------------------- initTransactionList
    private void initTransactionList(final TransactionsListResponse transactionsListResponse, final int lastOrderToLoad) {
        // Both fields are stored before anything else so that onResume can replay this state
        // later.
        deliveryTransactionsListResponseModel = transactionsListResponse;
        this.lastOrderToLoad = lastOrderToLoad;
        if (deliveryTransactionsListResponseModel.getData() != null) {
            if (lastOrderToLoad == 0)
                currentTransactionList = transactionsListResponse;
            else
                currentTransactionList.getData().addAll(transactionsListResponse.getData());
            // Example: a first page of 20 items gives 20; appending a second page of 20 gives 40,
            // which becomes the next request's offset.
            lastTransactionId = currentTransactionList.getData().size();
            if (currentTransactionList.getData().size() == 0)
                showNoTransaction();
            else {
                // A first page or refresh builds a fresh adapter and scroll listener, while a
                // later page only refreshes the existing adapter.
                if (lastOrderToLoad == 0) {
//                    Hide lytNoTransaction and Show lytTransactionList
                    showTheList();
                    refreshLayout.finishRefresh();
                } else {
                    setList();
                    refreshLayout.finishRefreshLoadMore();
                }
            }
        } else if (lastTransactionId == 0)
            showNoTransaction();

        // Called on every path so that neither refresh indicator is left running, even when the
        // branch above already stopped one.
        finishRefreshes();
//            Collapse the loading view unless this came from a refresh or load more
        if (!isRefreshing)
            collapseLoading();
        else
            isRefreshing = false;

    }

    //---------------------------------------------------------------------------------- showNoDataGot
    public void showNoDataGot() {
        // Unlike showNoTransaction, this is reached on errors; both leave the list hidden and
        // collapse the overlay.
        lytNoTransaction.setVisibility(View.VISIBLE);
        lytTransactionList.setVisibility(View.INVISIBLE);
        collapseLoading();
    }

    //---------------------------------------------------------------------------------- showNoTransaction
    private void showNoTransaction() {
        lytTransactionList.setVisibility(View.INVISIBLE);
        lytNoTransaction.setVisibility(View.VISIBLE);
        collapseLoading();
    }

    //---------------------------------------------------------------------------------- showTheList
    private void showTheList() {
//            Collapse the loading view unless this came from a refresh or load more
        if (!isRefreshing)
            collapseLoading();
//            Set the List
        lytNoTransaction.setVisibility(View.INVISIBLE);
        // INVISIBLE rather than GONE is used on the other layout, so it keeps its space in the
        // layout.
        lytTransactionList.setVisibility(View.VISIBLE);
        implementTheList();
    }

    //---------------------------------------------------------------------------------- finishRefreshes
    private void finishRefreshes() {
        refreshLayout.finishRefreshLoadMore();
        refreshLayout.finishRefresh();
    }

    //---------------------------------------------------------------------------------- implementTheList
    private void implementTheList() {
//            Initialize the List
        adapterTransactionList = new AdapterTransactionList(this, currentTransactionList);
        // A new adapter and layout manager are created on every call, which happens for each page
        // loaded at offset 0, including refreshes and onResume.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rclTransactionList.setLayoutManager(layoutManager);
        rclTransactionList.setItemAnimator(new DefaultItemAnimator());
        rclTransactionList.setAdapter(adapterTransactionList);

        // init the Load more Listener
        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, final RecyclerView view, int dy) {
                // A call with no vertical scroll delta is ignored, so only real scrolling triggers
                // another page.
                if (dy == 0)
                {
                    return;
                }

                // Requests the page after the items already held; isRefreshing is set right after
                // enqueueing, which is still before the response callback runs.
                getTransactionList(lastTransactionId, false);

                isRefreshing = true;
            }


        };
        // Removes the listener left by an earlier build, so repeated builds do not stack several
        // load-more triggers.
        rclTransactionList.clearOnScrollListeners();
        rclTransactionList.addOnScrollListener(scrollListener);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {

                // Offset 0 makes initTransactionList replace the accumulated list instead of
                // appending to it.
                getTransactionList(0, true);

                isRefreshing = true;
            }

        });
    }

    //---------------------------------------------------------------------------------- setList
    private void setList() {
        // Emptying the recycled view pool keeps view holders bound to the old data from being
        // reused after the adapter is given the grown list.
        if (rclTransactionList != null)
            rclTransactionList.getRecycledViewPool().clear();
        if (adapterTransactionList != null) {
            if (currentTransactionList != null) {
                adapterTransactionList.setData(this, currentTransactionList);
            }
        }
    }

    //---------------------------------------------------------------------------------- onDestroy
    @Override
    public void onDestroy() {
        // Drops this activity's reference to the callback; a request already enqueued still
        // delivers to the callback it was given.
        transactionListCallBack = null;
        super.onDestroy();
    }

}
