/*
 * Holds one flyer product for a store, including two limited-comment strings, and parcels it for
 * Android. The layout matches FlyerLimitedPrice except that limitedComment1 and limitedComment2
 * sit between manufacturerName and productImageUrl, giving eighteen values. writeToParcel and the
 * Parcel constructor, reached through CREATOR, must keep that order identical, because values are
 * read back purely by position.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class FlyerProduct(
    val storeCode: String = "",
    val productCode: String = "",
    val productName: String = "",
    val janCode: String = "",
    val categoryCode: String = "",
    val standard: String = "",
    val manufacturerName: String = "",
    val limitedComment1: String = "",
    val limitedComment2: String = "",
    val productImageUrl: String = "",
    val productSmallImageUrl: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val price: Int = 0,
    val taxPrice: Int = 0,
    val shelfAllocation: String = "",
    val taxType: Int = 0,
    val taxRate: Double = 0.0
) : Parcelable {
    /**
     * If the two comment reads were dropped here but still written, productImageUrl would receive
     * limitedComment1's text, and every later field would be read from the wrong slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
    )

    /**
     * All properties are non-null, so every string written is non-null. The matching !! reads in
     * the constructor therefore succeed for any instance built through the primary constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeCode)
        parcel.writeString(productCode)
        parcel.writeString(productName)
        parcel.writeString(janCode)
        parcel.writeString(categoryCode)
        parcel.writeString(standard)
        parcel.writeString(manufacturerName)
        parcel.writeString(limitedComment1)
        parcel.writeString(limitedComment2)
        parcel.writeString(productImageUrl)
        parcel.writeString(productSmallImageUrl)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeInt(price)
        parcel.writeInt(taxPrice)
        parcel.writeString(shelfAllocation)
        parcel.writeInt(taxType)
        parcel.writeDouble(taxRate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlyerProduct> {
        override fun createFromParcel(parcel: Parcel): FlyerProduct {
            return FlyerProduct(parcel)
        }

        override fun newArray(size: Int): Array<FlyerProduct?> {
            return arrayOfNulls(size)
        }
    }
}
