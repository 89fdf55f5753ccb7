/*
 * Reads and writes FlyerCalendarResponse with Moshi, using the JSON keys result_code and
 * event_calendar_list. fromJson loops over the object's keys, sends the two known keys to a String
 * adapter and a list adapter, skips any others, and builds the response after endObject. toJson
 * throws on a null value and otherwise writes both keys in a fixed order.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FlyerCalendarResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FlyerCalendarResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "result_code",
      "event_calendar_list"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resultCode")

  private val eventCalendarsAdapter: JsonAdapter<List<EventCalendarResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EventCalendarResponse::class.java),
      emptySet(), "eventCalendars")

  override fun fromJson(reader: JsonReader): FlyerCalendarResponse {
    var resultCode: String? = null
    var eventCalendars: List<EventCalendarResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 or 1 follows the order of the names in options. A null result_code fails here
      // straight away, while a null or missing event_calendar_list leaves eventCalendars null.
      when (reader.selectName(options)) {
        0 -> resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode",
            "result_code", reader)
        1 -> eventCalendars = eventCalendarsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If result_code never appeared, construction stops with a missing-property error instead of
    // returning a partly filled response.
    return FlyerCalendarResponse(
        resultCode = resultCode ?: throw Util.missingProperty("resultCode", "result_code", reader),
        eventCalendars = eventCalendars
    )
  }

  override fun toJson(writer: JsonWriter, value: FlyerCalendarResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result_code")
    stringAdapter.toJson(writer, value.resultCode)
    writer.name("event_calendar_list")
    eventCalendarsAdapter.toJson(writer, value.eventCalendars)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FlyerCalendarResponse)"
}
