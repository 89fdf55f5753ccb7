/*
 * Serves purchase history pages from values built in code, not from the authenticated endpoint
 * handed to the base class. Each call to registerCard builds a new list of ten records that differ
 * only in pointGained. It wraps that list in ListPurchaseHistory together with the requested page
 * number, and cardNo and perPage have no effect on the result.
 */
package app.api

import app.account.data.PurchaseHistoryRepository2
import app.model2.PurchaseHistory
import app.model2.ListPurchaseHistory
import data.retrofit.brainforce.BrainForceEndpointWithAuth

/**
 * 利用履歴の API。
 *
 * 開発中の暫定実装。
 *
 */
class PurchaseHistoryRepository(
    brainForceEndpoint: BrainForceEndpointWithAuth
) : PurchaseHistoryRepository2(brainForceEndpoint) {

    /**
     * Returns the same ten records for any cardNo, pageNo or perPage. Only pageNo reaches the
     * result, so asking for later pages yields the same items labelled with a different page
     * number.
     */
    override suspend fun registerCard(
        cardNo: String,
        pageNo: Int,
        perPage: Int,
    ): ListPurchaseHistory {

        // A new list is built on every call, so one caller's list object is never shared with
        // another call.
        val list = mutableListOf<PurchaseHistory>()

        // The first record has pointGained 1000000, the second has 2000 and the remaining eight
        // have 500.
        list.add(
            PurchaseHistory(
                from = "2022/02/01",
                usedTime = "18:32",
                operation = "すねおり店",
                shopName = "フォルテ千葉ニュータウン店",
                ticketNo = "店舗購入",
                method = "店舗購入",
                cashier = "1234",
                purchaseAmount = 2000,
                point = 10,
                pointGained = 1000000,
            )
        )

        list.add(
            PurchaseHistory(
                from = "2022/02/01",
                usedTime = "18:32",
                operation = "すねおり店",
                shopName = "フォルテ千葉ニュータウン店",
                ticketNo = "店舗購入",
                method = "店舗購入",
                cashier = "1234",
                purchaseAmount = 2000,
                point = 10,
                pointGained = 2000,
            )
        )

        // These eight lines add records that are equal in every field, with pointGained 500, which
        // brings the total to ten.
        list.add(PurchaseHistory(from = "2022/02/01", usedTime = "18:32", operation = "すねおり店", shopName = "フォルテ千葉ニュータウン店", ticketNo = "店舗購入", method = "店舗購入", cashier = "1234", purchaseAmount = 2000, point = 10, pointGained = 500, ))
        list.add(PurchaseHistory(from = "2022/02/01", usedTime = "18:32", operation = "すねおり店", shopName = "フォルテ千葉ニュータウン店", ticketNo = "店舗購入", method = "店舗購入", cashier = "1234", purchaseAmount = 2000, point = 10, pointGained = 500, ))
        list.add(PurchaseHistory(from = "2022/02/01", usedTime = "18:32", operation = "すねおり店", shopName = "フォルテ千葉ニュータウン店", ticketNo = "店舗購入", method = "店舗購入", cashier = "1234", purchaseAmount = 2000, point = 10, pointGained = 500, ))
        list.add(PurchaseHistory(from = "2022/02/01", usedTime = "18:32", operation = "すねおり店", shopName = "フォルテ千葉ニュータウン店", ticketNo = "店舗購入", method = "店舗購入", cashier = "1234", purchaseAmount = 2000, point = 10, pointGained = 500, ))
        list.add(PurchaseHistory(from = "2022/02/01", usedTime = "18:32", operation = "すねおり店", shopName = "フォルテ千葉ニュータウン店", ticketNo = "店舗購入", method = "店舗購入", cashier = "1234", purchaseAmount = 2000, point = 10, pointGained = 500, ))
        list.add(PurchaseHistory(from = "2022/02/01", usedTime = "18:32", operation = "すねおり店", shopName = "フォルテ千葉ニュータウン店", ticketNo = "店舗購入", method = "店舗購入", cashier = "1234", purchaseAmount = 2000, point = 10, pointGained = 500, ))
        list.add(PurchaseHistory(from = "2022/02/01", usedTime = "18:32", operation = "すねおり店", shopName = "フォルテ千葉ニュータウン店", ticketNo = "店舗購入", method = "店舗購入", cashier = "1234", purchaseAmount = 2000, point = 10, pointGained = 500, ))
        list.add(PurchaseHistory(from = "2022/02/01", usedTime = "18:32", operation = "すねおり店", shopName = "フォルテ千葉ニュータウン店", ticketNo = "店舗購入", method = "店舗購入", cashier = "1234", purchaseAmount = 2000, point = 10, pointGained = 500, ))

        // Arguments are positional. The empty string, the three 10 values and the date string are
        // the same on every call, while the third slot echoes pageNo; for example, pageNo 3
        // returns the same list labelled as page 3.
        return ListPurchaseHistory(
            "",
            10,
            pageNo,
            10,
            10,
            "2023/04/01",
            list
        )
    }
}
