/*
 * Turns each state of a cancel-order request into feedback on the tracking activity. Loading shows
 * the shared loading dialog, while Success and Error both dismiss it before acting, so the dialog
 * never stays up once a result arrives.
 */
package com.torvira.baarnet.ui.order.activity

import com.torvira.baarnet.R
import com.torvira.baarnet.data.remote.call.Result
import message.MessageType
import kotlinx.coroutines.flow.FlowCollector
import loader.LoadingDialogHolder
import app.model.BaseServerResponse

class CancelOrderCollector(
    private val activity: OrderTrackingActivity,
) : FlowCollector<Result<BaseServerResponse<Any>>> {

    override suspend fun emit(value: Result<BaseServerResponse<Any>>) {
        handleCancelResult(value)
    }

    private fun handleCancelResult(result: Result<BaseServerResponse<Any>>) = with(activity) {
        when (result) {
            is Result.Loading -> LoadingDialogHolder.show(viewContext, false, R.raw.loading)
            is Result.Success -> {
                LoadingDialogHolder.dismiss()
                // On 200 a success toast is shown and the activity is finished; 401 goes to login,
                // and any other code shows the server message as an error.
                when (result.data.readResult()) {
                    200 -> {
                        val message = getString(R.string.order_canceled)
                        showToast(message, MessageType.SUCCESS, activity)
                        finish()
                    }

                    401 -> navigateToLogin()
                    else -> showServerError(activity, message = result.data.message)
                }
            }

            is Result.Error -> {
                LoadingDialogHolder.dismiss()
                showApiError(result.exception, activity)
            }
        }
    }
}
