/*
 * Reads and writes ChangeAppCardRequest as a JSON object keyed "from" and "to", passing both
 * values through one Card adapter taken from Moshi. fromJson matches each name against a fixed
 * option table and holds values in nullable locals. It builds the request only after the object
 * closes, so a key that is absent or explicitly null throws instead of yielding a partial object.
 * toJson emits both keys in a fixed order and rejects a null request.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.request

import com.squareup.moshi.internal.Util
import jp.lantelix.data.datasources.retrofit.appapi.v1.model.Card
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ChangeAppCardRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeAppCardRequest>() {

    /**
     * Indexes follow this order, so the when branches below treat 0 as from and 1 as to.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

    private val cardAdapter: JsonAdapter<Card> = moshi.adapter(Card::class.java, emptySet(), "from")

    override fun fromJson(reader: JsonReader): ChangeAppCardRequest {
        reader.beginObject()
        var from: Card? = null
        var to: Card? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> from = cardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
                1 -> to = cardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
                -1 -> {
                    // An unrecognised key is dropped together with its value, so extra fields
                    // never fail a read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChangeAppCardRequest(
                from = from ?: throw Util.missingProperty("from", "from", reader),
                to = to ?: throw Util.missingProperty("to", "to", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChangeAppCardRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        cardAdapter.toJson(writer, value.from)
        writer.name("to")
        cardAdapter.toJson(writer, value.to)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChangeAppCardRequest)"
}
