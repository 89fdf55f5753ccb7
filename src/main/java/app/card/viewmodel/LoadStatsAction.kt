package app.card.viewmodel

import kotlinx.coroutines.e0_2

/**
 * ポイント関連情報を取得する処理。
 */
class LoadStatsAction(
    private val scope: e0_2,
    private val viewModel: CardViewModel,
) {
    suspend operator fun invoke() {
        val result =
            runCatching {
                viewModel.isLoading.j(true)
                viewModel.emoneyBalanceUseCase.load()
            }
        if (result.isSuccess) {
            val balance = result.getOrThrow()
            // "%,d" adds the locale's grouping separator, for example 1234567 to "1,234,567".
            viewModel.pointsText.j(String.format("%,d", balance.balance))
            viewModel.maskedCardNo.j(balance.expiresDate)
            viewModel.pointExpiryDate.j(balance.updatedAt)
        }
        result.exceptionOrNull()?.let { throwable ->
            viewModel.viewerRef.get()?.let { view ->
                view.handleError(throwable)
            }
        }
        // Runs after both success and failure, because the load's exception is caught above.
        viewModel.isLoading.j(false)
    }
}
