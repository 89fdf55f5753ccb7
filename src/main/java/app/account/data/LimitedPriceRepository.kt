/*
 * Loads one page of flyer limited-price items and converts the response rows into
 * FlyerLimitedPrice models. fetchBalance runs on Dispatchers.IO and delegates to a one-shot
 * LimitedPriceFetch that is given this repository. The fetch uses brainForceEndpoint from here and
 * calls back into mapLimitedPrices.
 */
package app.account.data

import api.BalanceApi
import app.model2.FlyerLimitedPrice
import data.retrofit.brainforce.BrainForceEndpoint
import jp.lantelix.data.datasources.retrofit.brainforce.response.LimitedPrice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class LimitedPriceRepository(
    val brainForceEndpoint: BrainForceEndpoint
) : BalanceApi {

    /**
     * The names shift between layers: limit is passed as the fetch's del, del as its periodId and
     * codiceFlyer as its bafUid, while page and pageSize pass straight through.
     */
    override suspend fun fetchBalance(
        codiceFlyer: String, page: Int, pageSize: Int, limit: String, del: String
    ): List<FlyerLimitedPrice> = withContext(Dispatchers.IO) {
        LimitedPriceFetch(
            del = limit,
            periodId = del,
            bafUid = codiceFlyer,
            page = page,
            pageSize = pageSize,
            repository = this@LimitedPriceRepository
        )()
    }

    /**
     * A null list gives a new empty list; otherwise every row is copied field for field, keeping
     * input order and any null values as they are.
     */
    fun mapLimitedPrices(flyerLimitedPrices: List<LimitedPrice>?): ArrayList<FlyerLimitedPrice> {
        val list = ArrayList<FlyerLimitedPrice>()
        flyerLimitedPrices?.let {
            for (limitedPrice in it) {
                list.add(
                    FlyerLimitedPrice(
                        storeCode = limitedPrice.storeCode,
                        productCode = limitedPrice.productCode,
                        productName = limitedPrice.productName,
                        janCode = limitedPrice.janCode,
                        categoryCode = limitedPrice.categoryCode,
                        standard = limitedPrice.standard,
                        manufacturerName = limitedPrice.manufacturerName,
                        productImageUrl = limitedPrice.productImageUrl,
                        productSmallImageUrl = limitedPrice.productSmallImageUrl,
                        startDate = limitedPrice.startDate,
                        endDate = limitedPrice.endDate,
                        price = limitedPrice.price,
                        taxPrice = limitedPrice.taxPrice,
                        shelfAllocation = limitedPrice.shelfAllocation,
                        taxType = limitedPrice.taxType,
                        taxRate = limitedPrice.taxRate
                    )
                )
            }
        }
        return list
    }
}
