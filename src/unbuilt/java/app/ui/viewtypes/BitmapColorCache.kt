/*
 * Samples a bitmap region into a grid of colors and caches one result per bitmap. getColors checks
 * the cache and copies hardware bitmaps to ARGB_8888. computeColors then samples the pixels, fades
 * the cell colors by how transparent the region is, and optionally runs each cell through the
 * paint's effects on a shared one-pixel bitmap. All calls share that one bitmap, the sampler and
 * the map.
 */
package app.ui.viewtypes

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import app.graphics.Colors
import app.support.copyBitmap
import replay.wireframe.withAlpha
import java.util.WeakHashMap
import kotlin.math.max

internal object BitmapColorCache {
  private class CacheEntry(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    val centered: Boolean,
    val paintHash: Int,
    val doubled: Boolean,
    val generationId: Int,
    val colors: Colors,
  )

  private val onePixelBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
  private val scratchCanvas: Canvas = Canvas(onePixelBitmap)
  val canvas: Canvas get() = scratchCanvas
  private val sampler = ViewStateCache()
  /**
   * The weak keys keep entries from holding bitmaps alive. Each bitmap keeps only its latest
   * request, so a different rect or different flags overwrite it.
   */
  private val cache = WeakHashMap<Bitmap, CacheEntry>(512)

  fun getColors(
    bitmap: Bitmap,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    centered: Boolean,
    paint: Paint?,
    doubled: Boolean,
  ): Colors {
    if (bitmap.isRecycled) {
      return Colors.EMPTY
    }
    val entry = cache[bitmap]

    // Folds the paint color and the hashes of its effect objects into one value, using 31 as the
    // multiplier. With no paint the value is 0, so a change to any of these parts misses the
    // cache.
    val paintHash = paint?.run {
      var hash = color
      hash = hash * 31 + (xfermode?.hashCode() ?: 0)
      hash = hash * 31 + (colorFilter?.hashCode() ?: 0)
      hash = hash * 31 + (maskFilter?.hashCode() ?: 0)
      hash = hash * 31 + (pathEffect?.hashCode() ?: 0)
      hash = hash * 31 + (shader?.hashCode() ?: 0)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        hash = hash * 31 + (blendMode?.hashCode() ?: 0)
      }
      hash
    } ?: 0

    // A hit needs the same region and flags, an unchanged bitmap generationId and the same paint
    // hash.
    if (entry != null && entry.left == left && entry.top == top &&
      entry.right == right && entry.bottom == bottom &&
      entry.centered == centered && entry.doubled == doubled &&
      entry.generationId == bitmap.generationId &&
      entry.paintHash == paintHash
    ) {
      return entry.colors
    }

    val colors = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
      bitmap.config == Bitmap.Config.HARDWARE
    ) {
      // Hardware bitmaps are read from a software copy. If the copy fails, the old entry is
      // dropped and empty colors are returned.
      val copy = bitmap.copyBitmap(Bitmap.Config.ARGB_8888, false)
        ?: return Colors.EMPTY.also { cache.remove(bitmap) }
      computeColors(copy, left, top, right, bottom, centered, paint, doubled)
    } else {
      computeColors(bitmap, left, top, right, bottom, centered, paint, doubled)
    }

    cache[bitmap] = CacheEntry(
      left, top, right, bottom, centered, paintHash, doubled,
      bitmap.generationId, colors,
    )
    return colors
  }

  private fun computeColors(
    bitmap: Bitmap,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    centered: Boolean,
    paint: Paint?,
    doubled: Boolean,
  ): Colors {
    val width = right - left
    val height = bottom - top

    var adjustedLeft = left
    var adjustedTop = top
    var step = 1
    // Centered sampling reads about seven points along the longer side. For example, a width of 70
    // and height of 35 give a step of 10 and start 3 right and 1 down. That samples 7 columns by 4
    // rows.
    if (centered) {
      step = max((if (width > height) width else height) / 7, 1)
      val actualWidth = width / step
      val actualHeight = height / step
      adjustedLeft += (actualWidth / 2)
      adjustedTop += (actualHeight / 2)
    }

    // The grid side is 2 only when doubled and that side is longer than one pixel.
    val dx = if (doubled && width > 1) 2 else 1
    val dy = if (doubled && height > 1) 2 else 1
    val cells = sampler.obtain(dx, dy)

    var pixelCount = 0
    var nonTransparentCount = 0

    for (yi in (adjustedTop until bottom) step step) {
      for (xi in (adjustedLeft until right) step step) {
        // Pixels with alpha below 16 are counted but add no color to any cell.
        val color = bitmap.getPixel(xi, yi)
        val alpha = Color.alpha(color)
        pixelCount++
        if (alpha >= 16) {
          val r = Color.red(color)
          val g = Color.green(color)
          val b = Color.blue(color)
          // Maps the pixel into a cell by its share of right and bottom, not of the region width.
          cells.getCellAt((xi * cells.width.toFloat() / right).toInt(), (yi * cells.height.toFloat() / bottom).toInt())
            .accumulate(alpha, r, g, b)
          nonTransparentCount++
        }
      }
    }

    return if (nonTransparentCount > 0) {
      // The more of the sampled area is transparent, the more the cell colors fade out.
      val transparentShare = 1f - nonTransparentCount.toFloat() / pixelCount
      // For example, 5 opaque samples out of 10 give a share of 0.5 and a factor of 0.75, so a
      // cell alpha of 200 becomes 150.
      val factor = 1f - transparentShare * transparentShare

      val colors = Colors(cells.width, cells.height)
      for (i in colors.colors.indices) {
        val cellColor = cells.getCell(i).toColor()
        colors.setColor(i, cellColor.withAlpha((Color.alpha(cellColor) * factor).toInt()))
      }

      // Each cell color is drawn through the paint's effects onto the cleared one-pixel bitmap,
      // and the result is read back in its place.
      if (paint != null && paint.hasEffects) {
        for (i in colors.colors.indices) {
          onePixelBitmap.setPixel(0, 0, Color.TRANSPARENT)
          paint.probeCanvas(colors.getColor(i)) { canvas.drawPaint(it) }
          colors.setColor(i, onePixelBitmap.getPixel(0, 0))
        }
      }
      colors
    } else Colors.EMPTY
  }
}
