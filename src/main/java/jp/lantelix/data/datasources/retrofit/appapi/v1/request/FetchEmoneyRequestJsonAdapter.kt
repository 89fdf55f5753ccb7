/*
 * Serialises FetchEmoneyRequest to and from a JSON object carrying card_no and pin, routing both
 * strings through a single Moshi String adapter. While the object is open, fromJson stores each
 * matched value in a nullable local and skips names outside the option table along with their
 * values. Once the object ends, it constructs the request, throwing if either member was absent or
 * null. toJson writes the members in table order and throws on a null request.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.request

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FetchEmoneyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FetchEmoneyRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("card_no", "pin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cardNo")

    override fun fromJson(reader: JsonReader): FetchEmoneyRequest {
        reader.beginObject()
        var cardNo: String? = null
        var pin: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cardNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNo", "card_no", reader)
                1 -> pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required-field checks run only after endObject, so a missing member is reported once the
        // whole object has been consumed.
        reader.endObject()
        return FetchEmoneyRequest(
                cardNo = cardNo ?: throw Util.missingProperty("cardNo", "card_no", reader),
                pin = pin ?: throw Util.missingProperty("pin", "pin", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FetchEmoneyRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_no")
        stringAdapter.toJson(writer, value.cardNo)
        writer.name("pin")
        stringAdapter.toJson(writer, value.pin)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FetchEmoneyRequest)"
}
