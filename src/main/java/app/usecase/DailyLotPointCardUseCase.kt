/*
 * Holds a DailyLotDetailRepository and a CardApiClient, declaring no methods.
 */
package app.usecase

import api.CardApiClient
import api.DailyLotDetailRepository

class DailyLotPointCardUseCase(val dailyLotDetailRepository: DailyLotDetailRepository, val pointCardRepository: CardApiClient) {
}
