/*
 * Converts PurchaseHistoryRequest to and from a JSON object whose keys are point_card_no, page,
 * per_page and system_id, all four required and non-null when reading. fromJson matches each key
 * through the options table into a local variable, skips unknown keys, and builds the object only
 * after the closing brace; toJson writes the four pairs in a fixed order. One String adapter and
 * one Int adapter, both taken from the Moshi instance at construction, are shared by the fields of
 * their type.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JsonAdapter to bind from/to [PurchaseHistoryRequest] object.
 */
class PurchaseHistoryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseHistoryRequest>() {
    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("point_card_no",
        "page",
        "per_page",
        "system_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "pointCardNo")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

    override fun fromJson(reader: JsonReader): PurchaseHistoryRequest {
        var pointCardNo: String? = null
        var page: Int? = null
        var perPage: Int? = null
        var systemId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"page":1,"point_card_no":"A","per_page":20,"system_id":"S","x":0} yields
            // 1, 0, 2, 3, then -1 for x, which is skipped; a repeated key simply overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> pointCardNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointCardNo",
                    "point_card_no",
                    reader)
                1 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
                    reader)
                2 -> perPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perPage",
                    "per_page",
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
        reader.endObject()
        // Absent keys are checked only here, in argument order, so a body holding just page
        // reports point_card_no as the missing property first.
        return PurchaseHistoryRequest(
                pointCardNo = pointCardNo ?: throw Util.missingProperty("pointCardNo",
                        "point_card_no", reader),
                page = page ?: throw Util.missingProperty("page", "page", reader),
                perPage = perPage ?: throw Util.missingProperty("perPage", "per_page", reader),
                systemId = systemId ?: throw Util.missingProperty("systemId", "system_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PurchaseHistoryRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("point_card_no")
        stringAdapter.toJson(writer, value.pointCardNo)
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("per_page")
        intAdapter.toJson(writer, value.perPage)
        writer.name("system_id")
        stringAdapter.toJson(writer, value.systemId)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(PurchaseHistoryRequest)"
}
