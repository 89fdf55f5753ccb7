/*
 * Fetches the balance and writes it, its expiry and its update time into the ViewModel, raising
 * isLoading for the duration.
 */
package app.card.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * ポイント関連情報を取得する処理。
 */
class LoadStatsAction(
    private val scope: CoroutineScope,
    private val viewModel: CardViewModel,
) {
    suspend operator fun invoke() {
        val result =
            runCatching {
                viewModel.isLoading.value = true
                viewModel.emoneyBalanceUseCase.load()
            }
        if (result.isSuccess) {
            val balance = result.getOrThrow()
            // %,d groups digits according to the default locale, e.g. 1234567 becomes 1,234,567.
            viewModel.cardBalanceText.value = String.format("%,d", balance.balance)
            viewModel.expiresDateText.value = balance.expiresDate
            viewModel.balanceUpdatedAtText.value = balance.updatedAt
        }
        result.exceptionOrNull()?.let { throwable ->
            viewModel.viewerRef.get()?.let { view ->
                view.showError(throwable)
            }
        }
        // This runs after both outcomes, so the flag set inside runCatching is cleared on success
        // and on failure alike.
        viewModel.isLoading.value = false
    }
}
