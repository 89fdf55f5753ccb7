/*
 * Converts the login-info JSON object to and from GetAccountLoginInfoResponse with Moshi's
 * streaming reader and writer, using one String adapter for both fields. Reading matches keys
 * against a prebuilt options table and skips unknown keys. It fails if either value is null or
 * absent. Writing emits both keys in a fixed order.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetAccountLoginInfoResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GetAccountLoginInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result_code", "account_key")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "resultCode")

    override fun fromJson(reader: JsonReader): GetAccountLoginInfoResponse {
        var resultCode: String? = null
        var accountKey: String? = null
        reader.beginObject()
        while (reader.hasNext())
            // Unknown keys give -1, so their name and value are skipped. A repeated key overwrites
            // the earlier value.
            when (reader.selectName(this.options)) {
                0 -> resultCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode", "result_code", reader)
                1 -> accountKey = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountKey", "account_key", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        reader.endObject()
        // Checked only after endObject, so a missing key is reported even if the other one was
        // read.
        return GetAccountLoginInfoResponse(resultCode ?: throw Util.missingProperty("resultCode", "result_code", reader), accountKey
                ?: throw Util.missingProperty("accountKey", "account_key", reader))
    }

    override fun toJson(writer: JsonWriter, value: GetAccountLoginInfoResponse?) {
        // Callers that need null must wrap this adapter with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("result_code")
        this.stringAdapter.toJson(writer, value.resultCode)
        writer.name("account_key")
        this.stringAdapter.toJson(writer, value.accountKey)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetAccountLoginInfoResponse)"
}
