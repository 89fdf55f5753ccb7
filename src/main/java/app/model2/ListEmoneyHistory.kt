/*
 * Bundles a card number, a balance and a list of EmoneyHistory entries and parcels them by hand.
 * writeToParcel writes cardNo, balance, the list size and then each entry.
 * CREATOR.createFromParcel reads the same sequence and rebuilds the list by calling
 * EmoneyHistory's creator once per counted entry.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ListEmoneyHistory(
    val cardNo: String = "",
    val balance: Int = 0,
    val history: MutableList<EmoneyHistory> = mutableListOf()
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ListEmoneyHistory> {
        override fun createFromParcel(parcel: Parcel): ListEmoneyHistory {
            val cardNo = parcel.readString()!!
            val balance = parcel.readInt()
            val size = parcel.readInt()
            // The list is preallocated for the counted size; a count of 0 skips the loop and
            // yields an empty mutable list.
            val list: MutableList<EmoneyHistory> = ArrayList(size)
            repeat(size) {
                list.add(parcelableCreator<EmoneyHistory>().createFromParcel(parcel))
            }
            return ListEmoneyHistory(cardNo, balance, list)
        }

        override fun newArray(size: Int): Array<ListEmoneyHistory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNo)
        parcel.writeInt(balance)
        // The count must come before the entries. Each entry writes itself, so reading must use
        // EmoneyHistory's parcelable creator.
        parcel.writeInt(history.size)
        history.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
