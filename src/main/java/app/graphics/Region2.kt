/*
 * Keeps a set of rectangles that together describe an area, and edits that area by clipping and
 * cutting. add stores copies of non-empty rectangles. keepIntersecting clips every stored
 * rectangle to a bound and drops those outside it. subtract replaces each stored rectangle that a
 * cut overlaps with the pieces of it that lie outside the cut. Pieces made during subtract collect
 * in spareRects and join the list only after the scan, so a pass never cuts the pieces it has just
 * made.
 */
package app.graphics

import android.graphics.Rect

@Suppress("unused")
class Region2 {
    /**
     * Backing list; each entry is a copy owned by this object, so clipping an entry in place does
     * not touch the caller's Rect.
     */
    private val rectangles = ArrayList<Rect>()

    fun add(rect: Rect) {
        // Rect.isEmpty is true when left >= right or top >= bottom, so such rectangles never enter
        // the list.
        if (!rect.isEmpty) {
            /* Create a copy of the rectangle,
             * otherwise we can accidentally mutate
             * the original rectangle, which can lead
             * to very confusing situations */
            rectangles.add(Rect(rect))
        }
    }

    /**
     * Clips each stored rectangle to rect in place: Rect.intersect overwrites the stored copy with
     * the overlap when there is one and returns false otherwise, which drops the entry. Example:
     * stored (0,0,10,10) with rect (5,5,20,20) becomes (5,5,10,10).
     */
    fun keepIntersecting(rect: Rect) {
        // The do-while reads index 0 before its first check, so an empty list must return here.
        if (rectangles.isEmpty()) {
            return
        }

        var i = 0
        do {
            // Removing shifts the next entry into index i, so i only advances when the entry is
            // kept.
            if (!rectangles[i].intersect(rect)) {
                rectangles.removeAt(i)
            } else {
                i++
            }
        } while (i < rectangles.size)
    }

    /**
     * Cuts rect out of the area. Each stored rectangle is tested against rect edge by edge. If
     * rect covers it fully, it is removed. If it matches one of the partial cases, it is removed
     * and replaced by up to four pieces outside rect. If it matches no case, it is kept unchanged.
     */
    fun subtract (rect: Rect) {
        if (rectangles.isEmpty()) {
            return
        }

        var i = 0
        do {
            val r = rectangles[i]
            var remove = false

            // Comparisons use <= and >=, so rectangles that only share an edge also pass this test
            // and go on to the cases below.
            if (rect.left <= r.right && rect.top <= r.bottom
                && rect.right >= r.left && rect.bottom >= r.top) {

                /* One partly or fully covers another */
                if (rect.left <= r.left && rect.top <= r.top
                    && rect.right >= r.right
                    && rect.bottom >= r.bottom) {
                    /* Covers r completely; remove r */
                    remove = true
                } else if (rect.left > r.left && rect.top > r.top
                    && rect.right < r.right
                    && rect.bottom < r.bottom) {
                    /* Is inside r;
                     * split into 4 new rectangles, remove r
                     */

                    spareRects.add(Rect(r.left, r.top, r.right, rect.top))
                    // Together with the top band just above: r = (0,0,10,10) and rect = (3,3,6,6)
                    // give (0,0,10,3), then (0,3,3,6), (6,3,10,6) and (0,6,10,10); the full-width
                    // bands take the corners, so the pieces do not overlap.
                    spareRects.add(Rect(r.left, rect.top, rect.left, rect.bottom))
                    spareRects.add(Rect(rect.right, rect.top, r.right, rect.bottom))
                    spareRects.add(Rect(r.left, rect.bottom, r.right, r.bottom))
                    remove = true
                } else if (rect.left <= r.left && rect.top <= r.top
                    && rect.right < r.right
                    && rect.bottom < r.bottom) {
                    /* Covers upper left;
                     * split into 2 new rectangles, remove r
                     */
                    spareRects.add(Rect(rect.right, r.top, r.right, rect.bottom))
                    // Example: r = (0,0,10,10) and rect = (-2,-2,4,5) leave (4,0,10,5) beside the
                    // cut and the full-width band (0,5,10,10) below it.
                    spareRects.add(Rect(r.left, rect.bottom, r.right, r.bottom))
                    remove = true
                } else if (rect.left > r.left && rect.top <= r.top
                    && rect.right >= r.right
                    && rect.bottom < r.bottom) {
                    /* Covers upper right;
                     * split into 2 new rectangles, remove r
                     */
                    spareRects.add(Rect(r.left, r.top, rect.left, r.bottom))
                    spareRects.add(Rect(rect.left, rect.bottom, r.right, r.bottom))
                    remove = true
                } else if (rect.left > r.left && rect.top > r.top
                    && rect.right >= r.right
                    && rect.bottom >= r.bottom) {
                    /* Covers lower right;
                     * split into 2 new rectangles, remove r
                     */
                    spareRects.add(Rect(r.left, r.top, r.right, rect.top))
                    spareRects.add(Rect(r.left, rect.top, rect.left, r.bottom))
                    remove = true
                } else if (rect.left <= r.left && rect.top > r.top
                    && rect.right < r.right
                    && rect.bottom >= r.bottom) {
                    /* Covers lower left;
                     * split into 2 new rectangles, remove r
                     */
                    spareRects.add(Rect(r.left, r.top, r.right, rect.top))
                    spareRects.add(Rect(rect.right, rect.top, r.right, r.bottom))
                    remove = true
                } else if (rect.left > r.left && rect.top <= r.top
                    && rect.right < r.right
                    && rect.bottom < r.bottom) {
                    /* Is flush against top;
                     * split into 3 new rectangles, remove r
                     */
                    spareRects.add(Rect(r.left, r.top, rect.left, r.bottom))
                    // Full-height strips on either side plus the part below the cut between them;
                    // r = (0,0,10,10) and rect = (3,-1,6,4) give (0,0,3,10), (3,4,6,10) and
                    // (6,0,10,10).
                    spareRects.add(Rect(rect.left, rect.bottom, rect.right, r.bottom))
                    spareRects.add(Rect(rect.right, r.top, r.right, r.bottom))
                    remove = true
                } else if (rect.left >= r.left && rect.top > r.top
                    && rect.right >= r.right
                    && rect.bottom < r.bottom) {
                    /* Is flush against right;
                     * split into 3 new rectangles, remove r
                     */
                    spareRects.add(Rect(r.left, r.top, r.right, rect.top))
                    spareRects.add(Rect(r.left, rect.top, rect.left, rect.bottom))
                    spareRects.add(Rect(r.left, rect.bottom, r.right, r.bottom))
                    remove = true
                } else if (rect.left > r.left && rect.top > r.top
                    && rect.right < r.right
                    && rect.bottom >= r.bottom) {
                    /* Is flush against bottom;
                     * split into 3 new rectangles, remove r
                     */
                    spareRects.add(Rect(r.left, r.top, rect.left, r.bottom))
                    spareRects.add(Rect(rect.left, r.top, rect.right, rect.top))
                    spareRects.add(Rect(rect.right, r.top, r.right, r.bottom))
                    remove = true
                } else if (rect.left <= r.left && rect.top > r.top
                    && rect.right < r.right
                    && rect.bottom < r.bottom) {
                    /* Is flush against left;
                     * split into 3 new rectangles, remove r
                     */
                    spareRects.add(Rect(r.left, r.top, r.right, rect.top))
                    spareRects.add(Rect(rect.right, rect.top, r.right, rect.bottom))
                    spareRects.add(Rect(r.left, rect.bottom, r.right, r.bottom))
                    remove = true
                } else if (rect.left <= r.left && rect.top <= r.top
                    && rect.right >= r.right
                    && rect.bottom < r.bottom) {
                    /* Covers top part */
                    spareRects.add(Rect(r.left, rect.bottom, r.right, r.bottom))
                    remove = true
                } else if (rect.left > r.left && rect.top <= r.top
                    && rect.right >= r.right
                    && rect.bottom >= r.bottom) {
                    /* Covers right part */
                    spareRects.add(Rect(r.left, r.top, rect.left, r.bottom))
                    remove = true
                } else if (rect.left <= r.left && rect.top > r.top
                    && rect.right >= r.right
                    && rect.bottom >= r.bottom) {
                    /* Covers bottom part */
                    spareRects.add(Rect(r.left, r.top, r.right, rect.top))
                    remove = true
                } else if (rect.left <= r.left && rect.top <= r.top
                    && rect.right < r.right
                    && rect.bottom >= r.bottom) {
                    /* Covers left part */
                    spareRects.add(Rect(rect.right, r.top, r.right, r.bottom))
                    remove = true
                } else if (rect.left <= r.left && rect.top > r.top
                    && rect.right >= r.right
                    && rect.bottom < r.bottom) {
                    /* Covers a horizontal band in the middle */
                    spareRects.add(Rect(r.left, r.top, r.right, rect.top))
                    // Example: r = (0,0,10,10) and rect = (-1,4,12,6) leave the bands (0,0,10,4)
                    // and (0,6,10,10).
                    spareRects.add(Rect(r.left, rect.bottom, r.right, r.bottom))
                    remove = true
                } else if (rect.left > r.left && rect.top <= r.top
                    && rect.right < r.right
                    && rect.bottom >= r.bottom) {
                    /* Covers a vertical band in the middle */
                    spareRects.add(Rect(r.left, r.top, rect.left, r.bottom))
                    spareRects.add(Rect(rect.right, r.top, r.right, r.bottom))
                    remove = true
                }
            }

            // Removing keeps i on the entry that slid into this slot; new pieces sit in
            // spareRects, not in the list, so this loop never visits them.
            if (remove) {
                rectangles.removeAt(i)
            } else {
                i++
            }
        } while (i < rectangles.size)

        // Pieces join the list only after the scan, and spareRects is emptied so the next call
        // starts with none.
        if (spareRects.isNotEmpty()) {
            rectangles.addAll(spareRects)
            spareRects.clear()
        }
    }

    /**
     * Returns the backing list itself, not a copy, so it shows later changes made through this
     * object.
     */
    fun getRectangles(): List<Rect> {
        return rectangles
    }

    /**
     * Scratch list for subtract: it is filled during a pass and emptied at the end of that pass.
     */
    val spareRects: MutableList<Rect> = ArrayList(4)

    val isNotEmpty: Boolean
        get() = rectangles.size > 0

    fun clear() {
        rectangles.clear()
    }

    override fun toString(): String {
        return "Region(" +
            "result: " +
            if (isNotEmpty) {
                // Each rectangle is printed with Rect's own toString.
                rectangles.joinToString(", ", "[", "]") { it.toString() }
            } else {
                "empty"
            } + ")"
    }
}
