/*
 * Each name here is only an alias for another type.
 */
package api

// The names that the providers give the repository ports.

typealias BonusPointRepository = CardApiClient
typealias DisplayItem = TransactionStore
typealias DeviceIdProvider = StringSource
typealias FlyerCalendarUseCase = WalletRepository
