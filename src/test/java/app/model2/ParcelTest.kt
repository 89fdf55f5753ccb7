/*
 * Round-trips the parcelable models through a real Parcel. The value that comes back must be equal
 * to the one written, and reading must stop exactly where writing stopped. A sentinel string
 * written after each value shows when a reader takes too much or too little.
 */
package app.model2

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The lists write their entries inline, so the reader must take exactly what the writer wrote
 * and leave the parcel at the next value.
 */
@RunWith(RobolectricTestRunner::class)
class ParcelTest {
    /**
     * Writes the value and then the sentinel, rewinds, and reads the value back. The sentinel must
     * come next, and the parcel is recycled only after that check.
     */
    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        write(parcel)
        parcel.writeString("next")
        // Writing leaves the position at the end, so it must be reset to 0 before reading.
        parcel.setDataPosition(0)
        return read(parcel).also { assertEquals("next", parcel.readString()); parcel.recycle() }
    }

    @Test
    fun memoFoldersAndHistoriesComeBackWhole() {
        val folder = MemoFolder(3, "01/03", MemoItemList(listOf(Memo("milk", 0, true), Memo("eggs", 1))),
            "2025/01/03 10:00:00", MemoPicture("content://photo/3", "2025/01/03 11:00:00"))
        // MemoFolder is read back through its CREATOR, while ListEmoneyHistory's createFromParcel
        // is called directly on the type.
        assertEquals(folder, roundTrip({ folder.writeToParcel(it, 0) }, MemoFolder.CREATOR::createFromParcel))

        // The second entry sets only its first field, so entries left at their defaults must
        // survive the round trip as well.
        val emoney = ListEmoneyHistory("6000000000000016", 1200,
            mutableListOf(EmoneyHistory("1", "2025/01/01", "A", "charge", 1000, null), EmoneyHistory("2")))
        assertEquals(emoney, roundTrip({ emoney.writeToParcel(it, 0) }, ListEmoneyHistory::createFromParcel))

        val purchases = ListPurchaseHistory("", 2, 1, 10, 11, "2025/01/05",
            listOf(PurchaseHistory("2025/01/05", "20250105103000", "0054", "A", "01", "店舗購入", "123", 900, 972, 9)))
        assertEquals(purchases, roundTrip({ purchases.writeToParcel(it, 0) }, ListPurchaseHistory.CREATOR::createFromParcel))
    }
}
