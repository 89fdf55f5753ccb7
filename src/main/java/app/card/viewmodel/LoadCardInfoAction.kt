/*
 * Loads the local card profile, stores its fields in the ViewModel's observable values and asks
 * the view to draw the barcode; a failed load goes to showError instead.
 */
package app.card.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * カード情報を読み込んで保持する処理。
 */
class LoadCardInfoAction(
    private val scope: CoroutineScope,
    private val viewModel: CardViewModel,
) {
    suspend operator fun invoke() {
        val result = runCatching { viewModel.loadLocalCardUseCase.fetchProfile() }
        if (result.isSuccess) {
            val card = result.getOrThrow()
            viewModel.cardNo.value = card.pointCardNo
            // Spacing is for display only, and cardNo keeps the raw digits: 16 digits become
            // 4-4-4-4, e.g. 1234567890123456 to 1234 5678 9012 3456, because each insert index
            // counts the spaces already added; 13 digits become 1-6-6, e.g. 1234567890123 to 1
            // 234567 890123; other lengths pass through unchanged.
            val formattedNumber =
                when (card.pointCardNo.length) {
                    16 ->
                        StringBuilder(card.pointCardNo)
                            .insert(4, " ")
                            .insert(9, " ")
                            .insert(14, " ")
                            .toString()

                    13 ->
                        StringBuilder(card.pointCardNo)
                            .insert(1, " ")
                            .insert(8, " ")
                            .toString()

                    else -> card.pointCardNo
                }
            viewModel.cardNumber.value = formattedNumber
            viewModel.cardType.value = card.pinCode
            val cardName = card.barcodeInfo
            viewModel.cardName.value = cardName
            viewModel.viewerRef.get()?.showBarcode(cardName)
        }
        result.exceptionOrNull()?.let { throwable ->
            viewModel.viewerRef.get()?.let { view ->
                view.showError(throwable)
            }
        }
    }
}
