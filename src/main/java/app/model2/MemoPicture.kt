package app.model2

import android.os.Parcel
import android.os.Parcelable

data class MemoPicture constructor(
        val imagePath: String = "",
        val createdAt: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemoPicture> = MemoPictureCreator()
    }

    /**
     * imagePath then createdAt. MemoFolder writes these inline after its presence flag, so this
     * order is part of MemoFolder's layout too.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imagePath)
        out.writeString(createdAt)
    }

    override fun describeContents() = 0
    class MemoPictureCreator : Parcelable.Creator<MemoPicture> {
        override fun createFromParcel(parcel: Parcel) = MemoPicture(
                imagePath = parcel.readString(),
                createdAt = parcel.readString()
        )
        override fun newArray(size: Int): Array<MemoPicture?> = arrayOfNulls(size)
    }
}
