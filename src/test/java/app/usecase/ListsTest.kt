/*
 * Queries flyer products and point history through use cases that talk to the fake points server
 * from ServerTest. The tests load the server's products, members, tokens and history rows, then
 * check the filtering, the paging and the errors the use cases raise.
 */
package app.usecase

import app.account.data.PointHistoryRepository
import app.api.error.HttpServerException
import app.di.module.AppModule
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import stubs.PointsServerHost.Card

class ListsTest : ServerTest() {
    /**
     * The product use case calls the card service directly on the fake server, together with the
     * shared login and card stores.
     */
    private val products = FlyerProductsUseCase(AppModule.createPointCardService(brainForce), login, card)

    /**
     * Builds a product row as the server returns it. Only the product code, store code and
     * category change between products.
     */
    private fun product(code: String, store: String, category: String) = JSONObject("""{"store_code":"$store",
        "product_code":"$code","product_name":"item $code","jan_code":"49$code","category_code":"$category","standard":"1 pack",
        "manufacturer_name":"maker","limited_comment1":"","limited_comment2":"","product_image_url":"",
        "product_small_image_url":"","start_date":"20250401","end_date":"20250407","price":100,"tax_price":108,
        "shelf_allocation":"","tax_type":1,"tax_rate":0.08}""")

    @Test
    fun flyerProductsAreTheStoresInTheCategoryAndANoDataAnswerIsResultCode0010() = runBlocking {
        // A 13-digit card number is saved before the queries run.
        thirteen.saveCardNumber("2900000000017")
        points.products += listOf(product("1", "0054", "01"), product("2", "0054", "02"), product("3", "0061", "01"))

        // The arguments are the page, page size, store code and category; an empty category
        // returns all of that store's products.
        assertEquals(listOf("1"), products.queryHistory(1, 20, "0054", "01").map { it.productCode })
        assertEquals(listOf("1", "2"), products.queryHistory(1, 20, "0054", "").map { it.productCode })
        // A store with no products gives an exception with status 200 and detail code "0010", not
        // an empty list.
        val none = assertThrows(HttpServerException::class.java) { runBlocking { products.queryHistory(1, 20, "0099", "") } }
        assertEquals(200, none.statusCode)
        assertEquals("0010", none.detailCode)
    }

    @Test
    fun pointHistoryIsPagedForTheMemberAndWithoutAValidTokenIsA401WithNoDetail() = runBlocking {
        val history = PointHistoryFetcher(PointHistoryRepository(brainForceWithAuth), login)
        points.addMember("hanako", "pw", Card("2900000000025", "5555"))
        points.tokens["bf-token"] = "hanako"
        // Twelve history rows with total points from 1 to 12, one per day.
        points.pointHistory["2900000000025"] = (1..12).map { JSONObject().put("datetime", "2025/04/%02d 10:00".format(it)).put("total_point", it) }.toMutableList()
        thirteen.saveCardNumber("2900000000025")

        // Before any token is saved, the request fails with 401 and an empty detail code.
        val logout = assertThrows(HttpServerException::class.java) { runBlocking { history.fetchDetail(1, 10) } }
        assertEquals(401, logout.statusCode)
        assertEquals("", logout.detailCode)

        brainForceToken.saveBrainForceToken("bf-token")
        // With ten rows per page, page 2 holds rows 11 and 12. Twelve rows make two pages, since
        // 12 / 10 rounded up gives 2.
        val page = history.fetchDetail(2, 10)
        assertEquals(12, page.totalCnt)
        assertEquals(2, page.pagerPageCnt)
        assertEquals(listOf(11, 12), page.pointHistoryList.map { it.totalPoint })
    }
}
