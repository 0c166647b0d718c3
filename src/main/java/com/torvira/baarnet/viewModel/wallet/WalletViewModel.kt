package com.torvira.baarnet.viewModel.wallet

import androidx.lifecycle.ViewModel
import app.model.BaseServerResponse
import app.model.ChargeRequestResponse
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.data.repository.WalletRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Holds amount as screen state, so it lives through configuration changes.
 */
@HiltViewModel
class WalletViewModel @Inject constructor(
    private val walletRepository: WalletRepository
) : ViewModel() {

    /**
     * The amount of the last preset button chosen, as its label shows it; the amount field
     * compares its text with it to tell a typed amount from a chosen one.
     */
    var amount = ""

    /**
     * Asks the server for a payment token for a wallet charge of [amount] toman.
     */
    fun requestCharge(amount: Int): Flow<Result<BaseServerResponse<ChargeRequestResponse>>> =
        walletRepository.chargeRequest(amount)
}
