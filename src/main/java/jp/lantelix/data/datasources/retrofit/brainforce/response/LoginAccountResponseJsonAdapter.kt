/*
 * Reads and writes LoginAccountResponse JSON using one shared String adapter for all four keys.
 * fromJson records each matched value, rejects any explicit null at once and skips unknown keys.
 * After the object closes, it throws if any of the four keys never appeared. toJson writes the
 * keys in the same order as the name table.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginAccountResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginAccountResponse>() {
    /**
     * Positions here are the branch numbers in the when inside fromJson; reordering one without
     * the other swaps fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "result_code",
            "token",
            "lang",
            "point_card_no",
        )

    /**
     * The resultCode label goes with the lookup, yet this adapter reads every field; it yields
     * null for JSON null, which each branch turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "resultCode",
        )

    override fun fromJson(reader: JsonReader): LoginAccountResponse {
        var resultCode: String? = null
        var token: String? = null
        var lang: String? = null
        var pointCardNo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"result_code":"0","token":"t","lang":"ja"}, the loop fills three locals and the
            // missing point_card_no makes the construction below throw.
            when (reader.selectName(options)) {
                0 ->
                    resultCode =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("resultCode", "result_code", reader)
                1 ->
                    token =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("token", "token", reader)
                2 ->
                    lang =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lang", "lang", reader)
                3 ->
                    pointCardNo =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pointCardNo", "point_card_no", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is skipped together with
                    // its value before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so when several keys are absent the error names the first
        // of them in this order.
        return LoginAccountResponse(
            resultCode = resultCode ?: throw Util.missingProperty("resultCode", "result_code", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            lang = lang ?: throw Util.missingProperty("lang", "lang", reader),
            pointCardNo = pointCardNo ?: throw Util.missingProperty("pointCardNo", "point_card_no", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LoginAccountResponse?,
    ) {
        // Writing null is refused; wrap with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result_code")
        stringAdapter.toJson(writer, value.resultCode)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("lang")
        stringAdapter.toJson(writer, value.lang)
        writer.name("point_card_no")
        stringAdapter.toJson(writer, value.pointCardNo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LoginAccountResponse)"
}
