/*
 * Routes price calculation results into the invoice screen. Loading stops the timer, shows a
 * random cost and disables inputs. Success re-enables inputs and stores the base cost. Error shows
 * the order form. The constructor's checked flag, together with the tax switch, decides whether a
 * proposed price follows a successful result.
 */
package com.torvira.baarnet.ui.invoice.activity

import com.torvira.baarnet.data.remote.call.Result
import kotlin.math.floor
import kotlinx.coroutines.flow.FlowCollector
import app.model.BaseServerResponse
import app.model.CalculatePrice

/**
 * Collector that handles invoice result states.
 */
class InvoiceResultCollector(
    private val activity: InvoiceActivity,
    private val checked: Boolean?,
) : FlowCollector<Result<BaseServerResponse<CalculatePrice>>> {

    suspend fun handleState(result: Result<BaseServerResponse<CalculatePrice>>) {
        when (result) {
            is Result.Loading -> {
                InvoiceActivity.onStopTimerRequested(activity)
                InvoiceActivity.onRandomCostRequested(activity)
                InvoiceActivity.onDisableInputsRequested(activity)
            }

            is Result.Success -> {
                InvoiceActivity.onStopTimerRequested(activity)
                InvoiceActivity.onEnableInputsRequested(activity)

                // readResult holds the server status code: 200 carries data, 401 sends the user to
                // login, and any other code shows the order form.
                when (result.data.readResult()) {
                    200 -> {
                        val data: CalculatePrice? = result.data.readData()
                        if (data != null) {
                            // The cost's text is checked for a dot; if one is present, the cost is
                            // floored to an Int, so 12500.75 becomes 12500, and otherwise it is
                            // passed as is.
                            InvoiceActivity.getInvoiceViewModelOf(activity).setBaseCost(
                                if (data.cost.toString().contains("."))
                                    floor(data.cost.toDouble()).toInt()
                                else data.cost
                            )
                            // Only suggest price if switch is checked
                            if (InvoiceActivity.getBinding(activity).taxSwitch.isChecked && checked == true) {
                                InvoiceActivity.onProposedPriceRequested(activity)
                            }
                        }
                    }

                    401 -> activity.navigateToLogin()
                    else -> InvoiceActivity.showOrderFormRequested(activity)
                }
            }

            is Result.Error -> {
                InvoiceActivity.onStopTimerRequested(activity)
                InvoiceActivity.showOrderFormRequested(activity)
            }
        }
    }

    override suspend fun emit(value: Result<BaseServerResponse<CalculatePrice>>): Unit =
        handleState(value)
}
