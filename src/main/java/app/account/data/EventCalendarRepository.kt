/*
 * Fetches a store's event calendar from the BrainForce endpoint and converts the response rows
 * into FlyerEventCalendar models. fetchReceipt switches to Dispatchers.IO, builds a one-shot
 * FlyerCalendarFetch with itself as the repository, and invokes it. That fetch reads
 * brainForceEndpoint from here and calls back into mapEventCalendars for the conversion.
 */
package app.account.data

import api.ReceiptApi
import app.model2.FlyerEventCalendar
import data.retrofit.brainforce.BrainForceEndpoint
import jp.lantelix.data.datasources.retrofit.brainforce.response.EventCalendarResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class EventCalendarRepository(
    val brainForceEndpoint: BrainForceEndpoint
) : ReceiptApi {

    /**
     * Arguments are renamed twice on the way to the request: limit ends up as the request's
     * storeCode, periodId as dateFrom, uid as dateTo and clientId as pointCardNo.
     */
    override suspend fun fetchReceipt(
        clientId: String, periodId: String, uid: String, limit: String
    ): List<FlyerEventCalendar> = withContext(Dispatchers.IO) {
        FlyerCalendarFetch(
            brandCode = limit,
            flyerCode = periodId,
            timePeriodSettingCode = uid,
            storeCode = clientId,
            repository = this@EventCalendarRepository
        )()
    }

    /**
     * A null list yields a new empty list; otherwise each row is copied field for field, in input
     * order, with no null defaults applied.
     */
    fun mapEventCalendars(eventCalendars: List<EventCalendarResponse>?): ArrayList<FlyerEventCalendar> {
        val list = ArrayList<FlyerEventCalendar>()
        eventCalendars?.let {
            for (eventCalendar in it) {
                list.add(
                    FlyerEventCalendar(
                        storeCode = eventCalendar.storeCode,
                        eventDatetime = eventCalendar.eventDatetime,
                        importantDayFlg = eventCalendar.importantDayFlg,
                        event1 = eventCalendar.event1,
                        color1 = eventCalendar.color1,
                        event2 = eventCalendar.event2,
                        color2 = eventCalendar.color2,
                        event3 = eventCalendar.event3,
                        color3 = eventCalendar.color3,
                        event4 = eventCalendar.event4,
                        color4 = eventCalendar.color4,
                        event5 = eventCalendar.event5,
                        color5 = eventCalendar.color5,
                        eveningMarketHoldingFlg = eventCalendar.eveningMarketHoldingFlg
                    )
                )
            }
        }
        return list
    }
}
