/*
 * Builds one FlyerEventCalendar per day from startDate through endDate, both given as yyyyMMdd
 * strings, and does not call the BrainForceEndpoint, which only goes to the
 * EventCalendarRepository superclass. fetchReceipt first turns the bounds into a list of days. It
 * then fills five note/colour slots for each day through the companion helpers randomNoteText and
 * colorFor. The first day of the range gets no notes or colours, and later days get random texts.
 */
package app.api

import app.account.data.EventCalendarRepository
import app.model2.FlyerEventCalendar
import data.retrofit.brainforce.BrainForceEndpoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DailyScheduleEndpoint(brainForceEndpoint: BrainForceEndpoint) :
    EventCalendarRepository(brainForceEndpoint) {
    /**
     * token and shopCode are ignored, and every entry gets storeCode "0000" with both flags set to
     * 1. Two calls with the same arguments can return different notes because the texts are drawn
     * at random.
     */
    override suspend fun fetchReceipt(
        token: String,
        startDate: String,
        endDate: String,
        shopCode: String
    ): List<FlyerEventCalendar> {
        val items = mutableListOf<FlyerEventCalendar>()

        // demo repository: generate a list of dates between start and end
        val dates = mutableListOf<Date>()
        val df = SimpleDateFormat("yyyyMMdd")
        var sd: Date? = null
        var ed: Date? = null
        try {
            // If a bound fails to parse, the exception is only printed and that Date stays null.
            // The matching Calendar below then keeps the current time, so the range starts or ends
            // at the moment of the call.
            sd = df.parse(startDate)
            ed = df.parse(endDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val calSd = Calendar.getInstance()
        sd?.let { calSd.time = it }
        val calEd = Calendar.getInstance()
        ed?.let { calEd.time = it }
        // The walk includes both ends. A start two days before the end yields three dates, equal
        // bounds yield one, and a start after the end yields an empty list.
        while (!calSd.after(calEd)) {
            dates.add(calSd.time)
            calSd.add(Calendar.DATE, 1)
        }

        // generate calendar items

        for ((idx, date) in dates.withIndex()) {
            // Uses the same yyyyMMdd pattern as the inputs, so when startDate parses, the first
            // entry's eventDatetime equals it.
            val dateStr = SimpleDateFormat("yyyyMMdd", Locale.JAPAN).format(date)

            // Index 0 is the first day and stays blank. Each later day draws its five texts
            // independently, and every slot's colour is set even when the drawn text is null.
            val note1 = if (idx == 0) null else randomNoteText(idx)
            val note1Color = if (idx == 0) null else colorFor(idx, 1)
            val note2 = if (idx == 0) null else randomNoteText(idx)
            val note2Color = if (idx == 0) null else colorFor(idx, 2)
            val note3 = if (idx == 0) null else randomNoteText(idx)
            val note3Color = if (idx == 0) null else colorFor(idx, 3)
            val note4 = if (idx == 0) null else randomNoteText(idx)
            val note4Color = if (idx == 0) null else colorFor(idx, 4)
            val note5 = if (idx == 0) null else randomNoteText(idx)
            val note5Color = if (idx == 0) null else colorFor(idx, 5)

            items.add(
                FlyerEventCalendar(
                    storeCode = "0000",
                    eventDatetime = dateStr,
                    importantDayFlg = 1,
                    event1 = note1,
                    color1 = note1Color,
                    event2 = note2,
                    color2 = note2Color,
                    event3 = note3,
                    color3 = note3Color,
                    event4 = note4,
                    color4 = note4Color,
                    event5 = note5,
                    color5 = note5Color,
                    eveningMarketHoldingFlg = 1
                )
            )
        }
        return items
    }

    companion object {
        @JvmStatic
        fun colorFor(idx: Int, position: Int): String? {
            if (idx == 0) return null
            return when (position) {
                1 -> "#F25348"   //red
                2 -> "#ABCD03"   //green
                3 -> "#FABE00"   //yellow
                4 -> "#54C3F1"   //blue
                else -> "#737373"
            }
        }

        @JvmStatic
        fun randomNoteText(idx: Int): String? {
            if (idx == 0) return null
            // There are five equally likely outcomes and one is null, so each slot of a later day
            // is left empty about one time in five.
            return when ((0..4).random()) {
                0 -> null
                1 -> "テキストテキストテキストテキストテキスト"
                2 -> "紙製品ポイント3倍"
                3 -> "短縮営業：9時〜23時"
                else -> "均一セール"
            }
        }
    }
}
