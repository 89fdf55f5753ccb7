/*
 * Represents one point history entry with six text fields and four point counts, parcelable so it
 * can travel between Android components. writeToParcel writes the strings before the ints, and the
 * Parcel constructor that CREATOR calls reads them back in that order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class PointHistory(
    val date: String = "",
    val dateTime: String = "",
    val storeName: String = "",
    val purchaseType: String = "",
    val pointType: String = "",
    val receiptNo: String = "",
    val normalPoint: Int = 0,
    val bonusPoint: Int = 0,
    val otherPoint: Int = 0,
    val totalPoint: Int = 0
) : Parcelable{
    /**
     * Each readString is asserted non-null. The empty-string defaults apply only to normal
     * construction, not to unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {}

    /**
     * Keep this in step with the constructor above: swapping two int writes would silently swap,
     * say, bonusPoint and otherPoint on the reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(dateTime)
        parcel.writeString(storeName)
        parcel.writeString(purchaseType)
        parcel.writeString(pointType)
        parcel.writeString(receiptNo)
        parcel.writeInt(normalPoint)
        parcel.writeInt(bonusPoint)
        parcel.writeInt(otherPoint)
        parcel.writeInt(totalPoint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointHistory> = PointHistoryCreator()
    }

    class PointHistoryCreator : Parcelable.Creator<PointHistory> {
        override fun createFromParcel(parcel: Parcel): PointHistory {
            return PointHistory(parcel)
        }

        override fun newArray(size: Int): Array<PointHistory?> {
            return arrayOfNulls(size)
        }
    }
}
