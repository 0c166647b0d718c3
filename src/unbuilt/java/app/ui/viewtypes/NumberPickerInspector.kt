/*
 * Reuses LinearLayoutType for NumberPicker, overriding only the matched class and the traversal
 * mode, which is CANVAS.
 */
package app.ui.viewtypes

import android.view.View
import android.widget.NumberPicker

class NumberPickerInspector : LinearLayoutType() {
    val numberPickerClass = NumberPicker::class.java

    override fun traversalMode(view: View) = TraversalMode.CANVAS

    override val viewClass get() = numberPickerClass
}
