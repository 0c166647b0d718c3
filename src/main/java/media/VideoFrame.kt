/*
 * Holds a video's file path, duration and optional orientation, whose angle is 0 for PORTRAIT and
 * 90 for LANDSCAPE.
 */
package media

data class VideoFrame(
		val filePath: String,
		val duration: Long,
		val orientation: Orientation? = null,
) {
	fun getDurationValue(): Long {
		return duration
	}

	fun getPathValue(): String {
		return filePath
	}

	fun getOrientationValue(): Orientation? {
		return orientation
	}

	enum class Orientation(val angle: Int) {
		PORTRAIT(0),
		LANDSCAPE(90),
	}
}
