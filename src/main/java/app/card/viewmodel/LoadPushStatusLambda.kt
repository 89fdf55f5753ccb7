/*
 * Reads the stored point card number, then loads the wallet and pushes its points, update time and
 * user status to view model state and the viewer, or shows the error.
 */
package app.card.viewmodel

/**
 * カード番号とポイント情報を取得して画面に反映する
 */
internal class LoadPushStatusLambda(private val viewModel: CardViewModel) {
    suspend operator fun invoke() {
        val cardNo = viewModel.loadLocalCardUseCase.fetchProfile().pointCardNo
        runCatching {
            viewModel.isLoading.value = true
            viewModel.pointInfoUseCase.loadWallet()
        }.onSuccess { info ->
            viewModel.pointsText.value = info.point.toString()
            viewModel.updatedAtText.value = info.updatedAt
            viewModel.viewerRef.get()?.showPoint(info.point)
            viewModel.viewerRef.get()?.showCard(info.userStatus, cardNo)
        }.onFailure {
            viewModel.viewerRef.get()?.showError(it)
        }
        // Reached after both outcomes, since runCatching catches the failure.
        viewModel.isLoading.value = false
    }
}
