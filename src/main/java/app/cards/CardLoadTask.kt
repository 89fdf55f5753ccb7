/*
 * Loads the card's wallet and then one page of its point history for CardViewModel, using that
 * model's use cases and viewer and writing into its point and loading LiveData. The wallet runs
 * first because its point value feeds the history header. Any card swap it triggers is launched in
 * viewModelScope and is not awaited.
 */
package app.cards

import androidx.lifecycle.viewModelScope
import app.api.error.HttpServerException
import app.model2.PointCard
import app.model2.ListPointHistory
import kotlinx.coroutines.launch

internal class CardLoadTask(
    private val viewModel: CardViewModel,
    private val pointHistoryId: Int
) {
    suspend fun load() {
        val walletResult = kotlin.runCatching {

            val profile = viewModel.loadLocalCardUseCase.fetchProfile()
            val existingCard = profile.pointCardNo

            val token = viewModel.brainForceTokenUseCase.fetchToken()
            // A non-empty token selects deleteWallet. Otherwise the stored card number's length
            // decides: a 13-character number goes to getWallet, and any other length, including
            // empty, goes to refreshWallet.
            if (!token.isNullOrEmpty()) {
                viewModel.pointInfoUseCase.deleteWallet()
            } else {
                if (existingCard.length == 13) {
                    viewModel.pointInfoUseCase.getWallet()
                } else {
                    viewModel.pointInfoUseCase.refreshWallet()
                }
            }
        }

        walletResult.getOrNull()?.let { wallet ->

            viewModel.point.value = wallet.point

            // A missing new pin or barcode falls back to the stored profile's pin or card number.
            if (wallet.newCardNo != null) {
                val pinCode = wallet.newPinCode
                    ?: viewModel.loadLocalCardUseCase.fetchProfile().pinCode
                val pointCardNo = wallet.newBarcodeInfo
                    ?: viewModel.loadLocalCardUseCase.fetchProfile().pointCardNo
                viewModel.viewModelScope.launch {

                    runCatching {
                        val currentCard = viewModel.loadLocalCardUseCase.fetchProfile()
                        // The swap is given the card without barcode info. Only after it succeeds
                        // is the full card, barcode included, passed to remove.
                        val newCard = PointCard(wallet.newCardNo, pinCode, null)

                        viewModel.updateCardUseCase.swap(currentCard, newCard)
                    }.onSuccess {

                        val newCard = PointCard(
                            wallet.newCardNo, pinCode, pointCardNo
                        )
                        viewModel.updateCardUseCase.remove(newCard)
                    }.onFailure {
                        viewModel.viewer.get()?.showError(it)
                    }
                }
            }
        }

        // The viewer is held weakly, so if it has been collected the error is dropped. Loading is
        // cleared here and again at the end.
        walletResult.onFailure { viewModel.viewer.get()?.showError(it) }
        viewModel.loading.value = false

        val historyResult = kotlin.runCatching {
            viewModel.pointHistoryUseCase.fetchDetail(pointHistoryId, 10)
        }

        historyResult
            .onSuccess {
                viewModel.viewer.get()?.let { v ->
                    val point = viewModel.point.value ?: 0
                    val data = CardViewModel.buildItems(viewModel, it, point)

                    v.showItems(data)
                }
            }
            .onFailure {
                // Status 200 with this detail code is treated as an empty history, so the viewer
                // still gets a header with the current point and an EMPTY row instead of an error.
                val noData = it is HttpServerException
                        && it.statusCode == 200 && it.detailCode == "0010"
                viewModel.viewer.get()?.let { v ->
                    if (noData) {
                        val point = viewModel.point.value ?: 0
                        val data = CardViewModel.buildItems(
                            viewModel, ListPointHistory(0), point
                        )
                        v.showItems(data)
                    } else {
                        v.showError(it)
                    }
                }
            }
        viewModel.loading.value = false
    }
}
