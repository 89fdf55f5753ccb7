/*
 * Holds one page of purchase history, with a message and paging counters, and carries it across a
 * Parcel. The message comes first, then four ints, the update date, the list size and each
 * PurchaseHistory written inline. PurchaseHistoryListCreator reads them back in exactly that
 * order, since the parcel stores no field names.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class ListPurchaseHistory constructor(
        val message: String = "",      // メッセージ
        val pagerPageCnt: Int = 0,          // ページ数
        val pagerCurrentPage: Int = 0,      // 現在のページ数
        val pagerPerPage: Int = 0,          // １ページあたりの購入履歴数
        val totalCnt: Int = 0,              // 総購入履歴数
        val updateDate: String = "",        // 更新日時
        val purchaseHistoryList: List<PurchaseHistory> = ArrayList<PurchaseHistory>() // 購入履歴リスト
) :  Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListPurchaseHistory> = PurchaseHistoryListCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        out.writeInt(pagerPageCnt)
        out.writeInt(pagerCurrentPage)
        out.writeInt(pagerPerPage)
        out.writeInt(totalCnt)
        out.writeString(updateDate)
        // The reader loops over 0 until this count and calls PurchaseHistory.CREATOR once for each
        // element, so a count of 3 reads three element records.
        out.writeInt(purchaseHistoryList.size)
        purchaseHistoryList.map{ purchaseHistory ->
            purchaseHistory.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    class PurchaseHistoryListCreator : Parcelable.Creator<ListPurchaseHistory> {
        override fun createFromParcel(parcel: Parcel): ListPurchaseHistory {
            return ListPurchaseHistory(
                    message = parcel.readString(),
                    pagerPageCnt = parcel.readInt(),
                    pagerCurrentPage = parcel.readInt(),
                    pagerPerPage = parcel.readInt(),
                    totalCnt= parcel.readInt(),
                    updateDate = parcel.readString(),
                    purchaseHistoryList = (0 until parcel.readInt()).map {
                        // Each call advances the shared parcel position, so PurchaseHistory's
                        // write and read layouts must agree or every later read shifts.
                        PurchaseHistory.CREATOR.createFromParcel(parcel)
                    }
            )
        }
        override fun newArray(size: Int): Array<ListPurchaseHistory?> = arrayOfNulls(size)
    }
}
