/*
 * Parses FetchAccountInfoResponse with a Moshi adapter that has no extra factories. It checks that
 * the snake_case keys reach their properties, that an explicit null or an absent key reads as
 * null, and that unknown nested values are skipped. A missing or null result_code fails with
 * JsonDataException.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class FetchAccountInfoResponseJsonAdapterTest {
    private val adapter = Moshi.Builder().build().adapter(FetchAccountInfoResponse::class.java)

    @Test
    fun readsTheAccountThatLoginPullsTheCardFrom() {
        // The "unknown" key holds a nested object and array; the parse must pass over it without
        // failing.
        val json = """{"result_code":"0000","point_card_no":"2900000000017","pin_code":"1234",
            "my_store1":"0054","my_store2":null,"belc_card_type":2,"barcode_info":"2900000000017","unknown":{"a":[1]}}"""

        // fromJson returns a nullable type; for an object literal the result is not null.
        val response = adapter.fromJson(json)!!

        assertEquals("0000", response.resultCode)
        assertEquals("2900000000017", response.pointCardNo)
        assertEquals("1234", response.pinCode)
        assertEquals("0054", response.myStore1)
        assertNull(response.myStore2)
        // my_store2 is an explicit null and my_store3 is absent from the JSON; both read as null.
        assertNull(response.myStore3)
        assertEquals(2, response.belcCardType)
        assertEquals("2900000000017", response.barcodeInfo)
    }

    @Test
    fun refusesAnAnswerWithoutOrWithANullResultCode() {
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"point_card_no":"2900000000017"}""") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"result_code":null}""") }
    }
}
