/*
 * Runs a card sync, sets isUpdateSuccess on success and shows any failure except DefaultApiError
 * to the viewer, then clears the loading flag.
 */
package app.card.viewmodel

import app.api.error.DefaultApiError

/**
 * ユースケースを実行し、成功したら更新完了を通知する
 */
internal class RequestPermissionLambda(private val viewModel: CardViewModel) {
    suspend operator fun invoke() {
        runCatching {
            viewModel.isLoading.value = true
            viewModel.changeCardOnAppUseCase.sync()
        }.onSuccess {
            viewModel.isUpdateSuccess.value = true
        }.onFailure {
            if (it !is DefaultApiError) {
                viewModel.viewerRef.get()?.showError(it)
            }
        }
        // Reset whether the sync succeeded or failed.
        viewModel.isLoading.value = false
    }
}
