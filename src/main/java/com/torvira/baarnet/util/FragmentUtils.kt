package com.torvira.baarnet.util

import androidx.fragment.app.Fragment

/**
 * Shows [newFragment] over [fragment] in the container that holds [fragment] and puts the step on
 * the back stack, so Back returns to [fragment]. [fragment] keeps its view and state underneath
 * (each of these screens consumes the touches meant for it), so a place picked on the new screen
 * reaches a map that is still there.
 */
fun replaceFragment(fragment: Fragment, newFragment: Fragment) {
    // fragment.id is the id of its container; add instead of replace keeps fragment and its view
    // alive underneath.
    fragment.parentFragmentManager.beginTransaction()
        .add(fragment.id, newFragment)
        .addToBackStack(null)
        .commit()
}
