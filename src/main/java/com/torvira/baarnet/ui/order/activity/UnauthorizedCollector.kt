/*
 * Reacts to a client request only when a successful response carries 401, sending the user to
 * login; Loading, Error and every other code, including 200, are ignored.
 */
package com.torvira.baarnet.ui.order.activity

import com.torvira.baarnet.data.remote.call.Result
import kotlinx.coroutines.flow.FlowCollector
import app.model.BaseServerResponse
import app.model.Client

class UnauthorizedCollector(
    private val activity: OrderTrackingActivity,
) : FlowCollector<Result<BaseServerResponse<Client>>> {

    override suspend fun emit(value: Result<BaseServerResponse<Client>>) {
        handleUnauthorized(value)
    }

    private fun handleUnauthorized(result: Result<BaseServerResponse<Client>>) {
        if (result is Result.Success && result.data.readResult() == 401)
            activity.navigateToLogin()
    }
}
