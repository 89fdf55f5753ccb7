/*
 * Holds the card screen's state: the use cases CardLoadTask calls, a weakly held viewer, and
 * LiveData for loading and point. buildItems turns one page of point history into the viewer's row
 * list, ordered as a header, then the entries, then an optional footer.
 */
package app.cards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.model.ItemPosition
import app.model2.ListPointHistory
import app.usecase.DetailQuery
import app.usecase.ProfileSource
import app.usecase.TokenSource
import app.usecase.ValueStore
import app.usecase.WalletSource
import java.lang.ref.WeakReference

/**
 * The viewer is held weakly so the ViewModel does not retain it, and every caller must cope with
 * get() returning null.
 */
internal class CardViewModel constructor(
    savedStateHandle: SavedStateHandle,
    var viewer: WeakReference<CardViewer>,
    val brainForceTokenUseCase: TokenSource,
    val loadLocalCardUseCase: ProfileSource,
    val pointHistoryUseCase: DetailQuery,
    val pointInfoUseCase: WalletSource,
    val updateCardUseCase: ValueStore
) : ViewModel() {
    /**
     * 読み込み処理の途中ですか？
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * ポイント
     */
    val point = MutableLiveData<Int?>().also { it.value = null }

    internal companion object {
        /**
         * Example: three entries with pagerPageCnt 2 give five rows: header, FIRST, a middle row
         * that keeps PointHistoryView's default typeIndex, LAST, and footer.
         */
        fun buildItems(viewModel: CardViewModel, history: ListPointHistory, point: Int): ArrayList<PointHistoryView> {
            val ret = arrayListOf<PointHistoryView>()

            // ヘッダー
            ret.add(PointHistoryView(
                    dateTime = history.updateDate,
                    totalPoint = point,
                    typeIndex = ItemPosition.HEADER,
                    totalPointHistory = history.pointHistoryList.size
            ))

            // 履歴
            val v = history.pointHistoryList.map {
                PointHistoryView(
                    it.date,
                    it.dateTime,
                    it.storeName,
                    it.purchaseType,
                    it.pointType,
                    it.receiptNo,
                    it.normalPoint,
                    it.bonusPoint,
                    it.otherPoint,
                    it.totalPoint
                )
            }
            when {
                // An empty page still gets an EMPTY row after the header.
                v.isEmpty() -> ret.add(
                    PointHistoryView(
                        typeIndex = ItemPosition.EMPTY
                    )
                )
                // Markers are set on the mapped objects before addAll, so the same instances carry
                // them into ret.
                v.size == 1 -> v.first().typeIndex = ItemPosition.ONE
                else -> {
                    v.first().typeIndex = ItemPosition.FIRST
                    v.last().typeIndex = ItemPosition.LAST
                }
            }
            ret.addAll(v)

            // フッター
            when {
                // A footer with the page count and current page is added only when there is more
                // than one page.
                history.pagerPageCnt > 1 -> ret.add(
                    PointHistoryView(
                        typeIndex = ItemPosition.FOOTER,
                        numberPaging = history.pagerPageCnt,
                        pageSelected = history.pagerCurrentPage
                    )
                )
            }
            return ret
        }
    }
}
