/*
 * Reads and writes PointInfoForBelcPayRequest as JSON under three snake_case keys. fromJson
 * matches each name against an options table and gathers the values into nullable locals. It
 * builds the object only after the closing brace, so a JSON null or an absent key fails with an
 * error rather than yielding a partial object. toJson writes all three keys in a fixed order.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PointInfoForBelcPayRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointInfoForBelcPayRequest>() {
    /**
     * The order here sets the indices that selectName returns, so it must stay in step with the 0,
     * 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "belcpay_card_no", "pin_code", "system_id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "belcpayCardNo")

    override fun toString() = "GeneratedJsonAdapter(PointInfoForBelcPayRequest)"

    override fun fromJson(reader: JsonReader): PointInfoForBelcPayRequest {
        var result: PointInfoForBelcPayRequest? = null
        reader.beginObject()
        var belcpayCardNo: String? = null
        var pinCode: String? = null
        var systemId: String? = null

        while (reader.hasNext()) {
            when(reader.selectName(this.options)) {
                // If a key appears twice, the later value replaces the earlier one. An explicit
                // JSON null throws at once rather than leaving the local unset.
                0 -> belcpayCardNo = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("belcpayCardNo", "belcpay_card_no", reader)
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

        // A local that is still null here means its key never appeared. For example,
        // {"pin_code":"1","system_id":"2"} fails the belcpay_card_no check with missingProperty.
        result = PointInfoForBelcPayRequest(
            belcpayCardNo = belcpayCardNo ?: throw Util.missingProperty("belcpayCardNo", "belcpay_card_no", reader),
            pinCode = pinCode ?: throw Util.missingProperty("pinCode", "pin_code", reader),
            systemId = systemId ?: throw Util.missingProperty("systemId", "system_id", reader)
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value: PointInfoForBelcPayRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("belcpay_card_no")
        this.stringAdapter.toJson(writer, value.belcpayCardNo)
        writer.name("pin_code")
        this.stringAdapter.toJson(writer, value.pinCode)
        writer.name("system_id")
        this.stringAdapter.toJson(writer, value.systemId)
        writer.endObject()
    }
}
