/*
 * Builds a Result.Error from a failed Retrofit response. It reads the error body as JSON, taking a
 * required "message" and an optional "errors" object that maps each field name to a list of
 * strings. The HTTP status chooses the error type and icon, while every branch uses the
 * server-error title.
 */
package com.torvira.baarnet.data.remote.call

import com.torvira.baarnet.AppResources
import com.torvira.baarnet.app.MyApplication
import org.json.JSONObject
import retrofit2.Response

fun <T> Response<T>.toErrorResult(): Result.Error {
    val body = errorBody()
    body?.let {
        // string() consumes the body, so it can be read once. Malformed JSON, or a missing
        // "message", throws here to the caller.
        val jsonObject = it.string().let(::JSONObject)
        val msg = jsonObject.getString("message")
        // optJSONObject gives null when "errors" is absent or is not an object, which leaves
        // validationErrors null.
        val validationJson = jsonObject.optJSONObject("errors")
        val validationErrors = validationJson?.let {
            buildMap<String, List<String>?> {
                // For example, {"email":["taken"],"age":5} maps email to ["taken"], and maps age
                // to null because optJSONArray returns null for a non-array.
                it.keys().asSequence().forEach { key ->
                    val array = validationJson.optJSONArray(key)
                    put(
                        key,
                        array?.let { a -> (0 until a.length()).map(a::getString) })
                }
            }
        }


        // A status outside 400, 401 and 404, such as 422, falls to else: type SERVER, with code
        // 422 and the server's message kept.
        val apiError = when (code()) {
            400 -> ApiError(
                type = ApiError.ErrorType.BAD_REQUEST,
                title = MyApplication.instance!!.getString(AppResources.StringRes.title_server_error),
                message = msg,
                code = code(),
                icon = AppResources.DrawableRes.ic_server_error,
                validationErrors = validationErrors
            )

            401 -> ApiError(
                type = ApiError.ErrorType.AUTH,
                title = MyApplication.instance!!.getString(AppResources.StringRes.title_server_error),
                message = msg,
                code = code(),
                icon = AppResources.DrawableRes.ic_auth_error,
                validationErrors = validationErrors
            )

            404 -> ApiError(
                type = ApiError.ErrorType.NOT_FOUND,
                title = MyApplication.instance!!.getString(AppResources.StringRes.title_server_error),
                message = msg,
                code = code(),
                icon = AppResources.DrawableRes.ic_not_found,
                validationErrors = validationErrors
            )

            else -> ApiError(
                type = ApiError.ErrorType.SERVER,
                title = MyApplication.instance!!.getString(AppResources.StringRes.title_server_error),
                message = msg,
                code = code(),
                icon = AppResources.DrawableRes.ic_server_error,
                validationErrors = validationErrors
            )
        }
        return Result.Error(apiError)
    }

    // In case errorBody is null
    val apiError = ApiError(
        type = ApiError.ErrorType.SERVER,
        title = MyApplication.instance!!.getString(AppResources.StringRes.title_server_error),
        message = MyApplication.instance!!.getString(AppResources.StringRes.server_error),
        code = this.code(),
        icon = AppResources.DrawableRes.ic_server_error
    )
    // Without an error body, the real status code is kept, but the message is the local generic
    // string and there are no validation errors.
    return Result.Error(apiError)
}
