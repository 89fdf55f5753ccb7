/*
 * Fetches one page of flyer bonus-point products for a store and category and converts the
 * response items into FlyerBonusPoint models. submitTransfer builds the request, calls
 * getFlyerBonusPoints, checks the result code in the response body, then hands the list to a
 * private extension that copies each item field for field.
 */
package app.account.data

import api.TransferApi
import data.retrofit.brainforce.BrainForceEndpoint
import app.api.error.EmptyRequestException
import app.api.error.HttpServerException
import retrofit2.HttpException
import jp.lantelix.data.datasources.retrofit.brainforce.request.FlyerBonusPointRequest
import jp.lantelix.data.datasources.retrofit.brainforce.response.FlyerBonusPointResponse
import jp.lantelix.data.datasources.retrofit.brainforce.response.FlyerBonusPointsResponse
import app.api.errormapping.ApiErrorMapper
import app.model2.FlyerBonusPoint
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class FlyerBonusPointRepository(
    private val brainForceEndpoint: BrainForceEndpoint
) : TransferApi {
    /**
     * Runs on Dispatchers.IO. HttpException is mapped through ApiErrorMapper and a socket timeout
     * becomes EmptyRequestException.
     */
    override suspend fun submitTransfer(
        accountId: String,
        page: Int,
        pageSize: Int,
        storeCode: String,
        categoryCode: String
    ): List<FlyerBonusPoint> = withContext(Dispatchers.IO) {
        try {
            // The arguments are positional, so their order must match the FlyerBonusPointRequest
            // constructor; the system id is the same fixed "BLC-App" that the card calls send.
            val requestEntity: FlyerBonusPointRequest = FlyerBonusPointRequest(
                storeCode,
                categoryCode,
                0,
                accountId,
                page,
                pageSize,
                "BLC-App"
            )

            val responseEntity: FlyerBonusPointsResponse =
                brainForceEndpoint.getFlyerBonusPoints(requestEntity)

            // A successful HTTP response can still report a failure: result code "0010" is raised
            // as HttpServerException with status 200 and an empty message, while every other code
            // falls through to the list conversion.
            when (responseEntity.resultCode) {
                "0010" -> {
                    throw HttpServerException("loadBonusPoint", responseEntity.resultCode, 200, "")
                }
            }

            // A null bonus list yields an empty list rather than an error.
            return@withContext responseEntity.bonusPointList.toFlyerBonusPointList()
        } catch (e: HttpException) {
            throw ApiErrorMapper.map(e)
        } catch (e: SocketTimeoutException) {
            throw EmptyRequestException(e.message.orEmpty())
        }
    }


    /**
     * Copies each response item into a FlyerBonusPoint in the same order, with no filtering or
     * validation; a null receiver gives a new empty ArrayList.
     */
    private fun List<FlyerBonusPointResponse>?.toFlyerBonusPointList(): ArrayList<FlyerBonusPoint> {
        val flyerBonusPoints = ArrayList<FlyerBonusPoint>()
        if (this == null) {
            return flyerBonusPoints
        }

        forEach {
            flyerBonusPoints.add(
                FlyerBonusPoint(
                    storeCode = it.storeCode,
                    productCode = it.productCode,
                    productName = it.productName,
                    janCode = it.janCode,
                    categoryCode = it.categoryCode,
                    standard = it.standard,
                    manufacturerName = it.manufacturerName,
                    pointType = it.pointType,
                    point = it.point,
                    productImageUrl = it.productImageUrl,
                    productSmallImageUrl = it.productSmallImageUrl,
                    startDate = it.startDate,
                    endDate = it.endDate,
                    price = it.price,
                    taxPrice = it.taxPrice,
                    shelfAllocation = it.shelfAllocation,
                    taxType = it.taxType,
                    taxRate = it.taxRate
                )
            )
        }

        return flyerBonusPoints
    }
}
