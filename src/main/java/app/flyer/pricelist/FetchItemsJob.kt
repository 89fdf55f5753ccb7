/*
 * Loads the limited-price items for one store and category and copies them into the view model's
 * item list. The store code comes from the selected entry of the view model's store list, or is a
 * fixed code when that list is empty. On success the list is replaced in full and updateItemList
 * refreshes the display. One specific server error counts as an empty result, and any other
 * failure is passed to the viewer.
 */
package app.flyer.pricelist

import app.api.error.HttpServerException

class FetchItemsJob(
    private val viewModel: LimitedPriceViewModel
) {
    suspend fun run() {
        val result = runCatching {
            val storeCode = if (viewModel.storeList.isEmpty()) {
                "0054"
            } else {
                viewModel.storeList[viewModel.selectedStoreIndex].storeCode
            }
            // Runs inside runCatching, so an exception here or while picking the store code goes
            // to onFailure. The arguments 1 and 1000 are passed as given.
            viewModel.flyerLimitedPriceUseCase.queryItems(1, 1000, storeCode, viewModel.categoryCode)
        }

        result.onSuccess { domainItems ->
            val targetList = viewModel.items
            // Clearing before addAll leaves the list holding only the items from this query.
            targetList.clear()
            val uiItems = domainItems.map { item ->
                FlyerLimitedPriceListItem(
                    storeCode = item.storeCode,
                    productCode = item.productCode,
                    productName = item.productName,
                    janCode = item.janCode,
                    categoryCode = item.categoryCode,
                    standard = item.standard,
                    manufacturerName = item.manufacturerName,
                    productImageUrl = item.productImageUrl,
                    productSmallImageUrl = item.productSmallImageUrl,
                    startDate = item.startDate,
                    endDate = item.endDate,
                    price = item.price,
                    taxPrice = item.taxPrice,
                    shelfAllocation = item.shelfAllocation,
                    taxType = item.taxType,
                    taxRate = item.taxRate
                )
            }
            targetList.addAll(uiItems)
            viewModel.updateItemList()
        }

        result.onFailure { exception ->
            when {
                // A server exception with status 200 and detail code "0010" empties the list and
                // refreshes it instead of showing an error.
                exception is HttpServerException &&
                    exception.statusCode == 200 &&
                    exception.detailCode == "0010" -> {
                    viewModel.items.clear()
                    viewModel.updateItemList()
                }
                else -> {
                    viewModel.viewerRef.get()?.showError(exception)
                }
            }
        }
    }
}
