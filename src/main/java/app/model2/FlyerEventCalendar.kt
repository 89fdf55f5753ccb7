/*
 * Carries one store's calendar entry, with up to five optional event and colour pairs and two
 * integer flags, across Android Parcel boundaries. writeToParcel emits fourteen values in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * order; that sequence is the only contract between the two.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class FlyerEventCalendar(
    val storeCode: String = "",
    val eventDatetime: String = "",
    val importantDayFlg: Int = 0,
    val event1: String? = null,
    val color1: String? = null,
    val event2: String? = null,
    val color2: String? = null,
    val event3: String? = null,
    val color3: String? = null,
    val event4: String? = null,
    val color4: String? = null,
    val event5: String? = null,
    val color5: String? = null,
    val eveningMarketHoldingFlg: Int = 0,
) : Parcelable {
    /**
     * Values are read by position, so a field added or moved must change writeToParcel the same
     * way; the first two reads throw if null was stored there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeCode)
        parcel.writeString(eventDatetime)
        parcel.writeInt(importantDayFlg)
        // A null event or colour is written as a null marker, so event3 = null reads back as null
        // and later fields keep their place.
        parcel.writeString(event1)
        parcel.writeString(color1)
        parcel.writeString(event2)
        parcel.writeString(color2)
        parcel.writeString(event3)
        parcel.writeString(color3)
        parcel.writeString(event4)
        parcel.writeString(color4)
        parcel.writeString(event5)
        parcel.writeString(color5)
        parcel.writeInt(eveningMarketHoldingFlg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlyerEventCalendar> {
        override fun createFromParcel(parcel: Parcel): FlyerEventCalendar {
            return FlyerEventCalendar(parcel)
        }

        override fun newArray(size: Int): Array<FlyerEventCalendar?> {
            return arrayOfNulls(size)
        }
    }
}
