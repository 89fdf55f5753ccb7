/*
 * Reads and writes Shop as a JSON object whose keys are the snake_case names listed in OPTIONS.
 * fromJson collects each recognised key into a nullable local and skips unknown keys. It builds
 * Shop once the object closes, so required fields are checked only after the whole object is read.
 * Four adapters, fetched from Moshi when the adapter is built, do the per-value work, and
 * stringAdapter serves both store_code and store_name. toJson writes all seven keys in a fixed
 * order, whatever order they arrived in.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShopJsonAdapter(moshi: Moshi) : JsonAdapter<Shop>() {
    override fun fromJson(reader: JsonReader): Shop {
        var storeCode: String? = null
        var storeName: String? = null
        var businessOpen: String? = null
        var businessClose: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var belcpayAvailable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch number is the position of its key in OPTIONS; for input
            // {"store_code":"A1","note":5}, store_code selects 0, and note selects -1 and is
            // skipped along with its value.
            when (reader.selectName(OPTIONS)) {
                0 -> storeCode =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeCode", "store_code", reader)
                1 -> storeName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeName", "store_name", reader)

                // The two business-hour fields are optional: an explicit null and a missing key
                // both leave them null without an error.
                2 -> businessOpen = nullableStringAdapter.fromJson(reader)
                3 -> businessClose = nullableStringAdapter.fromJson(reader)
                // A latitude that is present but null fails here at once, while a missing latitude
                // fails only in the constructor call below.
                4 -> latitude =
                    doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                5 -> longitude =
                    doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                6 -> belcpayAvailable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("belcpayAvailable", "belcpay_available", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that is still null here never appeared in the object, so
        // missingProperty reports it by Kotlin name and JSON key; the optional hour fields pass
        // through as read.
        return Shop(
            storeCode = storeCode ?: throw Util.missingProperty("storeCode", "store_code", reader),
            storeName = storeName ?: throw Util.missingProperty("storeName", "store_name", reader),
            businessOpen = businessOpen,
            businessClose = businessClose,
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            belcpayAvailable = belcpayAvailable
                ?: throw Util.missingProperty("belcpayAvailable", "belcpay_available", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Shop?) {
        // A null Shop is rejected rather than written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("store_code")
        stringAdapter.toJson(writer, value.storeCode)
        writer.name("store_name")
        stringAdapter.toJson(writer, value.storeName)
        writer.name("business_open")
        nullableStringAdapter.toJson(writer, value.businessOpen)
        writer.name("business_close")
        nullableStringAdapter.toJson(writer, value.businessClose)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("belcpay_available")
        booleanAdapter.toJson(writer, value.belcpayAvailable)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Shop)"

    /**
     * Order matters: the branch numbers 0 to 6 in fromJson refer to these positions, so reordering
     * only this list would send values into the wrong fields.
     */
    private val OPTIONS: JsonReader.Options =
        JsonReader.Options.of(
            "store_code",
            "store_name",
            "business_open",
            "business_close",
            "latitude",
            "longitude",
            "belcpay_available"
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "storeCode")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "businessOpen")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "latitude")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "belcpayAvailable")
}
