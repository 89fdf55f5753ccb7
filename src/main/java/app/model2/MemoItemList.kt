/*
 * Memo list made Parcelable by writing its size, then each Memo in list order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

/**
 * メモフォルダ内のメモ一覧。リストとしてそのまま扱える。
 */
data class MemoItemList(
    val items: List<Memo> = listOf()
) : List<Memo> by items, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemoItemList> = MemoItemListCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(items.size)
        items.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents() = 0

    class MemoItemListCreator : Parcelable.Creator<MemoItemList> {
        /**
         * Reads the count, then that many Memo records, matching writeToParcel's order; a count of
         * zero gives an empty list.
         */
        override fun createFromParcel(parcel: Parcel) =
            MemoItemList((0 until parcel.readInt()).map { Memo.CREATOR.createFromParcel(parcel) })

        override fun newArray(size: Int): Array<MemoItemList?> = arrayOfNulls(size)
    }
}
