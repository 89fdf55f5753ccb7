/*
 * Builds point-card swap, points-server login, point-summary and PIN objects from caller-supplied
 * dependencies. The login repository gets the unauthenticated points endpoint together with the
 * token store and both card-number stores. The PIN repository wraps the authenticated app API. No
 * function keeps state or calls another, so each call returns a new instance.
 */
package app.di.module

import api.BonusPointRepository
import api.DailyLotDetailRepository
import app.account.data.LoginCardRepository
import app.account.data.NormalEndpointRepository
import app.api.CardNoTestRunner
import app.api.LastDrawnDateRepository
import data.retrofit.brainforce.BrainForceEndpoint
import app.datastore.CardNumberStore
import app.datastore.StringSource
import app.datastore.CardNumberRepository2
import data.retrofit.appapi.EmoneyApi
import app.usecase.DailyLotPointCardUseCase
import app.usecase.PointCardSwapUseCase

object PointModule {
    fun createPointCardAccess(
        /** 実際のPointCardRepository */
        pointCardRepository: BonusPointRepository,
        /** テスト用のPointCardRepository */
        mockPointCardRepository: CardNoTestRunner,
    ): PointCardSwapUseCase {
        // The swap use case is built from the point-card repository alone.
        return PointCardSwapUseCase(pointCardRepository)
    }

    fun createBrainTokenService(
        endpoint: BrainForceEndpoint,
        brainTokenStore: StringSource,
        thirteenDigitCardNoStore: CardNumberRepository2,
        sixteenDigitCardNoStore: CardNumberStore,
    ): LoginCardRepository {
        // Named arguments keep each store tied to its parameter. The endpoint is the plain one,
        // because logging in has to work before any token exists.
        return LoginCardRepository(
            brainForceEndpoint = endpoint,
            brainForceTokenStore = brainTokenStore,
            thirteenDigitCardNoStore = thirteenDigitCardNoStore,
            sixteenDigitCardNoStore = sixteenDigitCardNoStore,
        )
    }

    fun createPointSummaryUseCase(
        dailyLotDetailRepository: DailyLotDetailRepository,
        mockDailyLotDetailRepository: LastDrawnDateRepository,
        pointCardRepository: BonusPointRepository,
        mockPointCardRepository: CardNoTestRunner,
    ): DailyLotPointCardUseCase {
        // Positional order is the daily-lot repository before the point-card repository.
        return DailyLotPointCardUseCase(dailyLotDetailRepository, pointCardRepository)
    }

    fun createPinService(
        normalEndpointWithAuth: EmoneyApi,
    ): NormalEndpointRepository {
        // The app API passed here is the authenticated variant, so PIN calls go through whatever
        // token handling its client applies.
        return NormalEndpointRepository(normalEndpointWithAuth)
    }
}
