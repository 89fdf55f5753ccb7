/*
 * Logs in with the locally stored card number and pinCode, then saves the returned account; login
 * failures go to showError.
 */
package app.card.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * カード情報からアカウントを取得してログイン処理を行う処理。
 */
class RegisterCardAction(
    private val scope: CoroutineScope,
    private val viewModel: CardViewModel,
) {
    suspend operator fun invoke() {
        // This read sits outside runCatching, so its failure propagates to the caller and skips
        // showError.
        val card = viewModel.loadLocalCardUseCase.fetchProfile()
        val result = runCatching {
            viewModel.appApiTokenUseCase.login(card.pointCardNo, card.pinCode)
        }
        if (result.isSuccess) {
            viewModel.appApiTokenUseCase.saveAccount(result.getOrThrow())
        }
        result.exceptionOrNull()?.let { throwable ->
            viewModel.viewerRef.get()?.let { view ->
                view.showError(throwable)
            }
        }
    }
}
