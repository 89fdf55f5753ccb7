package app.emoney.history

import app.api.error.HttpApiException
import app.model2.EmoneyBalance
import app.model2.ListEmoneyHistory

suspend fun EmoneyHistoryViewModel.loadEmoneyHistory() {
  val card = loadLocalCardUseCase.fetchProfile()
  // Captured outside runCatching so the failure branch can still pass it to showInvalidCard.
  val pointCardNo = card.pointCardNo
  // Failures from either fetch, buildItems or showEmoneyHistory all reach onFailure. Loading is cleared on
  // both paths.
  runCatching {
    /**
     * Don't fetch , just set empty history emoney for this card
     */
    val res = if (card.pointCardNo.length == 13) ListEmoneyHistory()
    else emoneyHistoryUseCase.fetchStatus()


    /**
     * Don't fetch , just set 0 balance for this card
     */
    val balance = if (card.pointCardNo.length == 13) EmoneyBalance()
    else emoneyBalanceUseCase.fetch()
    val items = EmoneyHistoryViewModel.buildItems(this, res, balance)
    viewer.get()?.showEmoneyHistory(items)
  }.onSuccess {
    loading.value = false
  }.onFailure { err ->
    when {
      // Only this 400 detail code shows the card instead of the error.
      err is HttpApiException && err.statusCode == 400 && err.detailCode == "400900"
      -> viewer.get()?.showInvalidCard(cardNo = pointCardNo)
      else -> viewer.get()?.showError(err)
    }
    loading.value = false
  }
}
