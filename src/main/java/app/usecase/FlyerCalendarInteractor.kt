/*
 * Looks up flyer calendar entries for a date range and store, keyed by the point card number that
 * is read first.
 */
package app.usecase

import api.CardApiClient
import api.CardIssueApi
import api.ReceiptApi
import app.model2.FlyerEventCalendar

class FlyerCalendarInteractor(
    val flyerCalendarRepository: ReceiptApi,
    val loginRepository: CardIssueApi,
    val pointCardRepository: CardApiClient
) : FlyerCalendarUseCase {

    override suspend fun fetchItems(fromDate: String, toDate: String, storeCode: String): List<FlyerEventCalendar> {
        // This is read again on every call rather than cached.
        val pointCardNumber = pointCardRepository.getCardNoWithoutPrefix()

        return flyerCalendarRepository
            .fetchReceipt(pointCardNumber, fromDate, toDate, storeCode)
    }
}
