/*
 * Handles a request for a support option; Loading shows the loading dialog, and each later state
 * dismisses it before acting, with Error showing the API error.
 */
package com.torvira.baarnet.ui.order.activity

import com.torvira.baarnet.R
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.util.dialNumber
import kotlinx.coroutines.flow.FlowCollector
import loader.LoadingDialogHolder
import app.model.BaseServerResponse
import app.model.Option

class SupportTelCollector(
    private val activity: OrderTrackingActivity,
) : FlowCollector<Result<BaseServerResponse<Option>>> {

    override suspend fun emit(value: Result<BaseServerResponse<Option>>) {
        handleSupportTel(value)
    }

    private suspend fun handleSupportTel(result: Result<BaseServerResponse<Option>>) =
        with(activity) {
            when (result) {
                is Result.Loading -> LoadingDialogHolder.show(viewContext, false, R.raw.loading)
                is Result.Error -> {
                    LoadingDialogHolder.dismiss()
                    showApiError(result.exception, activity)
                }

                is Result.Success -> {
                    LoadingDialogHolder.dismiss()
                    val response = result.data
                    // Only a 200 result with a payload is used: its value is stored through
                    // setSupportTel before being passed to dialNumber; other codes show the server
                    // message, and a null payload does nothing.
                    if (response.readResult() != 200) showServerError(activity, message = response.message)
                    else response.data?.let {
                        optionViewModel.setSupportTel(it.value)
                        dialNumber(viewContext, it.value)
                    }
                }
            }
        }
}
