/*
 * Wraps a Retrofit call in a flow that emits Loading, then a Success or an Error, all on the IO
 * dispatcher. The connection is checked before the call, so an offline device never reaches
 * callApi. A non-2xx response is converted by toErrorResult. Any exception thrown upstream is
 * turned by the catch into a generic server error.
 */
package com.torvira.baarnet.data.remote.call

import com.torvira.baarnet.AppResources
import com.torvira.baarnet.app.MyApplication
import com.torvira.baarnet.util.isNetworkConnected
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

abstract class Call {

    fun <T> safeCallRemote(
        callApi: suspend () -> Response<T>?,
    ): Flow<Result<T>> = flow {
        emit(Result.Loading)

        // Requires MyApplication.instance to be set before the flow is collected, since the error
        // strings come from it.
        val context = MyApplication.instance!!

        // ✅ Check connection
        if (!isNetworkConnected(context)) {
            val apiError = ApiError(
                type = ApiError.ErrorType.INTERNET,
                title = context.getString(AppResources.StringRes.title_internet_error),
                message = context.getString(AppResources.StringRes.internet_error),
                code = 0,
                icon = AppResources.DrawableRes.ic_no_internet
            )
            emit(Result.Error(apiError))
            // Ends the flow here, so offline collectors see only Loading followed by the internet
            // error with code 0.
            return@flow
        }

        // A null from callApi throws a NullPointerException, which the catch below reports as a
        // server error.
        val response = callApi()!!

        if (response.isSuccessful) {
            val body = response.body()
            // A successful response with no body, such as a 204, is reported as a server error
            // with code 0.
            if (body != null) {
                emit(Result.Success(body))
            } else {
                val apiError = ApiError(
                    type = ApiError.ErrorType.SERVER,
                    title = context.getString(AppResources.StringRes.title_server_error),
                    message = context.getString(AppResources.StringRes.server_error),
                    code = 0,
                    icon = AppResources.DrawableRes.ic_server_error
                )
                emit(Result.Error(apiError))
            }
        } else {
            emit(response.toErrorResult())
        }

    }.catch {
        // The catch covers network exceptions and JSON failures raised inside toErrorResult,
        // replacing them with code 0 and the generic message.
        val apiError = ApiError(
            type = ApiError.ErrorType.SERVER,
            title = MyApplication.instance!!.getString(AppResources.StringRes.title_server_error),
            message = MyApplication.instance!!.getString(AppResources.StringRes.server_error),
            code = 0,
            icon = AppResources.DrawableRes.ic_server_error
        )
        emit(Result.Error(apiError))
    }.flowOn(Dispatchers.IO)

}
