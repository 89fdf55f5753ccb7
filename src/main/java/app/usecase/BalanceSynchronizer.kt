/*
 * Stores and loads an EmoneyBalance through a DeviceRepository. fetch reads the card number and
 * saved card number from a CardApiClient and passes them to registerDevice to get a fresh balance.
 */
package app.usecase

import api.CardApiClient
import api.DeviceRepository
import app.model2.EmoneyBalance

class BalanceSynchronizer(
    private val emoneyBalanceRepository: DeviceRepository,
    private val pointCardRepository: CardApiClient,
) : SettingsStore {
    override suspend fun store(emoneyBalance: EmoneyBalance) {
        // Hands the repository a newly built EmoneyBalance made from balance, expiresDate and
        // updatedAt.
        val emoneyBalance = EmoneyBalance(
            emoneyBalance.balance,
            emoneyBalance.expiresDate,
            emoneyBalance.updatedAt,
        )
        emoneyBalanceRepository.storeDevice(emoneyBalance)
    }

    override suspend fun load(): EmoneyBalance? {
        return emoneyBalanceRepository.loadDevice()
    }

    override suspend fun fetch(): EmoneyBalance {
        val cardNo = pointCardRepository.getCardNo()
        // The saved card number is what goes in as the pin argument.
        val pin = pointCardRepository.getSavedCardNo()
        return emoneyBalanceRepository.registerDevice(cardNo, pin)
    }

}
