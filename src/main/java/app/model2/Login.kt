/*
 * Carries a token and a point card number across a Parcel as two strings.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

// データ表現のためのクラス
data class Login(
        val brainForceToken: String, // Brainforceのトークン
        val pointCardNo :  String   // ポイントカードの番号
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Login> = LoginCreator()
    }

    /**
     * The token is written first, then the card number. LoginCreator reads them by position in the
     * same order, so swapping either side would silently exchange the two values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(brainForceToken)
        out.writeString(pointCardNo)
    }

    override fun describeContents() = 0

    class LoginCreator : Parcelable.Creator<Login> {
        override fun createFromParcel(parcel: Parcel) = Login(
                brainForceToken = parcel.readString(),
                pointCardNo = parcel.readString()
        )
        override fun newArray(size: Int): Array<Login?> = arrayOfNulls(size)
    }
}
