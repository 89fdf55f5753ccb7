package app.flyer

import app.bits.BitMatcher
import app.calendar.FlyerEventCalendarListItem
import app.flyer.productlist.FlyerProductAdapter
import app.flyer.productlist.FlyerProductListItem
import app.memo.main.BonusPointListAdapter
import app.memo.main.FlyerBonusPointListItem
import app.model.ItemPosition
import jp.lantelix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tabs.FlyerTabs

@RunWith(RobolectricTestRunner::class)
class FlyerRulesTest {

    @Test
    fun eachTabButtonSelectsItsTabAndOpensItsPageAndAnUnknownPositionFallsBackToTheFlyerList() {
        // button positions 0..4: flyer list, products, bonus points, limited prices, calendar
        for (position in 0..4) {
            val tab = BitMatcher.findMatch(position)
            assertEquals(position + 1, tab)
            assertEquals(position, FlyerTabs.idOf(tab))
        }
        assertEquals(1, BitMatcher.findMatch(7))
    }

    @Test
    fun aCalendarDayShowsItsDayAndWeekdayInTheColourOfItsDayOfWeek() {
        val saturday = FlyerEventCalendarListItem(eventDatetime = "20241207")
        assertEquals("07" to "土", saturday.getDateParts())
        assertEquals(R.color.app_text_blue, saturday.getDayOfWeekColor())
        assertEquals(R.color.app_main_red, FlyerEventCalendarListItem(eventDatetime = "20241208").getDayOfWeekColor())
        assertEquals(R.color.app_text_black, FlyerEventCalendarListItem(eventDatetime = "20241209").getDayOfWeekColor())
    }

    @Test
    fun theTwoColumnListsGiveHeaderFooterAndEmptyRowsTheWholeWidthAndProductsOneColumn() {
        val rows = listOf(ItemPosition.HEADER, ItemPosition.NORMAL, ItemPosition.NORMAL, ItemPosition.FOOTER, ItemPosition.EMPTY)
        val products = FlyerProductAdapter({}, {}).apply { items.addAll(rows.map { FlyerProductListItem(typeIndex = it) }) }
        val bonusPoints = BonusPointListAdapter({}, {}).apply { bonusPointViews.addAll(rows.map { FlyerBonusPointListItem(typeIndex = it) }) }
        val spans = listOf(2, 1, 1, 2, 2)
        assertEquals(spans, rows.indices.map { products.itemAdapterFactory.value.getSpanSize(it) })
        assertEquals(spans, rows.indices.map { bonusPoints.getSpanSizeLookup().getSpanSize(it) })
    }
}
