package app.model2

import android.os.Parcel
import android.os.Parcelable

data class MemoPicture constructor(
        val image_path: String = "",
        val created_at: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemoPicture> = MemoPictureCreator()
    }

    /**
     * image_path then created_at. MemoFolder writes these inline after its presence flag, so this
     * order is part of MemoFolder's layout too.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image_path)
        out.writeString(created_at)
    }

    override fun describeContents() = 0
    class MemoPictureCreator : Parcelable.Creator<MemoPicture> {
        override fun createFromParcel(parcel: Parcel) = MemoPicture(
                image_path = parcel.readString(),
                created_at = parcel.readString()
        )
        override fun newArray(size: Int): Array<MemoPicture?> = arrayOfNulls(size)
    }
}
