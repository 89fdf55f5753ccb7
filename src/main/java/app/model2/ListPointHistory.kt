/*
 * Holds one page of point history with its paging counters and carries it across a Parcel.
 * writeToParcel lays out four ints, the update date, the list size and then each PointHistory
 * inline. PointHistoryListCreator reads the same fields back in the same order, so the two must
 * change together.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class ListPointHistory constructor(
        val pagerPageCnt: Int = 0,          // ページ数
        val pagerCurrentPage: Int = 0,      // 現在のページ数
        val pagerPerPage: Int = 0,          // １ページあたりのポイント数
        val totalCnt: Int = 0,              // 総ポイント数
        val updateDate: String = "",        // 更新日時
        val pointHistoryList: List<PointHistory> = ArrayList<PointHistory>() // ポイント詳細情報リスト
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListPointHistory> = PointHistoryListCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(pagerPageCnt)
        out.writeInt(pagerCurrentPage)
        out.writeInt(pagerPerPage)
        out.writeInt(totalCnt)
        out.writeString(updateDate)
        // The size prefix tells the reader how many elements follow; an empty list writes 0 and
        // reads back as an empty list.
        out.writeInt(pointHistoryList.size)
        pointHistoryList.map { pointHistory ->
            pointHistory.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    class PointHistoryListCreator : Parcelable.Creator<ListPointHistory> {
        override fun createFromParcel(parcel: Parcel): ListPointHistory {
            return ListPointHistory(
                    pagerPageCnt = parcel.readInt(),
                    pagerCurrentPage = parcel.readInt(),
                    pagerPerPage = parcel.readInt(),
                    totalCnt = parcel.readInt(),
                    updateDate = parcel.readString(),
                    pointHistoryList = (0 until parcel.readInt()).map {
                        // Each call reads one element from the current parcel position, so
                        // PointHistory's write and read layouts must match.
                        PointHistory.CREATOR.createFromParcel(parcel)
                    }
            )
        }
        override fun newArray(size: Int): Array<ListPointHistory?> = arrayOfNulls(size)
    }
}
