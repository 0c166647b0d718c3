/*
 * Keeps a cargo amount in a StateFlow, starting at 1,000,000, which callers can set outright or
 * step up and down on a 5,000,000 grid.
 */
package com.torvira.baarnet.viewModel.invoice

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.floor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class CargoValueViewModel @Inject constructor() : ViewModel() {
    private val _amount = MutableStateFlow(1_000_000L) // Initialize with minimum
    val amountFlow: StateFlow<Long> = _amount

    fun setAmount(value: Long) {
        _amount.value = value
    }

    fun adjustAmount(increase: Boolean) {
        val current = _amount.value
        // The amount is first snapped down to a multiple of 5,000,000 and then stepped, never
        // going below 1,000,000; e.g. 7,300,000 rises to 10,000,000 or falls to 1,000,000, and at
        // 1,000,000,000 or more an increase returns exactly 1,000,000,000.
        val newAmount = when {
            current >= 1_000_000_000 -> if (increase) 1_000_000_000 else maxOf(floor(current / 5_000_000.0).toInt() * 5_000_000 - 5_000_000, 1_000_000)
            current >= 1_000_000 -> {
                val base = floor(current / 5_000_000.0).toInt() * 5_000_000
                if (increase) base + 5_000_000 else maxOf(base - 5_000_000, 1_000_000)
            }
            else -> 1_000_000
        }
        _amount.value = newAmount.toLong()
    }
}
