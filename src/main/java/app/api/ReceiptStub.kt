/*
 * Returns one fixed receipt detail from authorizeCard whatever branch, device, date, transaction
 * number or type is asked for. The result is never null, even though the return type allows it.
 * The totals are literal values and are not computed from the three products in the list.
 */
package app.api

import app.account.data.PurchaseHistoryRepository
import data.retrofit.brainforce.BrainForceEndpointWithAuth
import app.model2.Product
import app.model2.PurchaseHistoryDetail

class ReceiptStub (brainForceEndpoint: BrainForceEndpointWithAuth) : PurchaseHistoryRepository(
    brainForceEndpoint
) {
    /**
     * The arguments are not read; for example, branchCode "9999" still yields branchCode "0180" in
     * the result.
     */
    override suspend fun authorizeCard(
        branchCode: String,
        deviceCode: String,
        paymentDate: String,
        transactionNo: String,
        transactionType: String
    ): PurchaseHistoryDetail? {
        // The money discount appears twice, as totalMoneyDiscount and as the second product's
        // moneyDiscount, both -38, which is 10% of that product's price of 380. All three products
        // share productCode "0001" and departmentCode "01", so code that tells items apart by
        // productCode alone would see them as one. Only the second product has departmentFlag 1
        // and taxPrice 0, while the other two have 0 and a nonzero tax price.
        return PurchaseHistoryDetail(
            storeName = "サンプル駅前店",
            branchCode = "0180",
            transactionDate = "2023/04/16",
            transactionTime = "12:05",
            deviceCode = "003",
            transactionNo = "2744",
            cashierNo = "6704",
            totalAmount = 1000,
            taxExcludAmount = 10,
            totalMoneyDiscount = -38,
            totalPointUsage = 100,
            totalAppliedAmo = 10,
            totalAppliedAmo2 = 200,
            totalAppliedAmo3 = 10,
            totalInternalIbtant = 80,
            changeAmount = 205,
            cash = 100000,
            beforePromotionPoints = -500,
            postPromotionPoints = 10,
            pickupAlcohol = 310,
            fairPrice = 780,
            paykey = "2199170052259",
            paymentType = "バーコード決済",
            taxratePlus = 1,
            detailTransactionType = "店舗購入",
            produceList = arrayListOf( Product(
                productCode = "0001",
                departmentCode = "01",
                productName = "*01青果",
                price = 148,
                taxPrice = 19,
                moneyDiscount = 0,
                taxRateFlag = 1,
                compositionThreshold = "",
                departmentFlag = 0),
                Product(
                    productCode = "0001",
                    departmentCode = "01",
                    productName = "*04大人に食べてもらいたいEee！麻辣チキン",
                    price = 380,
                    taxPrice = 0,
                    moneyDiscount = -38,
                    taxRateFlag = 1,
                    compositionThreshold = "",
                    departmentFlag = 1),
                Product(
                    productCode = "0001",
                    departmentCode = "01",
                    productName = "*07だし入りこうじみそ こしこうじ*07だし入りこうじみそ こしこうじ",
                    price = 198,
                    taxPrice = 21,
                    moneyDiscount = 0,
                    taxRateFlag = 1,
                    compositionThreshold = "",
                    departmentFlag = 0),

                )
        )
    }
}
