/*
 * Returns the first non-null predicate result, checking elements in order, or null.
 */
package app.ui.viewtypes

import java.util.LinkedList

fun <T : Any> LinkedList<*>.findFirstNonNull(predicate: (Any?) -> T?): T? {
  this.forEach { element ->
    val predicateResult = predicate(element)
    if (predicateResult != null) {
      return predicateResult
    }
  }
  return null
}
