/*
 * Checks the flyer screens' rules through their view models and adapters, without going through
 * any views. The rules covered are tab lookup, calendar day colours, grid span sizes, product
 * filtering with its empty row, and the limit on registered stores. Every dependency a rule should
 * not touch is built by port(), which throws AssertionError on any call. So a test fails as soon
 * as a rule reaches a dependency it was not meant to use.
 */
package app.flyer

import androidx.lifecycle.SavedStateHandle
import app.api.error.HttpServerException
import app.bits.BitMatcher
import app.calendar.FlyerEventCalendarListItem
import app.flyer.productlist.FlyerProductAdapter
import app.flyer.productlist.FlyerProductListItem
import app.flyer.productlist.LoadCallback
import app.flyer.productlist.ProductListViewModel
import app.memo.main.BonusPointListAdapter
import app.memo.main.FlyerBonusPointListItem
import app.model.ItemPosition
import app.model2.FlyerProduct
import app.model2.MyStore
import app.mystore.ShopListViewModel
import app.usecase.HistoryQuery
import jp.lantelix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import tabs.FlyerTabs

@RunWith(RobolectricTestRunner::class)
class FlyerRulesTest {

    @Test
    fun eachTabButtonSelectsItsTabAndOpensItsPageAndAnUnknownPositionFallsBackToTheFlyerList() {
        // button positions 0..4: flyer list, products, bonus points, limited prices, calendar
        for (position in 0..4) {
            // findMatch turns a button position into a tab, and FlyerTabs.idOf turns that tab back
            // into the position. For example, position 2 gives tab 3, and idOf(3) gives 2 again.
            val tab = BitMatcher.findMatch(position)
            assertEquals(position + 1, tab)
            assertEquals(position, FlyerTabs.idOf(tab))
        }
        // A position outside 0..4 falls back to tab 1, which is the tab that position 0, the flyer
        // list, maps to.
        assertEquals(1, BitMatcher.findMatch(7))
    }

    @Test
    fun aCalendarDayShowsItsDayAndWeekdayInTheColourOfItsDayOfWeek() {
        // Dates are given as year, month and day digits with no separators. This one is a
        // Saturday, and the two that follow are the next Sunday and Monday.
        val saturday = FlyerEventCalendarListItem(eventDatetime = "20241207")
        // The day comes back as two digits with its leading zero kept, paired with the weekday
        // character.
        assertEquals("07" to "土", saturday.getDateParts())
        // Saturday is blue, Sunday is red, and any other day, such as the Monday, is black.
        assertEquals(R.color.app_text_blue, saturday.getDayOfWeekColor())
        assertEquals(R.color.app_main_red, FlyerEventCalendarListItem(eventDatetime = "20241208").getDayOfWeekColor())
        assertEquals(R.color.app_text_black, FlyerEventCalendarListItem(eventDatetime = "20241209").getDayOfWeekColor())
    }

    @Test
    fun theTwoColumnListsGiveHeaderFooterAndEmptyRowsTheWholeWidthAndProductsOneColumn() {
        // The same five row kinds are fed to both adapters, so both must map the kinds to spans in
        // the same way.
        val rows = listOf(ItemPosition.HEADER, ItemPosition.NORMAL, ItemPosition.NORMAL, ItemPosition.FOOTER, ItemPosition.EMPTY)
        val products = FlyerProductAdapter({}, {}).apply { items.addAll(rows.map { FlyerProductListItem(typeIndex = it) }) }
        val bonusPoints = BonusPointListAdapter({}, {}).apply { bonusPointViews.addAll(rows.map { FlyerBonusPointListItem(typeIndex = it) }) }
        // This assumes a two-column grid: header, footer and empty rows span both columns, and
        // each normal row takes one.
        val spans = listOf(2, 1, 1, 2, 2)
        // The product adapter exposes its lookup through itemAdapterFactory's lazy value; the
        // bonus-point adapter exposes it through getSpanSizeLookup(). Both are indexed by adapter
        // position.
        assertEquals(spans, rows.indices.map { products.itemAdapterFactory.value.getSpanSize(it) })
        assertEquals(spans, rows.indices.map { bonusPoints.getSpanSizeLookup().getSpanSize(it) })
    }

    @Test
    fun theProductListFiltersByKeywordAndShowsAnEmptyRowWhenTheStoreHasNoFlyer() {
        // Each list passed to onItemsLoaded is appended here, so shown.last() is always the latest
        // list.
        val shown = ArrayList<List<FlyerProductListItem>>()
        val errors = ArrayList<Throwable>()
        val viewer = object : LoadCallback {
            override fun onItemsLoaded(items: ArrayList<FlyerProductListItem>) { shown.add(items) }
            override fun onLoadingChanged(loading: Boolean) {}
            override fun onError(throwable: Throwable) { errors.add(throwable) }
        }
        // This is a var so the query can later answer with nothing. The keyword "Milk" matches the
        // first product by name and the second by manufacturer; Egg matches neither.
        var products = listOf(FlyerProduct(productName = "Milk"), FlyerProduct(productName = "Bread", manufacturerName = "Milk Bakery"), FlyerProduct(productName = "Egg"))
        val query = object : HistoryQuery {
            // An empty product list makes the query throw an HttpServerException with status 200
            // and detail code "0010". Later assertions expect this to become an empty row, not an
            // error.
            override suspend fun queryHistory(firstValue: Int, secondValue: Int, firstText: String, secondText: String) =
                products.ifEmpty { throw HttpServerException("api/belc/GetFlyerProduct", "0010", 200, "") }
        }
        // The last three ports fail on any call, so loading and filtering must use only the query
        // and the callback.
        val viewModel = ProductListViewModel(SavedStateHandle(), WeakReference(viewer), query, port(), port(), port())
        viewModel.stores = listOf(MyStore("0101", "Main street"))
        // The assertions read the callback's results right after the calls, without waiting. The
        // test therefore relies on loading and rebuilding finishing before each call returns.
        viewModel.loadProducts()
        viewModel.keyword = "Milk"
        viewModel.rebuildItems()
        // The header and footer rows carry empty product names, and the filtered products keep
        // their query order between them.
        assertEquals(listOf("", "Milk", "Bread", ""), shown.last().map { it.productName })
        assertEquals(listOf(ItemPosition.HEADER, ItemPosition.NORMAL, ItemPosition.NORMAL, ItemPosition.FOOTER), shown.last().map { it.typeIndex })
        // The header row carries the name of the first store in stores.
        assertEquals("Main street", shown.last()[0].storeName)
        products = emptyList()
        viewModel.loadProducts()
        // The "0010" answer gives a header followed by a single empty row, and the errors list
        // stays empty.
        assertEquals(listOf(ItemPosition.HEADER, ItemPosition.EMPTY), shown.last().map { it.typeIndex })
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun aStoreIsAddedToMyStoresOnlyWhileFewerThanThreeAreRegisteredAndNotTwice() {
        // addRecentEntity and toPaddedNames need no port and no viewer, so a null viewer is enough
        // here.
        val viewModel = ShopListViewModel(SavedStateHandle(), WeakReference(null), port(), port(), port(), port())
        val a = MyStore("1"); val b = MyStore("2"); val c = MyStore("3")
        // A store is appended only while fewer than three are listed. Adding a fourth to three
        // leaves the list unchanged, and a store equal to one already listed is not added again.
        assertEquals(listOf(a, b, c), viewModel.addRecentEntity(c, listOf(a, b)))
        assertEquals(listOf(a, b, c), viewModel.addRecentEntity(MyStore("4"), listOf(a, b, c)))
        assertEquals(listOf(a, b), viewModel.addRecentEntity(MyStore("2"), listOf(a, b)))
        // The names are padded with nulls up to three entries: one store, "1", gives ["1", null,
        // null].
        assertEquals(listOf("1", null, null), viewModel.toPaddedNames(listOf(a)))
    }

    /** A port the rule under test does not call. */
    private inline fun <reified T> port(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> throw AssertionError() } as T
}
