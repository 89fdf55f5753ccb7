/*
 * Converts FlyerBonusPointRequest objects to and from JSON objects with seven snake_case keys.
 * Reading puts each field into a nullable local as its key appears and builds the request only
 * after the closing brace, so keys may come in any order. Writing always emits all seven keys in
 * one fixed order. One String adapter and one Int adapter are shared by every field of their type.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlyerBonusPointRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FlyerBonusPointRequest>() {
    /**
     * The names are in the same order as the when branches in fromJson, because selectName returns
     * the matching position (store_code is 0, system_id is 6) or -1 for any other key.
     */
    private val options = JsonReader.Options.of("store_code", "category_code", "pickup_flg", "point_card_no", "page", "per_page", "system_id")

    /**
     * This one instance reads and writes all four String fields, not just storeCode.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "storeCode")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "pickupFlg")
    override fun fromJson(reader: JsonReader): FlyerBonusPointRequest {
        // Each local stays null until its key is read, and a repeated key just overwrites the
        // earlier value.
        var storeCode: String? = null
        var categoryCode: String? = null
        var pickupFlg: Int? = null
        var pointCardNo: String? = null
        var page: Int? = null
        var perPage: Int? = null
        var systemId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    storeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeCode", "store_code", reader)

                1 ->
                    categoryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryCode", "category_code", reader)

                2 ->
                    pickupFlg = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickupFlg", "pickup_flg", reader)

                3 ->
                    pointCardNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointCardNo", "point_card_no", reader)

                4 ->
                    page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)

                5 ->
                    perPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perPage", "per_page", reader)

                6 ->
                    systemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemId", "system_id", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well, including a whole nested object or array, leaves
                    // the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null, and the request fails here, so all
        // seven fields are required. For example, an object without "page" is rejected even if the
        // other six keys are present.
        return FlyerBonusPointRequest(
                storeCode = storeCode ?: throw Util.missingProperty("storeCode", "store_code", reader),
                categoryCode = categoryCode ?: throw Util.missingProperty("categoryCode", "category_code", reader),
                pickupFlg = pickupFlg ?: throw Util.missingProperty("pickupFlg", "pickup_flg", reader),
                pointCardNo = pointCardNo ?: throw Util.missingProperty("pointCardNo", "point_card_no", reader),
                page = page ?: throw Util.missingProperty("page", "page", reader),
                perPage = perPage ?: throw Util.missingProperty("perPage", "per_page", reader),
                systemId = systemId ?: throw Util.missingProperty("systemId", "system_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FlyerBonusPointRequest?) {
        // A null request cannot be written directly, so callers that need a JSON null must use the
        // nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("store_code")
        stringAdapter.toJson(writer, value_.storeCode)
        writer.name("category_code")
        stringAdapter.toJson(writer, value_.categoryCode)
        writer.name("pickup_flg")
        intAdapter.toJson(writer, value_.pickupFlg)
        writer.name("point_card_no")
        stringAdapter.toJson(writer, value_.pointCardNo)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("per_page")
        intAdapter.toJson(writer, value_.perPage)
        writer.name("system_id")
        stringAdapter.toJson(writer, value_.systemId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FlyerBonusPointRequest)"
}
