package app.screenshot

/**
 * otherTime is totalTime minus the other parts. For example, 10 − 4 copy − 1 sensitivity − 2 draw
 * = 3. It goes negative if the parts exceed the total.
 */
data class ScreenshotStats(
    val totalTime: Float,
    val copyTime: Float,
    val windowCopyTime: Float,
    val surfaceCopyTime: Float,
    val finalDrawTime: Float,
    val windowCount: Int,
    val surfaceCount: Int,
    val sensitivityTime: Float,
) {
    // Time not spent copying, handling sensitivity or drawing the final result
    val otherTime = totalTime - copyTime - sensitivityTime - finalDrawTime

    /**
     * Empty companion, so extension members can be declared on ScreenshotStats.Companion.
     */
    companion object
}
