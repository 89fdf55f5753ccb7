/*
 * One purchase record of seven strings and three integer amounts, made Parcelable by hand; every
 * property defaults to empty or zero.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class PurchaseHistory(
    val date: String = "",
    val dateTime: String = "",
    val storeCode: String = "",
    val storeName: String = "",
    val posNo: String = "",
    val purchaseType: String = "",
    val receiptNo: String = "",
    val excludedTaxAmount: Int = 0,
    val totalAmount: Int = 0,
    val point: Int = 0
) : Parcelable {
    /**
     * Reads seven strings then three ints, the exact order writeToParcel writes them; moving a
     * field in one place but not the other shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(dateTime)
        parcel.writeString(storeCode)
        parcel.writeString(storeName)
        parcel.writeString(posNo)
        parcel.writeString(purchaseType)
        parcel.writeString(receiptNo)
        parcel.writeInt(excludedTaxAmount)
        parcel.writeInt(totalAmount)
        parcel.writeInt(point)
    }

    /**
     * Returns zero because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseHistory> = PurchaseHistoryCreator()
    }

    class PurchaseHistoryCreator : Parcelable.Creator<PurchaseHistory> {
        override fun createFromParcel(parcel: Parcel): PurchaseHistory = PurchaseHistory(parcel)
        override fun newArray(size: Int): Array<PurchaseHistory?> = arrayOfNulls(size)
    }
}
