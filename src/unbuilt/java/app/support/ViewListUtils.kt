/*
 * List helpers for views: a two-pass diff that reports additions and removals to a consumer,
 * index-based iteration helpers, and a sort that reorders neighbouring entries by window type.
 */
package app.support

import android.view.View
import android.view.WindowManager
import app.graphics.DiffConsumer
import app.graphics.TrackedCollection

fun TrackedCollection<Any?>.diffCollections(
    list: ArrayList<Any?>,
    consumer: DiffConsumer,
) {
    // Elements of list that are not in this collection are reported as added first. Elements of
    // this collection that are not in list are then reported as removed. Duplicates are reported
    // once per occurrence.
    list.forEach {
        if (it !in this) {
            consumer.onAdded(it)
        }
    }

    forEach {
        if (it !in list) {
            consumer.onRemoved(it)
        }
    }
}

/**
 * Goes through indices, so no iterator is created; an empty list gives true.
 */
inline fun <T> List<T>.allMatch(predicate: (T) -> Boolean) = run {
    indices.all { index ->
        predicate(this[index])
    }
}

/**
 * Returns the first element that matches, or null; a matching null element also comes back as
 * null.
 */
inline fun <T> List<T>.findFirstMatch(predicate: (T) -> Boolean): T? = indices.firstOrNull { index ->
    val element = this[index]
    predicate(element)
}?.let { this[it] }

inline fun <T> List<T>.forEachItem(consumer: (T) -> Unit) {
    indices.forEach { index -> consumer(this[index]) }
}

// Bubble-sorts neighbouring views of equal z-order by their window type
fun <T> List<Pair<View, T>>.sortByWindowType(): List<T> {
    var swap = true
    val orderedList = toMutableList()
    // Passes repeat until one makes no swap. Only adjacent pairs with equal z-order are compared,
    // so entries split by a different z-order keep their relative order.
    while (swap) {
        swap = false
        orderedList.indices.forEach {
            // Past the last index getOrNull returns null, so the final pair is skipped.
            val (firstView, firstWindow) = orderedList.getOrNull(it) ?: return@forEach
            val (secondView, secondWindow) = orderedList.getOrNull(it + 1) ?: return@forEach
            if (firstView.zOrderOf() == secondView.zOrderOf()) {
                val firstLayoutParams = firstView.layoutParams
                // Pairs whose views lack WindowManager.LayoutParams stay where they are.
                val firstWindowManagerParams = firstLayoutParams as? WindowManager.LayoutParams ?: return@forEach
                // The higher type moves later: types 5 then 3 are swapped to 3 then 5.
                if (firstWindowManagerParams.type >
                    ((secondView.layoutParams as? WindowManager.LayoutParams)
                        ?: return@forEach).type
                ) {
                    orderedList[it] = secondView to secondWindow
                    orderedList[it + 1] = firstView to firstWindow
                    swap = true
                }
            }
        }
    }
    // Only the second components are returned, and nulls are dropped.
    return mutableListOf<T>().apply {
        orderedList.forEachItem {
            addIfNotNull(it.second)
        }
    }
}
