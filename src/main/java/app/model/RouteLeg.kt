/*
 * Holds one route leg that Gson fills from the JSON keys distance, duration, steps and summary.
 * The fields stay private and are read through the get...Value methods.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RouteLeg(
    @SerializedName("distance")
    private val distance: Distance,
    @SerializedName("duration")
    private val duration: Duration,
    @SerializedName("steps")
    private val steps: List<Step>,
    @SerializedName("summary")
    private val summary: String
) {
    fun getDistanceValue(): Distance {
        return distance
    }
    fun getDurationValue(): Duration {
        return duration
    }
    fun getStepsValue(): List<Step>{
        return steps
    }
    fun getSummaryValue(): String{
        return summary
    }

    /**
     * The text starts with "Leg(" rather than the data class name, so logs show the shorter label.
     */
    override fun toString(): String {
        return "Leg(distance=$distance, duration=$duration, steps=$steps, summary=$summary)"
    }
}
