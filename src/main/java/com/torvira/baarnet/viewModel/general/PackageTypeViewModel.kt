/*
 * Supplies a package-category picker with a fixed list of (category title, example items) text
 * pairs and holds the user's current choice. Hilt creates the ViewModel with the application
 * context. The list is read from string resources once, at construction, and the three selection
 * strings are plain fields that callers read and overwrite directly.
 */
package com.torvira.baarnet.viewModel.general

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torvira.baarnet.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class PackageTypeViewModel @Inject constructor(
    @ApplicationContext val context: Context
) : ViewModel() {
    /**
     * Each pair is (title, examples). Ten of the sixteen entries have no examples and carry an
     * empty second string. The strings are fetched during construction, so the list keeps the text
     * of the configuration active at that moment.
     */
    val categories = listOf(
        Pair(
            context.getString(R.string.office_supplies),
            context.getString(R.string.office_supplies_items)
        ),
        Pair(
            context.getString(R.string.industrial_agricultural_equipment),
            context.getString(R.string.industrial_agricultural_equipment_items)
        ),
        Pair(
            context.getString(R.string.home_furniture),
            context.getString(R.string.home_furniture_items)
        ),
        Pair(
            context.getString(R.string.commercial_supplies),
            context.getString(R.string.commercial_supplies_items)
        ),
        Pair(
            context.getString(R.string.electronic_appliances),
            context.getString(R.string.electronic_appliances_items)
        ),
        Pair(context.getString(R.string.foodstuffs), ""),
        Pair(context.getString(R.string.furniture), ""),
        Pair(context.getString(R.string.pipes_and_fittings), ""),
        Pair(context.getString(R.string.medicine), ""),
        Pair(context.getString(R.string.types_of_cigarettes), ""),
        Pair(context.getString(R.string.glass), ""),
        Pair(context.getString(R.string.porcelain), ""),
        Pair(context.getString(R.string.alcohol), ""),
        Pair(context.getString(R.string.petroleum_derivatives), ""),
        Pair(
            context.getString(R.string.living_things),
            context.getString(R.string.living_things_example)
        ),
        Pair(context.getString(R.string.egg), "")
    )

    /**
     * Selections start empty and are not observable, so a screen must read them again after
     * changing them.
     */
    var selectedItem = ""
    var selectedSubItem = ""
    var selectedCategory = ""
}
