/*
 * Converts ReissueCardRequest to and from a JSON object with the required string keys card_no,
 * uuid and system_id. fromJson collects matched values into local variables. It rejects an
 * explicit JSON null at once and an absent key only after the closing brace. toJson writes the
 * three pairs in that same order. A single String adapter from the Moshi instance serves all three
 * fields.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JsonAdapter to bind from/to [ReissueCardRequest] object.
 */
class ReissueCardRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReissueCardRequest>() {
    /**
     * selectName returns the index of the matched name, which the when branches in fromJson rely
     * on, so reordering these entries without the branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("card_no",
        "uuid",
        "system_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "cardNo")

    override fun fromJson(reader: JsonReader): ReissueCardRequest {
        var cardNo: String? = null
        var uuid: String? = null
        var systemId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cardNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNo",
                    "card_no",
                    reader)
                1 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                    "uuid", reader)
                2 -> systemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemId",
                    "system_id",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone leaves the unknown value pending; skipValue consumes it,
                    // including any nested object or array, so the next selectName lands on a
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReissueCardRequest(
                cardNo = cardNo ?: throw Util.missingProperty("cardNo", "card_no", reader),
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                systemId = systemId ?: throw Util.missingProperty("systemId", "system_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReissueCardRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_no")
        stringAdapter.toJson(writer, value.cardNo)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("system_id")
        stringAdapter.toJson(writer, value.systemId)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ReissueCardRequest)"
}
