package recorder

import app.capture.Screenshot
import app.definition.Snapshot
import java.util.LinkedList
import kotlin.math.max

class RecordingBuffer {
  private companion object {
    const val DEFAULT_FRAME_LIMIT = 200
    /**
     * Screenshot recording is off until a positive limit is set.
     */
    const val DEFAULT_SCREENSHOT_LIMIT = 0
  }

  private val frames = LinkedList<Snapshot.Scene>()
  private val screenshots = LinkedList<Screenshot>()

  /**
   The [Screenshot]s currently kept, oldest first.
   */
  val recordedScreenshots: List<Screenshot>
    get() = screenshots

  /**
   The [Snapshot.Scene]s currently kept, oldest first.
   */
  val recordedFrames: List<Snapshot.Scene>
    get() = frames

  /**
   The maximum number of recorded [Snapshot.Scene]s kept in memory.
   Use 0 to disable recording.
   */
  @set:Synchronized var frameLimit: Int = DEFAULT_FRAME_LIMIT
    set(value) {
      field = value
      // When the new limit is not below the current size, trimCount is zero or negative and
      // nothing is removed.
      val trimCount = frames.size - value
      for (i in 0 until trimCount) {
        frames.removeFirst()
      }
    }

  /**
   The maximum number of [Screenshot]s kept in memory.
   Use 0 to disable.
   */
  var screenshotLimit: Int = DEFAULT_SCREENSHOT_LIMIT
    set(value) {
      field = value
      val trimCount = screenshots.size - value
      for (i in 0 until trimCount) {
        // Lowering the limit recycles the bitmaps of the dropped screenshots, oldest first.
        screenshots.removeFirst()
            .bitmap
            .recycle()
      }
    }

  @Synchronized fun addFrame(
    frame: Snapshot.Scene,
    isDupe: Boolean = false
  ) {
    // A duplicate replaces the newest frame, so the count stays the same. With an empty buffer it
    // is added like any other frame.
    if (isDupe && frames.isNotEmpty()) {
      val index = frames.lastIndex
      frames[index] = frame
    } else {
      // This trims to one below the limit so the add keeps size at most frameLimit. Example: limit
      // 200, size 200 removes 1, then the add gives 200. With limit 0, max(-1, 0) is 0, so every
      // frame is removed and none is added.
      val trimCount = max(frames.size - max(frameLimit - 1, 0), 0)
      for (i in 0 until trimCount) {
        DiscardFrame(frames.removeFirst())
      }
      if (frameLimit > 0) {
        frames.add(frame)
      }
    }
  }

  fun addScreenshot(screenshot: Screenshot) {
    val trimCount = max(screenshots.size - max(screenshotLimit - 1, 0), 0)
    for (i in 0 until trimCount) {
      RecycleScreenshot(screenshots.removeFirst())
    }
    if (screenshotLimit > 0) {
      screenshots.add(screenshot)
    }
  }

  fun clearScreenshots() {
    // The buffer is emptied before any bitmap is recycled, so it never lists a recycled
    // screenshot.
    val items = screenshots.toList()
    screenshots.clear()
    for (i in items.indices) {
      items[i]
          .bitmap
          .recycle()
    }
  }

  @Synchronized fun clearFrames() {
    frames.clear()
  }

  /**
   @return the latest [Screenshot] recorded, or null if none have been recorded or its bitmap
   has been recycled.
   */
  fun latestScreenshot(): Screenshot? {
    val screenshot = screenshots.lastOrNull()
    // A screenshot whose bitmap was already recycled is reported as absent.
    return if (screenshot == null || screenshot.bitmap.isRecycled) {
      null
    } else {
      screenshot
    }
  }

  /**
   @return the latest [Snapshot.Scene] recorded, or null if none have been recorded.
   */
  fun latestFrame(): Snapshot.Scene? = frames.lastOrNull()

  private object RecycleScreenshot : (Screenshot) -> Unit {
    override fun invoke(screenshot: Screenshot) {
      screenshot.bitmap
          .recycle()
    }
  }

  /**
   * The copy is taken under the lock, so callers get a list that later adds and trims do not
   * change.
   */
  @Synchronized fun copyFrames(): List<Snapshot.Scene> = frames.toList()
}
