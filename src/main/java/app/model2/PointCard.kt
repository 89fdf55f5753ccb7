/*
 * Carries a point card's number, PIN and optional barcode info through a Parcel, writing and
 * reading the three strings in the same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class PointCard (
    val pointCardNo: String,
    val pinCode: String,
    val barcodeInfo: String?
) :Parcelable{
    /**
     * The first two strings are asserted non-null, while barcodeInfo may come back null, matching
     * its nullable type.
     */
    constructor(parcel: Parcel) :
            this(parcel.readString()!!, parcel.readString()!!, parcel.readString()) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pointCardNo)
        parcel.writeString(pinCode)
        parcel.writeString(barcodeInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<PointCard> = PointCardCreator()
    }

    class PointCardCreator : Parcelable.Creator<PointCard> {
        override fun createFromParcel(parcel: Parcel): PointCard {
            return PointCard(parcel)
        }

        override fun newArray(size: Int): Array<PointCard?> {
            return arrayOfNulls(size)
        }
    }
}
