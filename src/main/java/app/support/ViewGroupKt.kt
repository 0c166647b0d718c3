/*
 * Walks a ViewGroup's children by index; each pass over the sequence gets a fresh iterator that
 * rereads childCount on every step.
 */
package app.support

import android.view.View
import android.view.ViewGroup

fun ViewGroup.childViews(): Sequence<View> = object : Sequence<View> {
    override fun iterator(): Iterator<View> = childIterator()
}

fun ViewGroup.childIterator(): Iterator<View> = object : Iterator<View> {
    private var index = 0
    override fun hasNext(): Boolean = index < childCount
    // A null child throws instead of being returned.
    override fun next(): View = getChildAt(index++) ?: throw IndexOutOfBoundsException()
}
