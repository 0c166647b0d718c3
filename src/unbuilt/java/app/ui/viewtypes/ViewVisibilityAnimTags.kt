package app.ui.viewtypes

import android.view.View

// Marks the view as running a visibility animation, stored in a view tag.
fun View.setRunningVisibilityAnimation(value: Boolean) {
  // Stored as a boxed Boolean in a view tag.
  setTag(R.id.sl_tag_running_visibility_animation, value)
}

/**
 * False when the tag is unset or not a Boolean.
 */
fun View.isRunningVisibilityAnimation(): Boolean = getTag(R.id.sl_tag_running_visibility_animation) as? Boolean ?: false
