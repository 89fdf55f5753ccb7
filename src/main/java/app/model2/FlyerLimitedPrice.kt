/*
 * Holds one product's time-limited price for a store and parcels it for Android: text details,
 * image URLs, a date range, two integer prices and tax data. writeToParcel writes sixteen values
 * in declaration order and the Parcel constructor, via CREATOR, reads them in the same order, so
 * both must be edited together.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class FlyerLimitedPrice(
    val storeCode: String = "",
    val productCode: String = "",
    val productName: String = "",
    val janCode: String = "",
    val categoryCode: String = "",
    val standard: String = "",
    val manufacturerName: String = "",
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
     * The read sequence is eleven strings, price and taxPrice as ints, shelfAllocation, taxType,
     * then taxRate as a double. Every string is non-null-asserted, so a parcel holding a null
     * string in any of those slots fails with a NullPointerException.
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
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeCode)
        parcel.writeString(productCode)
        parcel.writeString(productName)
        parcel.writeString(janCode)
        parcel.writeString(categoryCode)
        parcel.writeString(standard)
        parcel.writeString(manufacturerName)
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

    companion object CREATOR : Parcelable.Creator<FlyerLimitedPrice> {
        override fun createFromParcel(parcel: Parcel): FlyerLimitedPrice {
            return FlyerLimitedPrice(parcel)
        }

        /**
         * Gives Parcel an empty typed array of the requested size to fill when it reads an array
         * of these; a size of 0 yields an empty array.
         */
        override fun newArray(size: Int): Array<FlyerLimitedPrice?> {
            return arrayOfNulls(size)
        }
    }
}
