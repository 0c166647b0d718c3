/*
 * Exposes the view group's clipToPadding flag as a read-only property.
 */
package app.ui.viewtypes

import android.view.ViewGroup

val ViewGroup.isClipToPadding: Boolean
  get() = clipToPadding
