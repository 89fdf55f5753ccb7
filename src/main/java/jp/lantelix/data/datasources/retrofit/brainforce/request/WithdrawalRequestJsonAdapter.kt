/*
 * Converts WithdrawalRequest to and from a JSON object with four required string keys:
 * point_card_no, withdrawal_reason_code, withdrawal_reason_comment and system_id. fromJson reads
 * keys in any order into nullable local variables and skips unknown ones. Only after endObject
 * does it turn any still-null local into a missing-property error. toJson writes the four pairs in
 * declaration order. All fields share one String adapter from the Moshi instance.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JsonAdapter to bind from/to [WithdrawalRequest] object.
 */
class WithdrawalRequestJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawalRequest>() {
    /**
     * Indices 0 to 3 of this table are the values selectName yields for these keys and must line
     * up with the when branches; an unlisted key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("point_card_no",
        "withdrawal_reason_code",
        "withdrawal_reason_comment",
        "system_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "pointCardNo")

    override fun fromJson(reader: JsonReader): WithdrawalRequest {
        var pointCardNo: String? = null
        var withdrawalReasonCode: String? = null
        var withdrawalReasonComment: String? = null
        var systemId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with JSON null fails here through unexpectedNull rather than later
                // as missing, so {"withdrawal_reason_comment":null} is rejected immediately even
                // if other keys are absent.
                0 -> pointCardNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointCardNo",
                    "point_card_no",
                    reader)
                1 -> withdrawalReasonCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("withdrawalReasonCode",
                    "withdrawal_reason_code",
                    reader)
                2 -> withdrawalReasonComment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("withdrawalReasonComment",
                    "withdrawal_reason_comment",
                    reader)
                3 -> systemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemId",
                    "system_id",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace so the reader is left after this object for the
        // caller; the missing-key checks that follow need the whole object read first.
        reader.endObject()
        return WithdrawalRequest(
                pointCardNo = pointCardNo ?: throw Util.missingProperty("pointCardNo",
                        "point_card_no", reader),
                withdrawalReasonCode = withdrawalReasonCode ?: throw Util.missingProperty("withdrawalReasonCode",
                        "withdrawal_reason_code", reader),
                withdrawalReasonComment = withdrawalReasonComment ?: throw Util.missingProperty("withdrawalReasonComment",
                        "withdrawal_reason_comment", reader),
                systemId = systemId ?: throw Util.missingProperty("systemId", "system_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WithdrawalRequest?) {
        if (value == null) {
            // A null request cannot be written; callers that need null output must wrap this
            // adapter with nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("point_card_no")
        stringAdapter.toJson(writer, value.pointCardNo)
        writer.name("withdrawal_reason_code")
        stringAdapter.toJson(writer, value.withdrawalReasonCode)
        writer.name("withdrawal_reason_comment")
        stringAdapter.toJson(writer, value.withdrawalReasonComment)
        writer.name("system_id")
        stringAdapter.toJson(writer, value.systemId)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(WithdrawalRequest)"
}
