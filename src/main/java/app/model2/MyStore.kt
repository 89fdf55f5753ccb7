/*
 * Carries a store's storeCode, storeName and delishKitchenId across a Parcel as three strings,
 * written and read back in that fixed order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class MyStore(
    val storeCode: String = "",
    val storeName: String = "",
    val delishKitchenId: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyStore> = MyStoreCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storeCode)
        out.writeString(storeName)
        out.writeString(delishKitchenId)
    }

    override fun describeContents() = 0

    class MyStoreCreator : Parcelable.Creator<MyStore> {
        override fun createFromParcel(parcel: Parcel): MyStore {
            // The parcel holds no field names, so this argument order must match writeToParcel
            // exactly. All three values are strings, so a mismatch would swap them without any
            // error.
            return MyStore(
                    storeCode = parcel.readString(),
                    storeName = parcel.readString(),
                    delishKitchenId = parcel.readString())

        }
        override fun newArray(size: Int): Array<MyStore?> = arrayOfNulls(size)
    }
}
