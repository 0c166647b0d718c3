/*
 * Exposes gift-card listing and code verification to the UI by passing each call straight to the
 * repository and returning its Flow of results unchanged.
 */
package com.torvira.baarnet.viewModel.gift

import androidx.lifecycle.ViewModel
import app.model.BaseServerResponse
import app.model.GiftCard
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.data.repository.GiftCardRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

@HiltViewModel
class GiftCardViewModel @Inject constructor(val repo: GiftCardRepository) : ViewModel() {
    fun getGiftCards(): Flow<Result<BaseServerResponse<List<GiftCard>>>> = repo.getGiftCards()
    /**
     * Looks up a card by code through the repository's verifyGiftCode.
     */
    fun getGiftCardByCode(code: String): Flow<Result<BaseServerResponse<GiftCard>>> = repo.verifyGiftCode(code)
}
