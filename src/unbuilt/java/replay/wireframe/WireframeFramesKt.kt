package replay.wireframe

import android.graphics.Rect
import app.definition.Snapshot
import app.definition.Snapshot.Scene
import app.graphics.Colors
import java.util.LinkedList

/**
 * Slices the frames from [startTime] to [endTime] and returns a new [Snapshot].
 *
 * @param[startTime] The start time for slicing. Frames before [startTime] are dropped and the timestamps of the
 * remaining frames are shifted by it. If no frame is in range, the last frame at or before [startTime] is used.
 * @param[endTime] The end time for slicing. Frames after [endTime] are dropped.
 * @param[padEdges] Whether to pad the first and last frames with the same frame if they are not at the edges of the slice.
 */
fun Snapshot.Companion.sliceFrames(
    frames: List<Scene>,
    startTime: Long = 0,
    endTime: Long = Long.MAX_VALUE,
    padEdges: Boolean = true
): Snapshot {
    // Throws IllegalArgumentException when startTime exceeds endTime.
    require(startTime <= endTime) { "Argument startTime '$startTime' can not be higher than endTime '$endTime'" }
    val slicedFrames = LinkedList<Scene>()

    for (scene in frames) {
        // Only the first window of each scene is kept; other windows are dropped from the slice.
        val window = scene.windows.first()
        if (window.timestamp < startTime) continue
        // Break assumes frames are sorted by timestamp ascending.
        if (window.timestamp > endTime) break
        // Times become relative to startTime; for startTime 1000, a frame at 1500 becomes 500.
        val newWindow = window.copy(timestamp = window.timestamp - startTime)
        slicedFrames.add(Scene(listOf(newWindow)))
    }

    // incase there were no frames in the range
    if (slicedFrames.isEmpty()) {
        // When the range has no frames, the scene showing at startTime is used, placed at time 0.
        val lastFrameBeforeStart =
            frames.lastOrNull { it.windows.first().timestamp <= startTime }?.windows
                ?.first()
        lastFrameBeforeStart?.let {
            slicedFrames.addFirst(
                Scene(listOf(it.copy(timestamp = 0)))
            )
        }
    }

    // incase the first frame is not at 0 or the last frame is not at (endTime - startTime)
    if (padEdges && slicedFrames.isNotEmpty()) {
        val firstFrame = slicedFrames.first().windows.first()
        val lastFrame = slicedFrames.last().windows.first()
        if (firstFrame.timestamp != 0L) {
            // Padding at 0 repeats what was on screen at startTime, or the first sliced frame if
            // nothing came before.
            val lastFrameBeforeStart =
                frames.lastOrNull { it.windows.first().timestamp <= startTime }?.windows
                    ?.first()
            val window = lastFrameBeforeStart ?: firstFrame
            val newWindow = window.copy(timestamp = 0)
            slicedFrames.addFirst(Scene(listOf(newWindow)))
        }
        // With the default endTime of Long.MAX_VALUE, this pads a frame at a very large timestamp.
        if (lastFrame.timestamp != endTime - startTime) {
            val newWindow = lastFrame.copy(timestamp = endTime - startTime)
            slicedFrames.add(Scene(listOf(newWindow)))
        }
    }

    return Snapshot(slicedFrames)
}


/**
 * Builds a single-window scene covered by one general decoration of rect size.
 */
fun Scene.Companion.createPlaceholderFrame(rect: Rect, timestamp: Long): Scene {
    return Scene(
        listOf(
            Scene.Window2(
                version = "",
                timestamp = timestamp,
                size = rect,
                null,
                type = Scene.Window2.WindowType.DEVICE,
                layers = listOf(
                    Scene.Window2.Layer(
                        id = "",
                        size = rect,
                        decorations = listOf(
                            Scene.Window2.Layer.SnapshotView.Decoration(
                                Scene.Window2.Layer.SnapshotView.Decoration.DecorationKind.GENERAL,
                                color = Colors(-8616297),
                                cornerRadius = 0,
                                size = rect,
                                caption = null,
                                null,
                                isInteractable = true
                            )
                        ),
                        null,
                        name = ""
                    )
                )
            )
        )
    )
}
