/*
 * Carries a memo folder, with its memo list and an optional picture, across a Parcel. The nested
 * MemoItemList and MemoPicture are written inline through their own writeToParcel and read back
 * through their CREATORs at the same positions.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class MemoFolder constructor(
        val id: Int,
        val name: String,
    val memos: MemoItemList,
    val createdAt: String?,
    val memoPicture: MemoPicture?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemoFolder> = MemoFolderCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        memos.writeToParcel(out, flags)
        out.writeString(createdAt)

        // This is a presence flag: 1 means a MemoPicture's fields follow and 0 means none do. The
        // reader returns null only when it reads 0.
        out.writeInt(if (memoPicture==null) 0 else 1)
        memoPicture?.writeToParcel(out, flags)
    }

    override fun describeContents() = 0
    class MemoFolderCreator : Parcelable.Creator<MemoFolder> {
        override fun createFromParcel(parcel: Parcel) = MemoFolder(
                id = parcel.readInt(),
                name = parcel.readString(),
                memos = MemoItemList.CREATOR.createFromParcel(parcel),
                createdAt = parcel.readString(),
                memoPicture = if(parcel.readInt()==0) null else
                    MemoPicture.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<MemoFolder?> = arrayOfNulls(size)
    }

}
