/*
 * Extends drawable collection for CompoundButton views: the button drawable, or a fallback,
 * becomes one more decoration after those the superclass gathers.
 */
package app.ui.viewtypes

import android.view.View
import android.widget.CompoundButton
import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView.Decoration
import app.support.addIfNotNull

open class CompoundButtonTypeBase : AbstractCompoundInspector() {
    val compoundButtonClass = CompoundButton::class.java

    override val viewClass: Class<*> get() = compoundButtonClass

    override fun collectDrawables(view: View, result: MutableList<Decoration>) {
        super.collectDrawables(view, result)

        if (view !is CompoundButton) {
            return
        }

        // A null drawable ends collection here, and a null decoration is skipped by addIfNotNull.
        val drawable = view.getButtonDrawableOrFallback() ?: return

        result.addIfNotNull(drawable.toDecoration())
    }
}
