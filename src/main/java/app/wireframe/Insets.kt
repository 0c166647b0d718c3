/*
 * Holds timing and count figures for one wireframe capture, split into general drawables, texts
 * and canvas, and derives the time not covered by those parts. toString prints every constructor
 * field under the WireframeStats label, using a builder obtained from StringBuilderFactory.
 */
package app.wireframe

import app.ui.viewtypes.StringBuilderFactory

data class Insets(
    val totalTime: Float,
    val windowCount: Int,
    val generalDrawablesTime: Float,
    val generalDrawablesCount: Int,
    val textsTime: Float,
    val textsCount: Int,
    val canvasTime: Float,
    val canvasCount: Int,
    val canvasSkeletonsCount: Int
) {

    /**
     * Computed once at construction; for example, 10 - 4 - 3 - 2 gives 1, and it turns negative if
     * the parts exceed totalTime.
     */
    val otherTime = totalTime - generalDrawablesTime - textsTime - canvasTime

    override fun toString(): String {
        val builder = StringBuilderFactory.startBuilder("WireframeStats(totalTime=")
        builder.run {
            append(totalTime)
            append(", windowCount=").append(windowCount)
            append(", generalDrawablesTime=").append(generalDrawablesTime)
            append(", generalDrawablesCount=").append(generalDrawablesCount)
            append(", textsTime=").append(textsTime)
            append(", textsCount=").append(textsCount)
            append(", canvasTime=").append(canvasTime)
            append(", canvasCount=").append(canvasCount)
            append(", canvasSkeletonsCount=").append(canvasSkeletonsCount).append(')')
        }
        return builder.toString()
    }

    companion object
}
