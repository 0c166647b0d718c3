/*
 * Records the draw calls made on an Android Canvas without painting anything. Each call it handles
 * becomes one or more Decoration entries that hold an axis-aligned rectangle, its colors and an
 * optional theme. Drawing overrides reduce their shape to a rectangle, or to four edge strips for
 * stroked rectangles, and pass it to recordOp or recordText. Those two apply the current scale,
 * mirror flags and translation, clip the result, and append it to the innermost open layer or else
 * to getDrawOps(). The canvas state is one transform (translation, non-negative scale and mirror
 * flags) plus a rectangular clip, and save or saveLayer calls push snapshots of it onto
 * saveStates. restore and restoreToCount pop those snapshots and fold each layer opened at or
 * above the target count into its parent.
 */
package app.ui.viewtypes

import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DrawFilter
import android.graphics.Matrix
import android.graphics.Mesh
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Picture
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.RenderNode
import android.graphics.fonts.Font
import android.graphics.text.MeasuredText
import android.os.Build
import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView.Decoration
import app.graphics.Colors
import app.support.FieldReader
import app.support.RectUtils
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

@Suppress("DEPRECATION")
open class RecordingCanvas : Canvas() {

  /**
   * Scratch rectangle reused by clipPath, drawBitmap(matrix), drawPath, quickReject, recordOp and
   * recordText. Each of these overwrites it, so its value must not be kept across calls.
   */
  @Suppress("ReplaceCallWithBinaryOperator")
  private val tmpBounds = RectF()

  /**
   * Scratch paint used only by fillWithColor and the BlendMode drawColor overloads. Many methods
   * have a parameter that is also named paint and hides this field.
   */
  private val paint = Paint()

  /**
   * Snapshots the state first, so the returned count is the index of that snapshot. Passing the
   * count to restoreToCount or restoreLayer therefore pops this layer and merges its ops into the
   * parent. A null alpha is treated as 255 when the layer is merged.
   */
  fun pushLayer(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    alpha: Int?
  ): Int {
    val saveCount = saveState()
    offscreenLayers.add(Layer(saveCount, RectF(left, top, right, bottom), alpha))
    return saveCount
  }

  /**
   * When bounds is null the layer takes the current clipBounds. These are in device coordinates,
   * unlike explicit bounds, which are taken as given.
   */
  fun pushLayerBounds(
    bounds: RectF?,
    alpha: Int?
  ): Int {
    val actualBounds = bounds ?: clipBounds
    return pushLayer(actualBounds.left, actualBounds.top, actualBounds.right, actualBounds.bottom, alpha)
  }

  /**
   * Reported by getWidth and getHeight. setBitmap replaces it, and so can callers, because the
   * property is public.
   */
  var size = Size(0, 0)

  /**
   * Current clip in device coordinates: intersectClip adds the translation before intersecting. It
   * starts as a copy, so the shared UNBOUNDED_RECT is never mutated by intersect.
   */
  private val clipBounds = RectF(UNBOUNDED_RECT)

  /**
   * Top-level list that ops go to when no layer is open. recordOp, recordText and restoreState all
   * go through this method, so an override redirects every top-level op.
   */
  open fun getDrawOps(): MutableList<Decoration> {
    return drawOps
  }

  /**
   * The clipOutPath and clipOutRect overloads leave clipBounds unchanged and always return true.
   */
  override fun clipOutPath(path: Path): Boolean {
    return true
  }

  override fun clipOutRect(left: Float, top: Float, right: Float, bottom: Float): Boolean {
    return true
  }

  override fun clipOutRect(left: Int, top: Int, right: Int, bottom: Int): Boolean {
    return true
  }

  override fun clipOutRect(rect: Rect): Boolean {
    val left = rect.left
    return true
  }

  override fun clipOutRect(rect: RectF): Boolean {
    val left = rect.left
    return true
  }

  /**
   * Intersects the clip with the path's bounding box, so a curved clip is kept only as its
   * enclosing rectangle.
   */
  override fun clipPath(path: Path): Boolean {
    path.computeBounds(tmpBounds, true)
    return intersectClip(tmpBounds.left, tmpBounds.top, tmpBounds.right, tmpBounds.bottom)
  }

  /**
   * Only INTERSECT narrows the clip. Any other op leaves clipBounds as it was and returns true.
   */
  @Deprecated("Deprecated in Java")
  override fun clipPath(path: Path, op: Region.Op): Boolean {
    var result = true
    when (op) {
      Region.Op.INTERSECT -> {
        path.computeBounds(tmpBounds, true)
        result = intersectClip(tmpBounds.left, tmpBounds.top, tmpBounds.right, tmpBounds.bottom)
      }
      else -> {}
    }
    return result
  }

  override fun clipRect(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float
  ): Boolean {
    return intersectClip(left, top, right, bottom)
  }

  /**
   * Same rule as the path form: INTERSECT goes through intersectClip, and every other op returns
   * true without changing the clip.
   */
  @Deprecated("Deprecated in Java")
  override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, op: Region.Op): Boolean {
    var result = true
    when (op) {
      Region.Op.INTERSECT -> result = intersectClip(left, top, right, bottom)
      else -> {}
    }
    return result
  }

  override fun clipRect(left: Int, top: Int, right: Int, bottom: Int): Boolean {
    return intersectClip(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
  }

  override fun clipRect(rect: Rect): Boolean {
    return intersectClip(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())
  }

  @Deprecated("Deprecated in Java")
  override fun clipRect(rect: Rect, op: Region.Op): Boolean {
    var result = true
    when (op) {
      Region.Op.INTERSECT -> result = intersectClip(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())
      Region.Op.DIFFERENCE -> {
        val left = rect.left
      }
      else -> {}
    }
    return result
  }

  override fun clipRect(rect: RectF): Boolean {
    return intersectClip(rect.left, rect.top, rect.right, rect.bottom)
  }

  @Deprecated("Deprecated in Java")
  override fun clipRect(rect: RectF, op: Region.Op): Boolean {
    var result = true
    when (op) {
      Region.Op.INTERSECT -> result = intersectClip(rect.left, rect.top, rect.right, rect.bottom)
      Region.Op.DIFFERENCE -> {
        val left = rect.left
      }
      else -> {}
    }
    return result
  }

  /**
   * Reads only the scale and translation entries, so rotation and skew in the matrix have no
   * effect. The new translation is scaled by the current scale. Example: with scaleX 2 and
   * translateX 10, a matrix with MTRANS_X 5 gives translateX 20, and an MSCALE_X of 3 makes scaleX
   * 6.
   */
  override fun concat(matrix: android.graphics.Matrix?) {
    if (matrix != null) {
      matrix.getValues(matrixValues)
      val translateX1 = translateX + matrixValues[Matrix.MTRANS_X] * scaleX
      val translateY1 = translateY + matrixValues[Matrix.MTRANS_Y] * scaleY
      val scaleX1 = scaleX * abs(matrixValues[Matrix.MSCALE_X])
      val scaleY1 = scaleY * abs(matrixValues[Matrix.MSCALE_Y])

      translateX = translateX1
      translateY = translateY1
      scaleX = scaleX1
      scaleY = scaleY1
      // A negative matrix scale flips the mirror flag instead of being stored, so scaleX and
      // scaleY stay non-negative. Two negative concats cancel each other out.
      if (matrixValues[Matrix.MSCALE_X] < 0) {
        mirrorX = !mirrorX
      }
      if (matrixValues[Matrix.MSCALE_Y] < 0) {
        mirrorY = !mirrorY
      }
    }
  }

  override fun drawARGB(a: Int, r: Int, g: Int, b: Int) {
    fillWithColor(Color.argb(a, r, g, b), PorterDuff.Mode.SRC_OVER)
  }

  override fun drawArc(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    startAngle: Float,
    sweepAngle: Float,
    useCenter: Boolean,
    paint: Paint
  ) {
    // Both arc overloads reduce the arc to its bounding box in addArcRect and record it without
    // batching.
    addArcRect(left, top, right, bottom, startAngle, sweepAngle, useCenter, paint)
  }

  override fun drawArc(
    oval: RectF,
    startAngle: Float,
    sweepAngle: Float,
    useCenter: Boolean,
    paint: Paint
  ) {
    addArcRect(oval.left, oval.top, oval.right, oval.bottom, startAngle, sweepAngle, useCenter, paint)
  }

  /**
   * The destination is the bitmap's own size placed at (left, top). For example, a 40x20 bitmap at
   * (10, 5) covers (10, 5, 50, 25).
   */
  override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) {
    drawBitmap(Rect(0, 0, bitmap.width, bitmap.height), RectF(left, top, left + bitmap.width, top + bitmap.height), bitmap, paint, false)
  }

  override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: Rect, paint: Paint?) {
    drawBitmap(src, RectF(dst), bitmap, paint, false)
  }

  override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: RectF, paint: Paint?) {
    drawBitmap(src, dst, bitmap, paint, false)
  }

  /**
   * Only the bounding box of the mapped bitmap is kept, so a rotated or skewed matrix yields the
   * axis-aligned rectangle around the result.
   */
  override fun drawBitmap(bitmap: Bitmap, matrix: Matrix, paint: Paint?) {
    val left = 0f
    val top = 0f
    var right = bitmap.width.toFloat()
    var bottom = bitmap.height.toFloat()
    // An identity matrix passes a null destination, and the private drawBitmap then uses (0, 0,
    // width, height).
    val resultingBounds =
      if (!matrix.isIdentity) {
        tmpBounds.set(left, top, right, bottom)
        matrix.mapRect(tmpBounds)
        right = tmpBounds.right
        bottom = tmpBounds.bottom
        RectF(tmpBounds.left, tmpBounds.top, right, bottom)
      } else {
        null
      }

    drawBitmap(null, resultingBounds, bitmap, paint, false)
  }

  /**
   * Color-array bitmaps, meshes, double round rects, glyphs, pictures, points, positioned text,
   * text on paths, render nodes and vertices all record nothing.
   */
  @Deprecated("Deprecated in Java")
  override fun drawBitmap(
    colors: IntArray,
    offset: Int,
    stride: Int,
    x: Float,
    y: Float,
    width: Int,
    height: Int,
    hasAlpha: Boolean,
    paint: Paint?
  ) {
  }

  @Deprecated("Deprecated in Java")
  override fun drawBitmap(
    colors: IntArray,
    offset: Int,
    stride: Int,
    x: Int,
    y: Int,
    width: Int,
    height: Int,
    hasAlpha: Boolean,
    paint: Paint?
  ) {
  }

  override fun drawBitmapMesh(
    bitmap: Bitmap,
    meshWidth: Int,
    meshHeight: Int,
    verts: FloatArray,
    vertOffset: Int,
    colors: IntArray?,
    colorOffset: Int,
    paint: Paint?
  ) {
  }

  /**
   * A zero or negative radius records nothing. Otherwise the circle's bounding square is recorded
   * without batching.
   */
  override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
    if (radius <= 0) return
    recordRect(cx - radius, cy - radius, cx + radius, cy + radius, paint, false)
  }

  override fun drawColor(color: Int) {
    fillWithColor(color, PorterDuff.Mode.SRC_OVER)
  }

  /**
   * The clip is converted back to local coordinates by subtracting the translation, because
   * recordOp adds the translation again. The net result is a rectangle covering the current clip.
   */
  override fun drawColor(color: Int, mode: BlendMode) {
    paint.blendMode = mode
    paint.xfermode = null
    paint.color = color
    recordRect(clipBounds.left - translateX, clipBounds.top - translateY, clipBounds.right - translateX, clipBounds.bottom - translateY, paint, true)
  }

  override fun drawColor(color: Int, mode: PorterDuff.Mode) {
    fillWithColor(color, mode)
  }

  override fun drawColor(color: Long) {
    fillWithColor(Color.toArgb(color), PorterDuff.Mode.SRC_OVER)
  }

  override fun drawColor(color: Long, mode: BlendMode) {
    val argb = Color.toArgb(color)
    paint.blendMode = mode
    paint.xfermode = null
    paint.color = argb
    recordRect(clipBounds.left - translateX, clipBounds.top - translateY, clipBounds.right - translateX, clipBounds.bottom - translateY, paint, true)
  }

  override fun drawDoubleRoundRect(
    outer: RectF,
    outerRx: Float,
    outerRy: Float,
    inner: RectF,
    innerRx: Float,
    innerRy: Float,
    paint: Paint
  ) {
  }

  override fun drawDoubleRoundRect(
    outer: RectF,
    outerRadii: FloatArray,
    inner: RectF,
    innerRadii: FloatArray,
    paint: Paint
  ) {
  }

  override fun drawGlyphs(
    glyphIds: IntArray,
    glyphIdOffset: Int,
    positions: FloatArray,
    positionOffset: Int,
    glyphCount: Int,
    font: Font,
    paint: Paint
  ) {
  }

  /**
   * Only horizontal or vertical lines are recorded. Each is widened by half the stroke width on
   * both sides across its length. Example: (0, 10) to (100, 10) with stroke width 4 becomes (0, 8,
   * 100, 12).
   */
  override fun drawLine(x1: Float, y1: Float, x2: Float, y2: Float, paint: Paint) {
    val offset = paint.strokeWidth / 2f
    var left = x1
    var top = y1
    var right = x2
    var bottom = y2
    // A zero-length line satisfies this first test and is widened horizontally only.
    if (x1 == x2) {
      left -= offset
      right += offset
    } else if (y1 == y2) {
      top -= offset
      bottom += offset
    } else {
      // non orthogonal line is currently not supported.
      return
    }
    recordRect(left, top, right, bottom, paint, true)
  }

  /**
   * count is the number of floats to read, not the number of lines. Each line uses four
   * consecutive floats.
   */
  override fun drawLines(
    pts: FloatArray,
    offset: Int,
    count: Int,
    paint: Paint
  ) {
    // With offset 0 and count 8, the loop visits indices 0 and 4, which gives two lines.
    val range = (offset until offset + count).step(4)
    for (i in range) {
      val ptr = i + 0
      val x1 = pts[ptr]
      val y1 = pts[ptr + 1]
      val x2 = pts[ptr + 2]
      val y2 = pts[ptr + 3]

      var left = x1
      var top = y1
      var right = x2
      var bottom = y2
      val offset = paint.strokeWidth / 2f

      if (x1 == x2) {
        left -= offset
        right += offset
      } else if (y1 == y2) {
        top -= offset
        bottom += offset
      } else {
        // non orthogonal line is currently not supported.
        continue
      }
      recordRect(left, top, right, bottom, paint, true)
    }
  }

  override fun drawLines(pts: FloatArray, paint: Paint) {
    drawLines(pts, 0, pts.size, paint)
  }

  final override fun drawMesh(mesh: Mesh, mode: BlendMode?, paint: Paint) {}

  /**
   * Records the oval's bounding rectangle without batching. recordRect still splits it into edge
   * strips when the paint is stroked.
   */
  override fun drawOval(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
    recordRect(left, top, right, bottom, paint, false)
  }

  override fun drawOval(oval: RectF, paint: Paint) {
    val left = oval.left
    val top = oval.top
    val right = oval.right
    val bottom = oval.bottom
    drawOval(left, top, right, bottom, paint)
  }

  /**
   * Covers the whole current clip, using the same local-coordinate conversion as drawColor.
   */
  override fun drawPaint(paint: Paint) {
    recordRect(clipBounds.left - translateX, clipBounds.top - translateY, clipBounds.right - translateX, clipBounds.bottom - translateY, paint, true)
  }

  override fun drawPatch(patch: NinePatch, dst: Rect, paint: Paint?) {
    val left = dst.left.toFloat()
    val top = dst.top.toFloat()
    val right = dst.right.toFloat()
    val bottom = dst.bottom.toFloat()
    recordPatch(patch, left, top, right, bottom, paint)
  }

  override fun drawPatch(patch: NinePatch, dst: RectF, paint: Paint?) {
    val left = dst.left
    val top = dst.top
    val right = dst.right
    val bottom = dst.bottom
    recordPatch(patch, left, top, right, bottom, paint)
  }

  /**
   * Unlike recordRect, this ignores the paint style, so a stroked path is recorded as its full
   * bounding box.
   */
  override fun drawPath(path: Path, paint: Paint) {
    val colors = Colors(PaintUtils.colorOf(paint))
    val theme = PaintUtils.themeModeOf(paint)?.let { Decoration.NodeTheme(it) }
    // Passing false for exact means the bounds may include control points and can be larger than
    // the drawn curve.
    path.computeBounds(tmpBounds, false)
    val left = tmpBounds.left
    val top = tmpBounds.top
    val right = tmpBounds.right
    val bottom = tmpBounds.bottom
    recordOp(left, top, right, bottom, colors, theme, false)
  }

  override fun drawPicture(picture: Picture) {}

  override fun drawPicture(picture: Picture, dst: Rect) {}

  override fun drawPicture(picture: Picture, dst: RectF) {}

  override fun drawPoint(x: Float, y: Float, paint: Paint) {}

  override fun drawPoints(pts: FloatArray?, offset: Int, count: Int, paint: Paint) {}

  override fun drawPoints(pts: FloatArray, paint: Paint) {}

  @Deprecated("Deprecated in Java")
  override fun drawPosText(text: String, pos: FloatArray, paint: Paint) {}

  @Deprecated("Deprecated in Java")
  override fun drawPosText(text: CharArray, index: Int, count: Int, pos: FloatArray, paint: Paint) {}

  override fun drawRGB(r: Int, g: Int, b: Int) {
    fillWithColor(Color.argb(255, r, g, b), PorterDuff.Mode.SRC_OVER)
  }

  override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
    recordRect(left, top, right, bottom, paint, true)
  }

  override fun drawRect(r: Rect, paint: Paint) {
    recordRect(r.left.toFloat(), r.top.toFloat(), r.right.toFloat(), r.bottom.toFloat(), paint, true)
  }

  override fun drawRect(rect: RectF, paint: Paint) {
    recordRect(rect.left, rect.top, rect.right, rect.bottom, paint, true)
  }

  override fun drawRenderNode(renderNode: RenderNode) {}

  override fun drawRoundRect(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    rx: Float,
    ry: Float,
    paint: Paint
  ) {
    // Ignores rounded corner for conversion.
    recordRect(left, top, right, bottom, paint, false)
  }

  override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
    // Ignores rounded corner for conversion.
    recordRect(rect.left, rect.top, rect.right, rect.bottom, paint, false)
  }

  /**
   * The String and CharSequence overloads, and the CharSequence drawTextRun, all go through
   * drawTextSequence.
   */
  override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
    drawText(text, 0, text.length, x, y, paint)
  }

  override fun drawText(text: String, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
    drawTextSequence(text, start, end, x, y, paint)
  }

  /**
   * Uses the same trimming as drawTextSequence, but CharBreaks.end returns the number of trailing
   * break characters rather than an end index.
   */
  override fun drawText(text: CharArray, index: Int, count: Int, x: Float, y: Float, paint: Paint) {
    // A null start from CharBreaks records nothing.
    val breakStart = CharBreaks.start(text, index, count) ?: return
    val leadingCount = breakStart - index
    // Example: count 10 with 2 leading and 3 trailing break characters gives keptCount 5. The
    // trailing run is then measured from breakStart + 5 for 3 characters.
    val keptCount = count - leadingCount - CharBreaks.end(text, index, count)
    val lastLettersWidth = if (breakStart != index) paint.measureText(text, index, leadingCount) else 0f
    val trailingCharactersWidth = if (keptCount != count) paint.measureText(text, breakStart + keptCount, count - keptCount - leadingCount) else 0f
    val widthTotal = paint.measureText(text, index, count)
    drawAlignedText(widthTotal, lastLettersWidth, trailingCharactersWidth, x, y, paint)
  }

  override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
    drawTextSequence(text, start, end, x, y, paint)
  }

  override fun drawTextOnPath(text: String, path: Path, hOffset: Float, vOffset: Float, paint: Paint) {}

  override fun drawTextOnPath(text: CharArray, index: Int, count: Int, path: Path, hOffset: Float, vOffset: Float, paint: Paint) {}

  override fun drawTextRun(text: CharArray, index: Int, count: Int, contextIndex: Int, contextCount: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) {
    val breakStart = CharBreaks.start(text, index, count) ?: return
    val leadingCount = breakStart - index
    val keptCount = count - leadingCount - CharBreaks.end(text, index, count)
    val lastLettersWidth = if (breakStart != index) paint.measureText(text, index, leadingCount) else 0f
    val trailingCharactersWidth = if (keptCount != count) paint.measureText(text, breakStart + keptCount, count - keptCount - leadingCount) else 0f
    val widthTotal = paint.measureText(text, index, count)
    drawAlignedText(widthTotal, lastLettersWidth, trailingCharactersWidth, x, y, paint)
  }

  override fun drawTextRun(text: CharSequence, start: Int, end: Int, contextStart: Int, contextEnd: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) {
    drawTextSequence(text, start, end, x, y, paint)
  }

  /**
   * The width comes straight from the MeasuredText, so no break characters are trimmed here.
   */
  override fun drawTextRun(text: MeasuredText, start: Int, end: Int, contextStart: Int, contextEnd: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) {
    val width = text.getWidth(start, end)
    recordText(width, x, y, paint)
  }

  override fun drawVertices(mode: Canvas.VertexMode, vertexCount: Int, verts: FloatArray, vertOffset: Int, texs: FloatArray?, texOffset: Int, colors: IntArray?, colorOffset: Int, indices: ShortArray?, indexOffset: Int, indexCount: Int, paint: Paint) {}

  /**
   * Converts the device-space clip back to local coordinates by truncating each edge to Int and
   * removing the translation. Scale is not undone.
   */
  override fun getClipBounds(bounds: Rect?): Boolean {
    bounds?.set(
      clipBounds.left.toInt(),
      clipBounds.top.toInt(),
      clipBounds.right.toInt(),
      clipBounds.bottom.toInt())
    bounds?.offset(-translateX.toInt(), -translateY.toInt())
    // Returns false once the clip has become empty, for example after intersectClip found no
    // overlap.
    return !clipBounds.isEmpty
  }

  override fun getHeight(): Int {
    return size.height
  }

  /**
   * Counts the base state, so it is 1 with no saves. It is always one more than the index returned
   * by the most recent save.
   */
  override fun getSaveCount(): Int {
    return saveStates.size
  }

  override fun getWidth(): Int {
    return size.width
  }

  /**
   * The quickReject overloads all reduce their argument to a rectangle, including a path's
   * bounding box, and test it in quickRejectRect. EdgeType is ignored.
   */
  override fun quickReject(left: Float, top: Float, right: Float, bottom: Float): Boolean {
    return this.quickRejectRect(left, top, right, bottom)
  }

  @Deprecated("Deprecated in Java")
  override fun quickReject(left: Float, top: Float, right: Float, bottom: Float, type: Canvas.EdgeType): Boolean {
    return quickRejectRect(left, top, right, bottom)
  }

  override fun quickReject(path: Path): Boolean {
    path.computeBounds(tmpBounds, true)
    return quickRejectRect(tmpBounds.left, tmpBounds.top, tmpBounds.right, tmpBounds.bottom)
  }

  @Deprecated("Deprecated in Java")
  override fun quickReject(path: Path, type: Canvas.EdgeType): Boolean {
    path.computeBounds(tmpBounds, true)
    return quickRejectRect(tmpBounds.left, tmpBounds.top, tmpBounds.right, tmpBounds.bottom)
  }

  override fun quickReject(rect: RectF): Boolean {
    return this.quickRejectRect(rect.left, rect.top, rect.right, rect.bottom)
  }

  @Deprecated("Deprecated in Java")
  override fun quickReject(rect: RectF, type: Canvas.EdgeType): Boolean {
    return this.quickRejectRect(rect.left, rect.top, rect.right, rect.bottom)
  }

  /**
   * saveCount is saveStates.size, so this restores to the most recent snapshot. With no saves the
   * target is 0, which restoreState clamps to 1 and then ignores.
   */
  override fun restore() {
    this.restoreState(saveCount - 1)
  }

  override fun restoreToCount(saveCount: Int) {
    this.restoreState(saveCount)
  }

  /**
   * Rotation is not tracked, so ops drawn after a rotate are recorded as if unrotated.
   */
  override fun rotate(degrees: Float) {}

  /**
   * Returns the index of the new snapshot, which restoreToCount accepts directly.
   */
  override fun save(): Int {
    return saveState()
  }

  /**
   * Only the paint's alpha affects the layer. A null paint gives a null alpha, so the layer's ops
   * are merged at full opacity.
   */
  override fun saveLayer(left: Float, top: Float, right: Float, bottom: Float, paint: Paint?): Int {
    val xfermode = paint?.xfermode
    val colorFilter = paint?.colorFilter
    return pushLayer(left, top, right, bottom, paint?.alpha)
  }

  @Deprecated("Deprecated in Java")
  override fun saveLayer(left: Float, top: Float, right: Float, bottom: Float, paint: Paint?, saveFlags: Int): Int {
    val xfermode = paint?.xfermode
    val colorFilter = paint?.colorFilter
    return pushLayer(left, top, right, bottom, paint?.alpha)
  }

  override fun saveLayer(bounds: RectF?, paint: Paint?): Int {
    val xfermode = paint?.xfermode
    val colorFilter = paint?.colorFilter
    return pushLayerBounds(bounds, paint?.alpha)
  }

  @Deprecated("Deprecated in Java")
  override fun saveLayer(bounds: RectF?, paint: Paint?, saveFlags: Int): Int {
    val xfermode = paint?.xfermode
    val colorFilter = paint?.colorFilter
    return pushLayerBounds(bounds, paint?.alpha)
  }

  override fun saveLayerAlpha(left: Float, top: Float, right: Float, bottom: Float, alpha: Int): Int {
    return pushLayer(left, top, right, bottom, alpha)
  }

  @Deprecated("Deprecated in Java")
  override fun saveLayerAlpha(left: Float, top: Float, right: Float, bottom: Float, alpha: Int, saveFlags: Int): Int {
    return pushLayer(left, top, right, bottom, alpha)
  }

  override fun saveLayerAlpha(bounds: RectF?, alpha: Int): Int {
    return pushLayerBounds(bounds, alpha)
  }

  @Deprecated("Deprecated in Java")
  override fun saveLayerAlpha(bounds: RectF?, alpha: Int, saveFlags: Int): Int {
    return pushLayerBounds(bounds, alpha)
  }

  /**
   * A negative factor flips the mirror flag and only its magnitude is multiplied in. For example,
   * scale(-2, 1) on scaleX 1 gives scaleX 2 and toggles mirrorX.
   */
  override fun scale(sx: Float, sy: Float) {
    if (sx < 0) {
      mirrorX = !mirrorX
    }
    if (sy < 0) {
      mirrorY = !mirrorY
    }
    scaleX *= abs(sx)
    scaleY *= abs(sy)
  }

  /**
   * Sets both the clip and the reported size to the bitmap, or to an empty rectangle when the
   * bitmap is null. Saved states and open layers are left untouched.
   */
  override fun setBitmap(bitmap: Bitmap?) {
    if (bitmap != null) {
      clipBounds.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
      size = Size(bitmap.width, bitmap.height)
    } else {
      clipBounds.set(0f, 0f, 0f, 0f)
      size = Size(0, 0)
    }
  }

  override fun setDrawFilter(filter: DrawFilter?) {}

  /**
   * Replaces the transform outright, unlike concat. A null matrix resets it to identity with no
   * mirroring. Rotation and skew entries are not read.
   */
  override fun setMatrix(matrix: android.graphics.Matrix?) {
    if (matrix == null) {
      translateX = 0f
      translateY = 0f
      scaleX = 1f
      scaleY = 1f
      mirrorX = false
      mirrorY = false
    } else {
      matrix.getValues(matrixValues)
      mirrorX = matrixValues[Matrix.MSCALE_X] < 0
      mirrorY = matrixValues[Matrix.MSCALE_Y] < 0
      // The translation and scale are both replaced, so no scale left from earlier calls affects
      // the result.
      translateX = matrixValues[Matrix.MTRANS_X]
      translateY = matrixValues[Matrix.MTRANS_Y]
      scaleX = abs(matrixValues[Matrix.MSCALE_X])
      scaleY = abs(matrixValues[Matrix.MSCALE_Y])
    }
  }

  /**
   * Skew is not tracked either.
   */
  override fun skew(sx: Float, sy: Float) {}

  /**
   * The offset is multiplied by the current scale. With scaleX 2, translate(10, 0) adds 20 to
   * translateX.
   */
  override fun translate(dx: Float, dy: Float) {
    translateX += dx * scaleX
    translateY += dy * scaleY
  }

  /**
   * Width and height reported by getWidth and getHeight.
   */
  class Size(val width: Int, val height: Int)

  /**
   * Snapshot of the transform and clip taken by saveState. It is read back only through its
   * getters and is never mutated.
   */
  private class SavedState(
    private val mirrorX: Boolean,
    private val mirrorY: Boolean,
    private val translateX: Float,
    private val translateY: Float,
    private val scaleX: Float,
    private val scaleY: Float,
    private val clipRect: RectF,
  ) {
    fun getClipBounds2(): RectF {
      return clipRect
    }

    fun isMirrorX(): Boolean {
      return mirrorX
    }

    fun isMirrorY(): Boolean {
      return mirrorY
    }

    fun getScaleX(): Float {
      return scaleX
    }

    fun getScaleY(): Float {
      return scaleY
    }

    fun getTranslateX(): Float {
      return translateX
    }

    fun getTranslateY(): Float {
      return translateY
    }
  }

  /**
   * An open offscreen layer. Its ops collect every op recorded while it is the last entry in
   * offscreenLayers. saveCount is the snapshot index that closes it, and alpha is applied when it
   * is merged in restoreState.
   */
  private class Layer(
    private val saveCount: Int,
    @Suppress("UNUSED_PARAMETER") bounds: RectF,
    private val alpha: Int?,
  ) {
    private val ops = ArrayList<Decoration>()

    fun getAlpha(): Int? {
      return alpha
    }

    fun getSaveCount2(): Int {
      return saveCount
    }

    fun getOps(): ArrayList<Decoration> {
      return ops
    }
  }

  /**
   * Device-space position of the local origin. translate, concat and setMatrix change it, and
   * recordOp, recordText, intersectClip and the clip conversions add or subtract it.
   */
  @Suppress("PropertyName")
  private var translateX = 0f

  @Suppress("PropertyName")
  private var translateY = 0f

  /**
   * Always non-negative, because every setter takes the absolute value and negative factors flip
   * mirrorX or mirrorY instead.
   */
  @Suppress("PropertyName")
  private var scaleX = 1f

  @Suppress("PropertyName")
  private var scaleY = 1f

  /**
   * Index 0 holds the base state, which restoreState never removes. Every other entry is the state
   * captured just before the save that returned its index.
   */
  private val saveStates = ArrayList<SavedState>()
  private var mirrorX = false
  private var mirrorY = false

  /**
   * Nine-entry buffer filled by Matrix.getValues in concat and setMatrix.
   */
  private val matrixValues = FloatArray(9)

  /**
   * Ordered by increasing saveCount, because new layers always get a higher snapshot index than
   * any layer still open. restoreState relies on this order to stop at the first lower count.
   */
  private val offscreenLayers = ArrayList<Layer>()

  private val drawOps = ArrayList<Decoration>()

  /**
   * Seeds the base state with identity transform and unbounded clip, so saveStates is never empty.
   */
  init {
    saveStates.add(SavedState(false, false, 0f, 0f, 1f, 1f, UNBOUNDED_RECT))
  }

  /**
   * Trims the leading and trailing widths and moves x so that the kept text keeps its original
   * alignment. Example: total 100, leading 10, trailing 6 gives width 84. LEFT then gives x + 10,
   * RIGHT gives x - 6, and CENTER gives x + 2.
   */
  private fun drawAlignedText(widthTotal: Float, lastLettersWidth: Float, trailingCharactersWidth: Float, x: Float, y: Float, paint: Paint) {
    val width: Float
    val xPrime: Float
    if (lastLettersWidth != 0f || trailingCharactersWidth != 0f) {
      // Leading and trailing break characters are left out of the recorded width and position.
      val orphansWidth = lastLettersWidth + trailingCharactersWidth
      width = widthTotal - orphansWidth
      xPrime = when (paint.textAlign) {
        Paint.Align.RIGHT -> x - trailingCharactersWidth
        Paint.Align.CENTER -> x + (lastLettersWidth - trailingCharactersWidth) / 2f
        Paint.Align.LEFT, null -> x + lastLettersWidth
      }
    } else {
      width = widthTotal
      xPrime = x
    }
    recordText(width, xPrime, y, paint)
  }

  /**
   * If either TextBreaks call returns null, nothing is recorded. Otherwise the widths of [start,
   * breakStart) and [breakEnd, end) are measured so drawAlignedText can drop them.
   */
  private fun drawTextSequence(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
    val breakStart = TextBreaks.start(text, start, end) ?: return
    val breakEnd = TextBreaks.end(text, start, end) ?: return
    val lastLettersWidth = if (breakStart != start) paint.measureText(text, start, breakStart) else 0f
    val trailingCharactersWidth = if (breakEnd != end) paint.measureText(text, breakEnd, end) else 0f
    val widthTotal = paint.measureText(text, start, end)
    drawAlignedText(widthTotal, lastLettersWidth, trailingCharactersWidth, x, y, paint)
  }

  /**
   * Fills the current clip with a solid color using the shared scratch paint, and records it with
   * batching enabled.
   */
  private fun fillWithColor(color: Int, mode: PorterDuff.Mode) {
    this.paint.xfermode = PorterDuffXfermodes.xfermodeFor(mode)
    this.paint.color = color
    if (Build.VERSION.SDK_INT >= 29) {
      this.paint.blendMode = null
    }
    recordRect(clipBounds.left - translateX, clipBounds.top - translateY, clipBounds.right - translateX, clipBounds.bottom - translateY, paint, true)
  }

  /**
   * Records the bounding box of an oval arc. A zero sweep records nothing, and a sweep of 360 or
   * more keeps the full oval bounds.
   */
  private fun addArcRect(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    startAngle: Float,
    sweepAngle: Float,
    useCenter: Boolean,
    paint: Paint
  ) {
    if (sweepAngle == 0f) {
      return
    }

    var bottom1 = bottom
    var right1 = right
    var top1 = top
    var left1 = left

    // A full sweep keeps the oval bounds. A partial arc is bounded by its end points and by
    // every extreme point of the oval that it passes.
    if (sweepAngle < 360f) {
      val xRadius = (right - left) / 2f
      val yRadius = (bottom - top) / 2f
      val arcBegin = startAngle % 360f
      val arcEnd = min(sweepAngle, 360f) + startAngle
      val minAngle = min(arcBegin, arcEnd)
      val maxAngle = max(arcBegin, arcEnd)
      // An extreme point lies on the arc when its angle falls between both ends.
      val passesRight = FloatModulo(minAngle, 360f) >= FloatModulo(maxAngle, 360f)
      val passesBottom = FloatModulo(minAngle - 90f, 360f) >= FloatModulo(maxAngle - 90f, 360f)
      val passesLeft = FloatModulo(minAngle - 180f, 360f) >= FloatModulo(maxAngle - 180f, 360f)
      val passesTop = FloatModulo(minAngle - 270f, 360f) >= FloatModulo(maxAngle - 270f, 360f)
      // Degrees are converted to radians for cos and sin. Android angles run clockwise from the
      // positive x axis, so a positive sine points down.
      val maxPhi = (maxAngle * PI.toFloat() / 180f).toDouble()
      val minPhi = (minAngle * PI.toFloat() / 180f).toDouble()

      val cosPhi1 = cos(maxPhi).toFloat()
      val sinPhi1 = sin(maxPhi).toFloat()

      val cosPhi2 = cos(minPhi).toFloat()
      val sinPhi2 = sin(minPhi).toFloat()

      val centerX = left + xRadius
      val centerY = top + yRadius
      // On a side the arc does not reach, that edge comes from the nearer of the two end points.
      if (!passesLeft) {
        left1 = centerX + min(cosPhi2 * xRadius, cosPhi1 * xRadius)
      }
      if (!passesTop) {
        top1 = centerY + min(sinPhi2 * yRadius, sinPhi1 * yRadius)
      }
      if (!passesRight) {
        right1 = centerX + max(cosPhi2 * xRadius, cosPhi1 * xRadius)
      }
      if (!passesBottom) {
        bottom1 = centerY + max(sinPhi2 * yRadius, sinPhi1 * yRadius)
      }
      // With useCenter the wedge includes the oval center, so the box is widened to contain it.
      if (useCenter) {
        if (centerX < left1) {
          left1 = centerX
        }
        if (centerY < top1) {
          top1 = centerY
        }
        if (centerX > right1) {
          right1 = centerX
        }
        if (centerY > bottom1) {
          bottom1 = centerY
        }
      }
    }
    recordRect(left1, top1, right1, bottom1, paint, false)
  }

  /**
   * For STROKE paints, records four strips one stroke width thick centred on the edges. Example:
   * (0, 0, 100, 50) with width 4 gives top (-2, -2, 102, 2), right (98, 2, 102, 52), bottom (-2,
   * 48, 98, 52) and left (-2, 2, 2, 48).
   */
  private fun recordRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint, drawBatching: Boolean) {
    val colors = Colors(PaintUtils.colorOf(paint))
    val theme = PaintUtils.themeModeOf(paint)?.let { Decoration.NodeTheme(it) }
    if (paint.style == Paint.Style.STROKE) {
      val offset = paint.strokeWidth / 2f
      val innerLeft = left - offset
      val innerTop = top + offset
      val innerRight = right + offset
      val innerBottom = bottom - offset

      val topBounds = RectF(innerLeft, top - offset, innerRight, top + offset)
      recordOp(topBounds.left, topBounds.top, topBounds.right, topBounds.bottom, colors, theme, drawBatching)

      val rightBounds = RectF(right - offset, innerTop, right + offset, bottom + offset)
      recordOp(rightBounds.left, rightBounds.top, rightBounds.right, rightBounds.bottom, colors, theme, drawBatching)

      val bottomBounds = RectF(innerLeft, innerBottom, right - offset, bottom + offset)
      recordOp(bottomBounds.left, bottomBounds.top, bottomBounds.right, bottomBounds.bottom, colors, theme, drawBatching)

      val leftBounds = RectF(left - offset, innerTop, left + offset, innerBottom)
      recordOp(leftBounds.left, leftBounds.top, leftBounds.right, leftBounds.bottom, colors, theme, drawBatching)
    }
    // FILL_AND_STROKE records only the filled rectangle, not the edge strips.
    if (paint.style == Paint.Style.FILL || paint.style == Paint.Style.FILL_AND_STROKE) {
      recordOp(left, top, right, bottom, colors, theme, drawBatching)
    }
  }

  /**
   * The single path by which shapes reach the op lists. It drops invisible or tiny shapes, maps
   * the rest to device space, clips them, and appends the result to the innermost layer or the
   * top-level list.
   */
  private fun recordOp(left: Float, top: Float, right: Float, bottom: Float, colors: Colors, theme: Decoration.NodeTheme?, drawBatching: Boolean) {
    // Colors with nothing visible are dropped before any geometry is computed.
    if (!colors.hasVisible()) {
      return
    }

    // The 3-unit minimum is checked in local units, before scaling. Stroke strips thinner than 3
    // are therefore dropped.
    if (right - left < 3f || bottom - top < 3f) {
      return
    }
    // Scale before translate.
    val scaledLeft = left * scaleX
    val scaledRight = scaleX * right
    val scaledTop = top * scaleY
    val scaledBottom = scaleY * bottom

    // Mirror if matrix was mirrored (negative scale scenario).
    val mirroredLeft = if (mirrorX) clipBounds.width() - scaledLeft else scaledLeft
    val mirroredRight = if (mirrorX) clipBounds.width() - scaledRight else scaledRight
    val mirroredTop = if (mirrorY) clipBounds.height() - scaledTop else scaledTop
    val mirroredBottom = if (mirrorY) clipBounds.height() - scaledBottom else scaledBottom

    // After mirroring, left may exceed right, so the edges are swapped to keep the rectangle
    // ordered.
    val mirroredLeftConverted = if (mirrorX && mirroredLeft > mirroredRight) mirroredRight else mirroredLeft
    val mirroredRightConverted = if (mirrorX && mirroredLeft > mirroredRight) mirroredLeft else mirroredRight
    val mirroredTopConverted = if (mirrorY && mirroredTop > mirroredBottom) mirroredBottom else mirroredTop
    val mirroredBottomConverted = if (mirrorY && mirroredTop > mirroredBottom) mirroredTop else mirroredBottom

    // Handle Translations.
    val translatedLeft = mirroredLeftConverted + translateX
    val translatedRight = mirroredRightConverted + translateX
    val translatedTop = mirroredTopConverted + translateY
    val translatedBottom = mirroredBottomConverted + translateY

    // The op is clipped by intersecting in place, so the stored rectangle is the visible part
    // only. Shapes wholly outside the clip stop here.
    tmpBounds.set(translatedLeft, translatedTop, translatedRight, translatedBottom)
    if (!tmpBounds.intersect(clipBounds)) {
      return
    }

    // Only batching draws whose colors are all opaque are marked opaque. Everything else records
    // false.
    val allOpaque = (drawBatching && colors.allOpaque())
    // Ops go to the innermost open layer when one exists, otherwise to getDrawOps().
    val drawArray = offscreenLayers.lastOrNull()?.getOps() ?: getDrawOps()
    val decoration = Decoration(Decoration.DecorationKind.GENERAL, colors, 0, RectUtils.toRect(tmpBounds), null, theme, allOpaque)
    drawArray.add(decoration)
  }

  /**
   * Records a TEXT decoration spanning the text's width and its ascent-to-descent height.
   */
  private fun recordText(width: Float, x: Float, y: Float, paint: Paint) {
    val textColor = PaintUtils.colorOf(paint)
    // Fully transparent text is skipped.
    if (Color.alpha(textColor) == 0) {
      return
    }

    // Measurements.
    val scaledAscent = (paint.ascent() + y) * scaleY
    val scaledDescent = (paint.descent() + y) * scaleY

    // Example: ascent -20, descent 5, baseline 100, scaleY 1 and translateY 0 give a vertical span
    // of 80 to 105.
    val translatedTop = scaledAscent + translateY
    val translatedBottom = scaledDescent + translateY

    // Skip text that lies entirely above or below the clip.
    if (translatedBottom < clipBounds.top || translatedTop > clipBounds.bottom) {
      return
    }

    // Scale before translate.
    val scaledWidth = width * scaleX
    // x is the anchor given by textAlign: the right edge for RIGHT, the centre for CENTER, and the
    // left edge otherwise.
    val left = when (paint.textAlign) {
      Paint.Align.RIGHT -> translateX + x * scaleX - scaledWidth
      Paint.Align.CENTER -> translateX + x * scaleX - scaledWidth / 2
      Paint.Align.LEFT, null -> translateX + x * scaleX
    }
    val right = scaledWidth + left

    tmpBounds.set(left, translatedTop, right, translatedBottom)
    // Unlike recordOp, the rectangle is not cut to the clip. Text is only rejected when it does
    // not overlap the clip at all.
    if (!RectF.intersects(tmpBounds, clipBounds)) {
      return
    }

    val drawArray = offscreenLayers.lastOrNull()?.getOps() ?: getDrawOps()
    // Unless RectChecks.contains reports containment, the current clip is stored alongside the
    // text so it can be clipped later.
    val fallbackClip = if (RectChecks.contains(tmpBounds, clipBounds)) null else RectUtils.toRect(clipBounds)

    drawArray.add(Decoration(Decoration.DecorationKind.TEXT, Colors(textColor), 0, RectUtils.toRect(tmpBounds), fallbackClip, null, false))
  }

  /**
   * Narrows clipBounds to the given local rectangle after offsetting it by the translation. Scale
   * is not applied.
   */
  private fun intersectClip(left: Float, top: Float, right: Float, bottom: Float): Boolean {
    val result = clipBounds.intersect(left + translateX, top + translateY, translateX + right, translateY + bottom)
    // With no overlap, the clip becomes an empty rectangle, which getClipBounds then reports as
    // false.
    if (!result) {
      clipBounds.set(0f, 0f, 0f, 0f)
    }
    return result
  }

  /**
   * Records the destination rectangle with colors sampled by BitmapColors from the given source
   * region. Without paint or theme data the op carries no theme.
   */
  private fun drawBitmap(src: Rect?, dst: RectF?, bitmap: Bitmap, paint: Paint?, convertInt: Boolean) {
    val left: Float
    val right: Float
    val top: Float
    val bottom: Float

    // A null destination means the bitmap drawn at the origin at its own size.
    if (dst != null) {
      left = dst.left
      right = dst.right
      bottom = dst.bottom
      top = dst.top
    } else {
      left = 0f
      right = bitmap.width.toFloat()
      top = 0f
      bottom = bitmap.height.toFloat()
    }

    val beginX: Int
    val beginY: Int
    val width: Int
    val height: Int
    // A null source samples the whole bitmap.
    if (src != null) {
      beginX = src.left
      beginY = src.top
      height = src.bottom
      width = src.right
    } else {
      beginX = 0
      beginY = 0
      width = bitmap.width
      height = bitmap.height
    }
    val colors = BitmapColors.colorsOf(bitmap, beginX, beginY, width, height, true, paint, convertInt)

    val theme = paint?.let { PaintUtils.themeModeOf(it) }?.let { Decoration.NodeTheme(it) }
    recordOp(left, top, right, bottom, colors, theme, false)
  }

  /**
   * Restores the state captured at index saveCount and discards that snapshot and every later one.
   * First, each layer whose saveCount is at least the target is merged into its parent.
   */
  private fun restoreState(saveCount: Int) {
    var normalizedCount = saveCount
    // The target is clamped to at least 1, so the base state at index 0 is never restored from or
    // removed.
    if (normalizedCount < 1) {
      normalizedCount = 1
    }
    // A count beyond the last snapshot is ignored. This includes restore() when no save is
    // outstanding.
    if (normalizedCount > saveStates.lastIndex) {
      return
    }

    // Layers are popped from the innermost outward. Each one merges into the layer below it if
    // that layer is still open, so nested layers fold outward step by step.
    for (i in offscreenLayers.lastIndex downTo 0) {
      val layer = offscreenLayers[i]
      if (layer.getSaveCount2() < normalizedCount) {
        break
      }
      offscreenLayers.removeAt(i)
      // A layer with alpha 0 is discarded together with all its ops.
      if (layer.getAlpha() != null && layer.getAlpha() == 0) {
        continue
      }
      val alpha = layer.getAlpha() ?: 255

      // The layer alpha scales the alpha of every op recorded in it.
      val scaledAlpha = alpha.toFloat() / 255f
      // Example: layer alpha 128 scales each op's alpha by about 0.502 and turns batching off. A
      // null alpha counts as 255, which keeps batching on.
      val target = offscreenLayers.lastOrNull()?.getOps() ?: getDrawOps()
      for (op in layer.getOps()) {
        val newColors = op.colors.scaleAlpha(scaledAlpha)
        // Batching stays on only when the layer is fully opaque, because a scaled alpha makes the
        // op translucent. Ops from nested layers are merged into the parent layer when one is
        // still open, otherwise into the top-level list.
        target.add(op.copy(colors = newColors, drawBatching = (scaledAlpha == 1f)))
      }
    }

    // saveStates[n] holds the state from just before the save that returned n. Restoring it undoes
    // every change made after that save.
    val state = saveStates[normalizedCount]
    mirrorX = state.isMirrorX()
    mirrorY = state.isMirrorY()
    translateX = state.getTranslateX()
    translateY = state.getTranslateY()
    scaleX = state.getScaleX()
    scaleY = state.getScaleY()
    clipBounds.set(state.getClipBounds2())

    // Removes the snapshot just restored and all later ones, which leaves getSaveCount equal to
    // the target count.
    for (i in saveStates.lastIndex downTo normalizedCount) {
      saveStates.removeAt(i)
    }
  }

  /**
   * The clip is copied so that later intersectClip calls cannot change the snapshot. Returns the
   * new snapshot's index.
   */
  private fun saveState(): Int {
    saveStates.add(SavedState(mirrorX, mirrorY, translateX, translateY, scaleX, scaleY, RectF(clipBounds)))
    return saveStates.lastIndex
  }

  /**
   * Offsets the rectangle by the translation only and reports rejection when it does not overlap
   * the device-space clip.
   */
  private fun quickRejectRect(left: Float, top: Float, right: Float, bottom: Float): Boolean {
    tmpBounds.set(left, top, right, bottom)
    tmpBounds.offset(translateX, translateY)
    return !RectF.intersects(clipBounds, tmpBounds)
  }

  /**
   * The paint is ignored. This behaves like restoreToCount.
   */
  open fun restoreLayer(saveCount: Int, @Suppress("UNUSED_PARAMETER") paint: Paint) {
    restoreState(saveCount)
  }

  /**
   * The flags are ignored, and this and saveRegion behave like save().
   */
  open fun saveWithFlags(@Suppress("UNUSED_PARAMETER") flags: Int): Int {
    return saveState()
  }

  open fun saveRegion(@Suppress("UNUSED_PARAMETER") l: Int, @Suppress("UNUSED_PARAMETER") t: Int, @Suppress("UNUSED_PARAMETER") r: Int, @Suppress("UNUSED_PARAMETER") b: Int): Int {
    return saveState()
  }

  /**
   * Records a nine-patch as its destination rectangle, with colors sampled from the whole patch
   * bitmap.
   */
  private fun recordPatch(patch: NinePatch, left: Float, top: Float, right: Float, bottom: Float, paint: Paint?) {
    // Fall back to the bitmap held in the NinePatch's mBitmap field.
    var bitmap = patch.bitmap
    if (bitmap == null) {
      // If reading the field fails or yields no Bitmap, nothing is recorded.
      bitmap = kotlin.runCatching { FieldReader.read(patch, "mBitmap") as Bitmap }.getOrNull() ?: return
    }

    val colors = BitmapColors.colorsOf(bitmap, 0, 0, true, paint, false, 30)
    val theme = paint?.let { PaintUtils.themeModeOf(it) }?.let { Decoration.NodeTheme(it) }
    recordOp(left, top, right, bottom, colors, theme, false)
  }

  /**
   * UNBOUNDED_RECT seeds the base saved state and the initial clip. Neither mutates it: the clip
   * is copied from it, and restoreState reads it only through set.
   */
  companion object {
    // Initial clip bounds, effectively unbounded.
    val UNBOUNDED_RECT = RectF(-Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE)
  }

  /**
   * Modulo whose result takes the divisor's sign, so negative angles wrap into [0, y) for positive
   * y. For example, (-90, 360) gives -90, then 270, then 270.
   */
  object FloatModulo: (Number, Number) -> Float {
    override fun invoke(x: Number, y: Number): Float = x.toFloat().rem(y.toFloat()).plus(y.toFloat()).rem(y.toFloat())
  }
}
