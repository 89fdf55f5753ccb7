/*
 * Describes one product line with codes, name, amounts, points, tax type and a reduced-tax flag,
 * and parcels it. writeToParcel and the Parcel constructor share a field order that interleaves
 * strings and ints, and that order must stay identical in both.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class Product(
    val seqNo: String = "",
    val deptCode: String = "",
    val productName: String = "",
    val salesAmount: Int = 0,
    val bonusPoint: Int = 0,
    val priceCutAmount: Int = 0,
    val salesScore: Int = 0,
    val taxType: String = "",
    val reducedTaxRateFlg: Int = 0
) : Parcelable {
    /**
     * Reads follow the layout string, string, string, int, int, int, int, string, int, so taxType
     * comes after the four ints.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(seqNo)
        parcel.writeString(deptCode)
        parcel.writeString(productName)
        parcel.writeInt(salesAmount)
        parcel.writeInt(bonusPoint)
        parcel.writeInt(priceCutAmount)
        parcel.writeInt(salesScore)
        parcel.writeString(taxType)
        parcel.writeInt(reducedTaxRateFlg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = ProductCreator()
    }

    /**
     * CREATOR builds instances through the Parcel constructor, and newArray returns a null-filled
     * array of the requested size.
     */
    class ProductCreator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
