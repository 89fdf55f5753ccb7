/*
 * Holds one store's settings as an immutable value that Android can pass between components in a
 * Parcel. writeToParcel writes the ten strings, the two ints and the flag in declaration order.
 * The Parcel constructor, reached through CREATOR, reads them back in that same order, so both
 * sides must change together.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class MyStoreSetting(
    val storeCode: String = "",
    val storeName: String = "",
    val address1: String = "",
    val address2: String ="",
    val address3: String ="",
    val phoneNumber: String = "",
    val businessOpen: String = "",
    val businessClose: String = "",
    val delishKitchenId: String = "",
    val parkingNum: String = "",
    val latitude: Int = 0,
    val longitude: Int = 0,
    val belcpayAvailable: Boolean = false
) : Parcelable {
    /**
     * Reads strictly in write order. Each string is asserted non-null, so a null string in the
     * parcel throws instead of becoming empty.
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
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    ) {}

    /**
     * This order defines the parcel layout, so inserting a field in the middle shifts every later
     * read in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeCode)
        parcel.writeString(storeName)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(address3)
        parcel.writeString(phoneNumber)
        parcel.writeString(businessOpen)
        parcel.writeString(businessClose)
        parcel.writeString(delishKitchenId)
        parcel.writeString(parkingNum)
        parcel.writeInt(latitude)
        parcel.writeInt(longitude)
        parcel.writeInt(if (belcpayAvailable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyStoreSetting> = MyStoreSettingCreator()
    }

    class MyStoreSettingCreator : Parcelable.Creator<MyStoreSetting> {
        override fun createFromParcel(parcel: Parcel): MyStoreSetting {
            return MyStoreSetting(parcel)
        }

        override fun newArray(size: Int): Array<MyStoreSetting?> {
            return arrayOfNulls(size)
        }
    }
}
