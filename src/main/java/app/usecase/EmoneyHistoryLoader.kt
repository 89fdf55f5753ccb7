/*
 * Loads an e-money history list by passing the card number and saved card number from a
 * CardApiClient to verifyPin as card number and pin.
 */
package app.usecase

import api.CardApiClient
import api.PinVerifier
import app.model2.ListEmoneyHistory

class EmoneyHistoryLoader(
    private val emoneyHistoryRepository: PinVerifier,
    private val pointCardRepository: CardApiClient,
) : StatusSource {
    override suspend fun fetchStatus(): ListEmoneyHistory {
        val cardNo = pointCardRepository.getCardNo()
        val pin = pointCardRepository.getSavedCardNo()
        return emoneyHistoryRepository.verifyPin(cardNo, pin)
    }

}
