/*
 * Holds version data that Gson parses from JSON, with each property bound to its snake_case key.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The properties are non-null types, but Gson can still leave them null when a key is missing;
 * forceUpdate is read as an Int, not a Boolean.
 */
data class AppVersion(
    @SerializedName("current_version")
    val currentVersion: String,
    @SerializedName("download_url")
    val downloadUrl: String,
    @SerializedName("force_update")
    val forceUpdate: Int,
    @SerializedName("force_version")
    val forceVersion: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("worker_cost_greater_3hours")
    val workerCostGreater3hours: Int,
    @SerializedName("worker_cost_lower_3hours")
    val workerCostLower3hours: Int
)
