/*
 * Holds a StampLotDetailRepository and a CardApiClient, declaring no methods.
 */
package app.usecase

import api.CardApiClient
import api.StampLotDetailRepository

class StampLotPointCardUseCase(val stampLotDetailRepository: StampLotDetailRepository, val pointCardRepository: CardApiClient) {
}
