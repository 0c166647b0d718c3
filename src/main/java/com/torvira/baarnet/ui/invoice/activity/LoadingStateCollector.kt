/*
 * Shows the order details fetch on screen. While loading, the root view is hidden and a loading
 * dialog is shown. On success, the root and summary card return and the order is handed to the
 * activity. On error, an error layout with a retry action is shown in place of the summary. The
 * dialog shown on Loading is dismissed in both the Success and Error branches.
 */
package com.torvira.baarnet.ui.invoice.activity

import android.view.View
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.util.flattenStringLists
import kotlinx.coroutines.flow.FlowCollector
import loader.LoadingDialogHolder
import app.model.BaseServerResponse
import app.model.GetOrderDetailsResponse

/**
 * Collector that handles the order details loading states.
 */
class LoadingStateCollector(private val activity: InvoiceActivity) :
    FlowCollector<Result<BaseServerResponse<GetOrderDetailsResponse>>> {
    suspend fun handleResult(result: Result<BaseServerResponse<GetOrderDetailsResponse>>) {
        when (result) {
            is Result.Loading -> {
                InvoiceActivity.getBinding(activity).rootView.visibility =
                    View.GONE
                LoadingDialogHolder.show(activity, false, AppResources.RawRes.loading)
            }

            is Result.Success -> {
                // Views are made visible before the status code is checked, so even a 401 or
                // server-error response leaves the content shown.
                InvoiceActivity.getBinding(activity).rootView.visibility =
                    View.VISIBLE
                InvoiceActivity.getBinding(activity).summaryCard.visibility =
                    View.VISIBLE
                LoadingDialogHolder.dismiss()

                when (result.data.readResult()) {
                    200 -> {
                        // The first-run check runs for every 200 response, even when readData
                        // returns null.
                        InvoiceActivity.onCheckFirstRunRequested(activity)

                        val data: GetOrderDetailsResponse? = result.data.readData()
                        if (data != null) {
                            InvoiceActivity.onOrderLoaded(activity, data.order)
                        }
                    }

                    401 -> activity.navigateToLogin()
                    else -> activity.showServerError(
                        activity,
                        result.data.readMessage()
                    )
                }
            }

            is Result.Error -> {
                LoadingDialogHolder.dismiss()
                InvoiceActivity.getBinding(activity).rootView.visibility =
                    View.VISIBLE
                InvoiceActivity.getBinding(activity).summaryCard.visibility =
                    View.GONE
                with(activity) {
                    // The server message falls back to the generic server_error text and the image
                    // falls back to ic_server_error, while retry asks for the order again through
                    // onFetchOrderRequested.
                    InvoiceActivity.getBinding(activity).rootView.showErrorLayout(
                        textError = result.exception.serverMessage
                            ?: activity.getString(AppResources.StringRes.server_error),
                        list = result.exception.fieldErrors.flattenStringLists(),
                        imageRes = result.exception.img ?: AppResources.DrawableRes.ic_server_error,
                        setonRetry = {
                            InvoiceActivity.onFetchOrderRequested(activity)
                        })
                }

            }
        }
    }

    override suspend fun emit(value: Result<BaseServerResponse<GetOrderDetailsResponse>>): Unit =
        handleResult(value)
}
