/*
 * Fetches one page of flyer products for a point card and date range from the BrainForce endpoint
 * and returns them as FlyerProduct models. fetchHistory builds the request, calls the endpoint on
 * the IO dispatcher, and raises an error when the response body carries a failure code. Otherwise
 * it hands the response list to mapFlyerProducts. An HttpException is converted through
 * ApiErrorMapper, and a socket timeout becomes EmptyRequestException.
 */
package app.account.data

import java.net.SocketTimeoutException

import jp.lantelix.data.datasources.retrofit.brainforce.request.FlyerProductRequest
import jp.lantelix.data.datasources.retrofit.brainforce.response.FlyerProductResponse

import api.HistoryApi
import data.retrofit.brainforce.BrainForceEndpoint
import app.api.errormapping.ApiErrorMapper
import retrofit2.HttpException
import app.api.error.EmptyRequestException
import app.api.error.HttpServerException
import app.model2.FlyerProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class FlyerProductRepository(private val brainForceEndpoint: BrainForceEndpoint): HistoryApi {

    override suspend fun fetchHistory(
        pointCardNo: String,
        currentPage: Int,
        pagePerItem: Int,
        startDate: String,
        endDate: String,
    ): List<FlyerProduct> {
        // The request and the mapping run on Dispatchers.IO, whatever dispatcher the caller is on.
        return withContext(Dispatchers.IO) {
            // Arguments are positional: startDate, endDate, a fixed 0, pointCardNo, currentPage,
            // pagePerItem, then a constant string. Swapping the two date Strings, or the card
            // number, would still compile.
            val request = FlyerProductRequest(startDate, endDate, 0, pointCardNo, currentPage, pagePerItem, "APP_ID_PLACEHOLDER")
            try {
                val response =
                    brainForceEndpoint.getFlyerProducts(request)

                // The API reports this failure in the body of an HTTP 200 response
                if (response.resultCode == "0010") {
                    // The status is recorded as 200 and the message left empty because the
                    // transport succeeded, so only the code marks the failure. Any other result
                    // code falls through to mapping.
                    val code = response.resultCode
                    val message = ""
                    val httpStatusCode = 200
                    throw HttpServerException("loadFlyerProducts", code, httpStatusCode, message)
                }

                // The mapped list is the value of the withContext block, and therefore of
                // fetchHistory.
                mapFlyerProducts(response.flyerProductList)
            } catch (e: HttpException) {
                // ApiErrorMapper translates HttpException, so callers see only mapped errors. Other
                // exceptions pass through unchanged.
                throw ApiErrorMapper.map(e)
            } catch (e: SocketTimeoutException) {
                // A timeout with no message gives an empty string, so the exception always gets a
                // non-null message.
                throw EmptyRequestException(e.message ?: "")

            }
        }
    }

    /**
     * A null list gives an empty list, never null. Each response entry becomes one model, in the
     * same order.
     */
    private fun mapFlyerProducts(responseList: List<FlyerProductResponse>?): ArrayList<FlyerProduct> {
        val flyerList = ArrayList<FlyerProduct>()

        if (responseList != null) {
            for (product in responseList) {
                flyerList.add(
                    FlyerProduct(
                        storeCode = product.storeCode,
                        productCode = product.productCode,
                        productName = product.productName,
                        janCode = product.janCode,
                        categoryCode = product.categoryCode,
                        standard = product.standard,
                        manufacturerName = product.manufacturerName,
                        limitedComment1 = product.limitedComment1,
                        limitedComment2 = product.limitedComment2,
                        productImageUrl = product.productImageUrl,
                        productSmallImageUrl = product.productSmallImageUrl,
                        startDate = product.startDate,
                        endDate = product.endDate,
                        price = product.price,
                        taxPrice = product.taxPrice,
                        shelfAllocation = product.shelfAllocation,
                        taxType = product.taxType,
                        taxRate = product.taxRate)
                )
            }
        }

        return flyerList
    }
}
