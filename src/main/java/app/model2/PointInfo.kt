/*
 * Bundles a point balance, its update time, a UserStatus and optional new card number, PIN and
 * barcode info, and parcels them. The enum is stored by its name and restored with valueOf, so
 * renaming a UserStatus constant breaks reading values written under the old name.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import app.model.UserStatus

data class PointInfo(
    val point: Int,
    val updatedAt: String,
    val userStatus: UserStatus,
    val newCardNo: String?,
    val newPinCode: String?,
    val newBarcodeInfo: String?
) : Parcelable {
    //updatedAt 없이 만들면 빈 문자열로 채워
    constructor(point: Int, userStatus: UserStatus, newCardNo: String?, newPinCode: String?, newBarcodeInfo: String?) :
            this(point, "", userStatus, newCardNo, newPinCode, newBarcodeInfo)

    /**
     * valueOf throws IllegalArgumentException when the stored name matches no constant. The three
     * trailing strings may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        UserStatus.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {}

    //데이터클래스를 parcelize
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Here the int comes first, and the constructor reads it first to match.
        parcel.writeInt(point)
        parcel.writeString(updatedAt)
        parcel.writeString(userStatus.name)
        parcel.writeString(newCardNo)
        parcel.writeString(newPinCode)
        parcel.writeString(newBarcodeInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    //기존 클래스를 Parcelable로 사용할 수 있는 companion 객체 생성
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointInfo> = PointInfoCreator()
    }

    //구현한 PointInfo Creator()
    class PointInfoCreator : Parcelable.Creator<PointInfo> {
        override fun createFromParcel(parcel: Parcel): PointInfo {
            return PointInfo(parcel)
        }

        override fun newArray(size: Int): Array<PointInfo?> {
            return arrayOfNulls(size)
        }
    }
}
