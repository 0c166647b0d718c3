/*
 * The states a remote call passes through: Loading, then Success with data or Error with an
 * ApiError.
 */
package com.torvira.baarnet.data.remote.call

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: ApiError) : Result<Nothing>()
    data object Loading : Result<Nothing>() {
        override fun toString(): String {
            return "Loading"
        }
    }
}
