/*
 * Holds an optional element hash and list position, both null until set.
 */
package app.view

internal data class TargetElementHolder(
  var elementHash: Int? = null,
  var positionInList: Int? = null
)
