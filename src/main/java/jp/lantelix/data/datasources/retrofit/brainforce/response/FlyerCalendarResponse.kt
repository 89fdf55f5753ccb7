/*
 * Holds a decoded calendar response with a required result code and an optional list of calendar
 * entries.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlyerCalendarResponse(

    @Json(name = "result_code")
    val resultCode: String,

    @Json(name = "event_calendar_list")
    val eventCalendars: List<EventCalendarResponse>?
)
