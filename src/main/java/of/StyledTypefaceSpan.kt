/*
 * A TypefaceSpan that draws and measures its text with a fixed Typeface. It fakes bold and italic
 * when the paint's existing style asks for them and the new typeface lacks them. Drawing and
 * measuring both go through the same method, so the measured width matches the drawn text.
 */
package of

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class StyledTypefaceSpan(family: String?, @JvmField val newType: Typeface) : TypefaceSpan(family) {

    // Fakes the bold/italic bits of the paint's current style that the new typeface lacks.
    fun applyTypeface(paint: Paint, typeface: Typeface) {
        val originalStyle = paint.typeface?.style ?: 0
        // This keeps the style bits the paint had that the new typeface lacks. For example, a
        // BOLD_ITALIC (3) paint with a BOLD (1) typeface gives 3 and not 1 = 2, so only italic is
        // faked by skewing.
        val fakeBoldRequired = originalStyle and typeface.style.inv()

        if (fakeBoldRequired and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fakeBoldRequired and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = typeface
    }

    override fun updateDrawState(textPaint: TextPaint) {
        applyTypeface(textPaint, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, newType)
    }
}
