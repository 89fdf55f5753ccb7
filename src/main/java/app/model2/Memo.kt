/*
 * Carries a memo's text, id and checked flag across a Parcel.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class Memo(
    val description: String = "",
    val id: Int = 0,
    val isChecked: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Memo> = MemoCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The id is written before description, which differs from the constructor order. The
        // creator's named arguments are evaluated in the order they appear at the call, so it also
        // reads id first.
        out.writeInt(id)
        out.writeString(description)
        // The Boolean is sent as an int, and the reader treats any nonzero value as true.
        out.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents() = 0

    class MemoCreator : Parcelable.Creator<Memo> {
        override fun createFromParcel(parcel: Parcel): Memo {
            return Memo(
                    id = parcel.readInt(),
                    description = parcel.readString(),
                    isChecked = parcel.readInt() != 0)
        }
        override fun newArray(size: Int): Array<Memo?> = arrayOfNulls(size)
    }
}
