/*
 * Converts FlyerCalendarRequest to and from a JSON object with five string keys. fromJson collects
 * values into nullable locals in whatever order the keys arrive, then builds the request after
 * endObject. toJson writes the five keys in declaration order through the same string adapter.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlyerCalendarRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FlyerCalendarRequest>() {
    /**
     * selectName returns the position in this list, from store_code at 0 through system_id at 4,
     * to match the when branches. Reordering one without the other would store values in the wrong
     * fields.
     */
    private val options = JsonReader.Options.of("store_code", "date_from", "date_to", "point_card_no", "system_id")

    /**
     * Every field is a String, so this single adapter handles all five.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "storeCode")
    override fun fromJson(reader: JsonReader): FlyerCalendarRequest {
        var storeCode: String? = null
        var dateFrom: String? = null
        var dateTo: String? = null
        var pointCardNo: String? = null
        var systemId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    storeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeCode", "store_code", reader)

                1 ->
                    dateFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateFrom", "date_from", reader)

                2 ->
                    dateTo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateTo", "date_to", reader)

                3 ->
                    pointCardNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointCardNo", "point_card_no", reader)

                4 ->
                    systemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemId", "system_id", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is consumed too, whether scalar or nested, so the loop resumes at
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every value is required. If date_to never appeared, dateTo is still null and
        // construction fails, naming both dateTo and date_to. Date strings are passed through as
        // they are, with no format check.
        return FlyerCalendarRequest(
                storeCode = storeCode ?: throw Util.missingProperty("storeCode", "store_code", reader),
                dateFrom = dateFrom ?: throw Util.missingProperty("dateFrom", "date_from", reader),
                dateTo = dateTo ?: throw Util.missingProperty("dateTo", "date_to", reader),
                pointCardNo = pointCardNo ?: throw Util.missingProperty("pointCardNo", "point_card_no", reader),
                systemId = systemId ?: throw Util.missingProperty("systemId", "system_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FlyerCalendarRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys always come out in this order, for example
        // {"store_code":…,"date_from":…,"date_to":…,"point_card_no":…,"system_id":…}, no matter
        // what order they were read in.
        writer.name("store_code")
        stringAdapter.toJson(writer, value_.storeCode)
        writer.name("date_from")
        stringAdapter.toJson(writer, value_.dateFrom)
        writer.name("date_to")
        stringAdapter.toJson(writer, value_.dateTo)
        writer.name("point_card_no")
        stringAdapter.toJson(writer, value_.pointCardNo)
        writer.name("system_id")
        stringAdapter.toJson(writer, value_.systemId)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(FlyerCalendarRequest)"
}
