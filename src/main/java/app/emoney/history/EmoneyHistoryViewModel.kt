/*
 * Turns a fetched history list and balance into the flat row list shown on screen, and exposes a
 * loading flag for observers. buildItems always puts a header first and a footer last. Between
 * them it puts either one trade row per history entry or a single EMPTY placeholder.
 */
package app.emoney.history

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.model.ItemPosition
import app.model2.EmoneyBalance
import app.model2.ListEmoneyHistory
import app.usecase.ProfileSource
import app.usecase.SettingsStore
import app.usecase.StatusSource
import java.lang.ref.WeakReference

class EmoneyHistoryViewModel(
  savedStateHandle: SavedStateHandle,
  internal var viewer: WeakReference<EmoneyHistoryViewer>,
  internal val loadLocalCardUseCase: ProfileSource,
  internal val emoneyHistoryUseCase: StatusSource,
  internal val emoneyBalanceUseCase: SettingsStore,
) : ViewModel() {

  /**
   * loadEmoneyHistory sets this to false on both success and failure.
   */
  val loading = MutableLiveData<Boolean>()

  companion object {
    fun buildItems(
      p: EmoneyHistoryViewModel,
      res: ListEmoneyHistory,
      balance: EmoneyBalance,
    ): ArrayList<EmoneyHistoryView> {
      val items = ArrayList<EmoneyHistoryView>()
      // The header carries the full history count, so it can report the total without scanning the
      // rows after it.
      items.add(
          EmoneyHistoryView(
              balance = balance.balance,
              expiresDate = balance.expiresDate.orEmpty(),
              typeIndex = ItemPosition.HEADER,
              totalEmoneyHistory = res.history.size
          )
      )

      val histories = ArrayList<EmoneyHistoryView>()
      for (data in res.history) {
        histories.add(
            EmoneyHistoryView(
                tradeNo = data.tradeNo,
                tradeDate = data.tradeDate,
                storeName = data.storeName,
                tradeKind = data.tradeKind,
                tradeValue = data.tradeValue,
                campaignValue = data.campaignValue,
            )
        )
      }

      // Position tags mark the ends of the list: a single entry gets ONE, while two or more get
      // FIRST and LAST and the middle rows stay NORMAL. For example, three entries give FIRST,
      // NORMAL, LAST.
      if (histories.isNotEmpty()) {
        if (histories.size == 1) {
          histories.first().typeIndex = ItemPosition.ONE
        } else {
          histories.first().typeIndex = ItemPosition.FIRST
          histories.last().typeIndex = ItemPosition.LAST
        }
      } else {
        // EMPTY sits right after the header, so an empty history gives header, EMPTY, footer.
        items.add(EmoneyHistoryView(typeIndex = ItemPosition.EMPTY))
      }

      items.addAll(histories)
      items.add(EmoneyHistoryView(typeIndex = ItemPosition.FOOTER))

      return items
    }
  }
}
