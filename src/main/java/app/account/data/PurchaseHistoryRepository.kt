/*
 * Loads the detail of one purchase, including its product lines, and converts the response into a
 * PurchaseHistoryDetail with nulls replaced by defaults. authorizeCard moves to Dispatchers.IO and
 * runs a one-shot PurchaseHistoryDetailFetch that receives this repository. The fetch reads
 * brainForceEndpointWithAuth from it and calls mapPurchaseHistoryDetail on the response item.
 */
package app.account.data

import api.CardAuthApi
import app.model2.PurchaseHistoryDetail
import app.model2.Product
import data.retrofit.brainforce.BrainForceEndpointWithAuth
import jp.lantelix.data.datasources.retrofit.brainforce.response.PurchaseHistoryItemResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class PurchaseHistoryRepository(
    val brainForceEndpointWithAuth: BrainForceEndpointWithAuth
) : CardAuthApi {

    /**
     * Each argument moves one slot on its way to the fetch; traced to the request, memberCode
     * becomes pointCardNo, sipsCode becomes storeCode, orderNo becomes posNo, token becomes
     * transactionDatetime and requestToken becomes receiptNo.
     */
    override suspend fun authorizeCard(
        memberCode: String,
        sipsCode: String,
        orderNo: String,
        token: String,
        requestToken: String
    ): PurchaseHistoryDetail = withContext(Dispatchers.IO) {
        PurchaseHistoryDetailFetch(
            blcNo = memberCode,
            memberCode = sipsCode,
            sipsCode = orderNo,
            orderNo = token,
            token = requestToken,
            repository = this@PurchaseHistoryRepository
        )()
    }

    /**
     * The item itself must be non-null; only its fields and its product list may be null.
     */
    fun mapPurchaseHistoryDetail(purchaseHistoryItem: PurchaseHistoryItemResponse): PurchaseHistoryDetail {
        // A null product list is treated as empty, so the detail then carries an empty productList
        // instead of failing.
        val productListResponse = purchaseHistoryItem.productList ?: emptyList()
        val productList = ArrayList<Product>()

        // Products keep the response order; null strings become empty and null amounts, points and
        // flags become 0, so a line with salesAmount null is stored with salesAmount 0.
        for (productResponse in productListResponse) {
            productList.add(
                Product(
                    seqNo = productResponse.seqNo.orEmpty(),
                    deptCode = productResponse.deptCode.orEmpty(),
                    productName = productResponse.productName.orEmpty(),
                    salesAmount = productResponse.salesAmount ?: 0,
                    bonusPoint = productResponse.bonusPoint ?: 0,
                    priceCutAmount = productResponse.priceCutAmount ?: 0,
                    salesScore = productResponse.salesScore ?: 0,
                    taxType = productResponse.taxType.orEmpty(),
                    reducedTaxRateFlg = productResponse.reducedTaxRateFlg ?: 0
                )
            )
        }

        // Header fields follow the same defaults, with strings falling back to empty and numbers
        // to 0. posNo is exposed as posNumber, while nomalPoint keeps its spelling from the
        // response.
        return PurchaseHistoryDetail(
            storeName = purchaseHistoryItem.storeName.orEmpty(),
            storeCode = purchaseHistoryItem.storeCode.orEmpty(),
            date = purchaseHistoryItem.date.orEmpty(),
            dateTime = purchaseHistoryItem.dateTime.orEmpty(),
            posNumber = purchaseHistoryItem.posNo.orEmpty(),
            receiptNo = purchaseHistoryItem.receiptNo.orEmpty(),
            dcTransactionNo = purchaseHistoryItem.dcTransactionNo.orEmpty(),
            salesAmount = purchaseHistoryItem.salesAmount ?: 0,
            salesScore = purchaseHistoryItem.salesScore ?: 0,
            summaryDiscount = purchaseHistoryItem.summaryDiscount ?: 0,
            excludedTaxTargetAmount8 = purchaseHistoryItem.excludedTaxTargetAmount8 ?: 0,
            excludedTaxAmount8 = purchaseHistoryItem.excludedTaxAmount8 ?: 0,
            excludedTaxTargetAmount10 = purchaseHistoryItem.excludedTaxTargetAmount10 ?: 0,
            excludedTaxAmount10 = purchaseHistoryItem.excludedTaxAmount10 ?: 0,
            exemptedTaxTargetAmount = purchaseHistoryItem.exemptedTaxTargetAmount ?: 0,
            excludedTaxAmount = purchaseHistoryItem.excludedTaxAmount ?: 0,
            totalAmount = purchaseHistoryItem.totalAmount ?: 0,
            usePoint = purchaseHistoryItem.usePoint ?: 0,
            nomalPoint = purchaseHistoryItem.nomalPoint ?: 0,
            bonusPoint = purchaseHistoryItem.bonusPoint ?: 0,
            cumulativePoint = purchaseHistoryItem.cumulativePoint ?: 0,
            pointCardNo = purchaseHistoryItem.pointCardNo.orEmpty(),
            paymentType = purchaseHistoryItem.paymentType.orEmpty(),
            hasPaymentCodeFlg = purchaseHistoryItem.hasPaymentCodeFlg ?: 0,
            purchaseType = purchaseHistoryItem.purchaseType.orEmpty(),
            productList = productList
        )
    }
}
