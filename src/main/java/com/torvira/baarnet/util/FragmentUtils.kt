package com.torvira.baarnet.util

import androidx.fragment.app.Fragment

/**
 * Replaces [fragment] by [newFragment] in the container that holds [fragment] and puts the step on
 * the back stack, so Back returns to [fragment].
 */
fun replaceFragment(fragment: Fragment, newFragment: Fragment) {
    fragment.parentFragmentManager.beginTransaction()
        .replace(fragment.id, newFragment)
        .addToBackStack(null)
        .commit()
}
