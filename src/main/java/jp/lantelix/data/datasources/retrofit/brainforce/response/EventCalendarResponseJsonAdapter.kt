/*
 * Maps one event calendar JSON object to an EventCalendarResponse and back. Three adapters are
 * built once from the Moshi passed to the constructor and are shared by both directions: a
 * non-null String adapter for the store code and date, an Int adapter for the two flags, and a
 * nullable String adapter for the five event and color pairs. fromJson gathers values into locals
 * as names arrive in any order and builds the response after the object closes. toJson writes all
 * fourteen keys in a fixed order.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventCalendarResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventCalendarResponse>() {
  /**
   * Position in this list is the index selectName returns, and it must match the when branches: 0
   * to 2 are required, 3 to 12 alternate event and color (color3 is 8), and 13 is the evening
   * market flag.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("store_code", "event_datetime",
      "important_day_flg", "event1", "color1", "event2", "color2", "event3", "color3", "event4",
      "color4", "event5", "color5", "evening_market_holding_flg")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "storeCode")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "importantDayFlg")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "event1")

  override fun fromJson(reader: JsonReader): EventCalendarResponse {
    var storeCode: String? = null
    var eventDatetime: String? = null
    // Required values start as null, so after the loop a null still here means the key never
    // appeared.
    var importantDayFlg: Int? = null
    var event1: String? = null
    var color1: String? = null
    var event2: String? = null
    var color2: String? = null
    var event3: String? = null
    var color3: String? = null
    var event4: String? = null
    var color4: String? = null
    var event5: String? = null
    var color5: String? = null
    var eveningMarketHoldingFlg: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Names not in options give -1 and their value is skipped whole, so extra keys are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          storeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeCode",
              "store_code", reader)
        }
        1 -> {
          eventDatetime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventDatetime",
              "event_datetime", reader)
        }
        2 -> {
          importantDayFlg = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("importantDayFlg",
              "important_day_flg", reader)
        }
        3 -> {
          // Event and color values take no null check: a JSON null and a missing key both leave
          // null. If a key repeats, the last value wins.
          event1 = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          color1 = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          event2 = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          color2 = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          event3 = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          color3 = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          event4 = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          color4 = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          event5 = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
          color5 = nullableStringAdapter.fromJson(reader)
        }
        13 -> {
          eveningMarketHoldingFlg = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("eveningMarketHoldingFlg",
              "evening_market_holding_flg", reader)
        }
      }
    }
    reader.endObject()
    // Required keys are checked here in declaration order, so when store_code and event_datetime
    // are both absent the exception names storeCode. The ten optional fields pass through as read.
    return EventCalendarResponse(
        storeCode = storeCode ?: throw Util.missingProperty("storeCode", "store_code", reader),
        eventDatetime = eventDatetime ?: throw Util.missingProperty("eventDatetime",
            "event_datetime", reader),
        importantDayFlg = importantDayFlg ?: throw Util.missingProperty("importantDayFlg",
            "important_day_flg", reader),
        event1 = event1,
        color1 = color1,
        event2 = event2,
        color2 = color2,
        event3 = event3,
        color3 = color3,
        event4 = event4,
        color4 = color4,
        event5 = event5,
        color5 = color5,
        eveningMarketHoldingFlg = eveningMarketHoldingFlg ?:
            throw Util.missingProperty("eveningMarketHoldingFlg",
            "evening_market_holding_flg", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EventCalendarResponse?) {
    // A null value is rejected outright; callers that need to write null must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("store_code")
    stringAdapter.toJson(writer, value.storeCode)
    writer.name("event_datetime")
    stringAdapter.toJson(writer, value.eventDatetime)
    writer.name("important_day_flg")
    intAdapter.toJson(writer, value.importantDayFlg)
    writer.name("event1")
    nullableStringAdapter.toJson(writer, value.event1)
    writer.name("color1")
    nullableStringAdapter.toJson(writer, value.color1)
    writer.name("event2")
    nullableStringAdapter.toJson(writer, value.event2)
    writer.name("color2")
    nullableStringAdapter.toJson(writer, value.color2)
    writer.name("event3")
    nullableStringAdapter.toJson(writer, value.event3)
    writer.name("color3")
    nullableStringAdapter.toJson(writer, value.color3)
    writer.name("event4")
    nullableStringAdapter.toJson(writer, value.event4)
    writer.name("color4")
    nullableStringAdapter.toJson(writer, value.color4)
    writer.name("event5")
    nullableStringAdapter.toJson(writer, value.event5)
    writer.name("color5")
    nullableStringAdapter.toJson(writer, value.color5)
    // Both flags go out through the same Int adapter that read them, so a read followed by a write
    // keeps their numeric values.
    writer.name("evening_market_holding_flg")
    intAdapter.toJson(writer, value.eveningMarketHoldingFlg)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EventCalendarResponse)"
}
