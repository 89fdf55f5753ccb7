/*
 * Serializes PointInfoRequest to JSON and parses it back, mapping pointCardNo, pinCode and
 * systemId to snake_case keys. Parsing loops over the object's names, stores each known value in a
 * nullable local and skips anything it does not recognize. It constructs the data class once the
 * object ends, so every field must be present and non-null. Writing needs a non-null value and
 * emits the keys in declaration order.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PointInfoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointInfoRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "point_card_no", "pin_code", "system_id"
    )

    /**
     * A single adapter serves all three fields, because each is a String with no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pointCardNo")

    override fun toString() = "GeneratedJsonAdapter(PointInfoRequest)"

    override fun fromJson(reader: JsonReader): PointInfoRequest {
        var result: PointInfoRequest? = null
        reader.beginObject()
        var pointCardNo: String? = null
        var pinCode: String? = null
        var systemId: String? = null

        while (reader.hasNext()) {
            // selectName yields the key's index in options, or -1 for a name outside it. For
            // example, "point_card_no" gives 0.
            when(reader.selectName(this.options)) {
                0 -> pointCardNo = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointCardNo", "point_card_no", reader)
                1 -> pinCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinCode", "pin_code", reader)
                2 -> systemId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemId", "system_id", reader)
                -1 -> {
                    // Unknown name: skip both the name and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        result = PointInfoRequest(
            pointCardNo = pointCardNo ?: throw Util.missingProperty("pointCardNo", "point_card_no", reader),
            pinCode = pinCode ?: throw Util.missingProperty("pinCode", "pin_code", reader),
            systemId = systemId ?: throw Util.missingProperty("systemId", "system_id", reader)
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value: PointInfoRequest?) {
        // Nullable input is refused here. Wrapping this adapter with nullSafe() handles null
        // before this method runs.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("point_card_no")
        this.stringAdapter.toJson(writer, value.pointCardNo)
        writer.name("pin_code")
        this.stringAdapter.toJson(writer, value.pinCode)
        writer.name("system_id")
        this.stringAdapter.toJson(writer, value.systemId)
        writer.endObject()
    }
}
