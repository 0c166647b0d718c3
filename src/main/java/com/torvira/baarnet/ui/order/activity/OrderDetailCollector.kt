/*
 * Drives the order-detail screen from the states of an order-details request. Loading hides the
 * root view behind the loading dialog, and every other state dismisses the dialog and makes the
 * root visible again, either with bound details or with an error layout whose retry calls
 * reloadOrder.
 */
package com.torvira.baarnet.ui.order.activity

import android.view.View
import com.torvira.baarnet.R
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.util.flattenStringLists
import kotlinx.coroutines.flow.FlowCollector
import loader.LoadingDialogHolder
import app.model.BaseServerResponse
import app.model.GetOrderDetailsResponse

class OrderDetailCollector(
    private val activity: OrderTrackingActivity,
) : FlowCollector<Result<BaseServerResponse<GetOrderDetailsResponse>>> {

    override suspend fun emit(value: Result<BaseServerResponse<GetOrderDetailsResponse>>) {
        handleOrderDetail(value)
    }

    private fun handleOrderDetail(result: Result<BaseServerResponse<GetOrderDetailsResponse>>) =
        with(activity) {
            when (result) {
                is Result.Loading -> {
                    // The content stays hidden until a Success or Error emission shows it again.
                    binding.rootView.visibility = View.GONE
                    LoadingDialogHolder.show(activity, false, R.raw.loading)
                }

                is Result.Success -> {
                    LoadingDialogHolder.dismiss()
                    when (result.data.readResult()) {
                        200 -> {
                            binding.rootView.visibility = View.VISIBLE
                            // Toolbar, list and listeners are set up only on a 200 result, before
                            // the details are bound; a null payload leaves the set-up screen
                            // without bound details.
                            setupToolbar()
                            setupRecyclerView()
                            setupListeners()
                            result.data.data?.let { bindOrderDetails(it.order) }
                        }

                        401 -> navigateToLogin()

                        else -> {
                            // Any code other than 200 and 401 shows the server message, or the
                            // generic server error text when that message is null.
                            LoadingDialogHolder.dismiss()
                            binding.rootView.visibility = View.VISIBLE
                            binding.rootView.showErrorLayout(
                                textError = result.data.message
                                    ?: getString(R.string.server_error),
                                imageRes = R.drawable.ic_server_error,
                                setonRetry = { reloadOrder() }
                            )
                        }
                    }
                }

                is Result.Error -> {
                    LoadingDialogHolder.dismiss()
                    binding.rootView.visibility = View.VISIBLE
                    // Errors show the exception's server message and image when present, falling
                    // back to the generic server error text and icon, and pass its field errors
                    // through flattenStringLists for the list.
                    binding.rootView.showErrorLayout(
                        textError = result.exception.serverMessage
                            ?: getString(R.string.server_error),
                        imageRes = result.exception.img ?: R.drawable.ic_server_error,
                        list = result.exception.fieldErrors.flattenStringLists(),
                        setonRetry = {
                            reloadOrder()
                        }
                    )

                }
            }
        }
}
