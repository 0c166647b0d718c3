/*
 * Reports the state of submitting a new order. Loading shows a loading dialog, and both Success
 * and Error dismiss it before acting. A 200 with data hands the new order's idAlias to the
 * activity, 401 goes to login, other codes show the server message, and a failed request goes to
 * showApiError.
 */
package com.torvira.baarnet.ui.invoice.activity

import com.torvira.baarnet.AppResources
import com.torvira.baarnet.data.remote.call.Result
import kotlinx.coroutines.flow.FlowCollector
import loader.LoadingDialogHolder
import app.model.AddNewOrderResponse
import app.model.BaseServerResponse

/**
 * Collector that handles submit state changes.
 */
class SubmitStateCollector(private val activity: InvoiceActivity) :
    FlowCollector<Result<BaseServerResponse<AddNewOrderResponse>>> {

    suspend fun handleState(result: Result<BaseServerResponse<AddNewOrderResponse>>) {
        when (result) {
            is Result.Loading -> LoadingDialogHolder.show(
                activity,
                false,
                AppResources.RawRes.loading
            )

            is Result.Success -> {
                LoadingDialogHolder.dismiss()
                when (result.data.readResult()) {
                    200 -> {
                        val data: AddNewOrderResponse? = result.data.readData()
                        // A 200 response whose data is null does nothing once the dialog has
                        // closed.
                        if (data != null) InvoiceActivity.onNewOrderIdReceived(
                            activity,
                            data.idAlias
                        )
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
                // The exception itself is passed on, unlike the Success branch, which shows only
                // readMessage.
                activity.showApiError(result.exception, activity)
            }
        }
    }

    override suspend fun emit(value: Result<BaseServerResponse<AddNewOrderResponse>>): Unit =
        handleState(value)
}
