/*
 * Offers a fixed list of vehicle choices, each paired with its maximum-load text, and remembers
 * which one the user picked. Hilt supplies the application context. The list is resolved from
 * string resources once, at construction, and callers write the chosen pair into the two selection
 * strings themselves.
 */
package com.torvira.baarnet.viewModel.general

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torvira.baarnet.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class VehicleTypeViewModel @Inject constructor(
    @ApplicationContext val context: Context
) : ViewModel() {

    /**
     * The load text is not unique: open_khavar and truck_6_meter_roof both use the 4-thousand-kg
     * resource. A vehicle therefore cannot be identified from selectedMaxLoad alone.
     */
    val vehicleTypes = listOf(
        Pair(
            context.getString(R.string.pride_van),
            context.getString(R.string.max_load_weight_500_kg)
        ),
        Pair(
            context.getString(R.string.pickan_van),
            context.getString(R.string.max_load_weight_600_kg)
        ),
        Pair(
            context.getString(R.string.mazda),
            context.getString(R.string.max_load_weight_thousand_kg)
        ),
        Pair(
            context.getString(R.string.nissan),
            context.getString(R.string.max_load_weight_2_thousand_kg)
        ),
        Pair(
            context.getString(R.string.open_khavar),
            context.getString(R.string.max_load_weight_4_thousand_kg)
        ),
        Pair(
            context.getString(R.string.truck_4_meter_roof),
            context.getString(R.string.max_load_weight_3_thousand_kg)
        ),
        Pair(
            context.getString(R.string.truck_6_meter_roof),
            context.getString(R.string.max_load_weight_4_thousand_kg)
        )
    )

    /**
     * Both start empty and are stored separately, so nothing keeps selectedMaxLoad matched to
     * selectedVehicle unless the caller sets them together.
     */
    var selectedVehicle = ""
    var selectedMaxLoad = ""
}
