/*
 * Converts StoreInfoSearchRequest to and from JSON, where store_code and address1 may be null or
 * absent but system_id is required. Reading fills local variables per key and builds the object
 * after the closing brace. Writing emits the three pairs in a fixed order, using a separate String
 * adapter for system_id.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JsonAdapter to bind from/to [StoreInfoSearchRequest] object.
 */
class StoreInfoSearchRequestJsonAdapter(moshi: Moshi) : JsonAdapter<StoreInfoSearchRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("store_code",
        "address1",
        "system_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "storeCode")

    private val systemIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "system_id")

    override fun fromJson(reader: JsonReader): StoreInfoSearchRequest {
        var storeCode: String? = null
        var address1: String? = null
        var systemId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike system_id, these two branches keep a null from the adapter, so
                // {"system_id":"S","address1":null} gives a null store code and a null address.
                0 -> storeCode = stringAdapter.fromJson(reader)
                1 -> address1 = stringAdapter.fromJson(reader)
                2 -> systemId = systemIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("system_id",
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
        return StoreInfoSearchRequest(
                storeCode = storeCode,
                address1 = address1,
                system_id = systemId ?: throw Util.missingProperty("system_id", "system_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreInfoSearchRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("store_code")
        // A null store code or address is passed to the adapter as is; whether the pair is then
        // written as null or omitted depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.storeCode)
        writer.name("address1")
        stringAdapter.toJson(writer, value.address1)
        writer.name("system_id")
        systemIdAdapter.toJson(writer, value.system_id)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(StoreInfoSearchRequest)"
}
