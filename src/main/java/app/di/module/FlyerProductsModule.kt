/*
 * Supplies Dagger bindings for the flyer products use case and for an EventCalendarRepository
 * built over a BrainForceEndpoint; both are unscoped, so each request gets a new instance.
 */
package app.di.module

import dagger.Module
import dagger.Provides
import api.CardApiClient
import api.CardIssueApi
import api.HistoryApi
import app.account.data.EventCalendarRepository
import app.api.ProductNoticeEndpoint
import app.usecase.FlyerProductsUseCase
import data.retrofit.brainforce.BrainForceEndpoint

@Module
class FlyerProductsModule {

    /**
     * Passes HistoryApi, CardIssueApi and CardApiClient to the use case by position, in that
     * order.
     */
    @Provides
    fun provideFlyerProductsUseCase(
        flyerProductsRepository: HistoryApi,
        mockFlyerProductsRepository: ProductNoticeEndpoint,
        loginRepository: CardIssueApi,
        pointCardRepository: CardApiClient
    ): FlyerProductsUseCase {
        return FlyerProductsUseCase(
            flyerProductsRepository,
            loginRepository,
            pointCardRepository
        )
    }

    @Provides
    fun provideFlyerProductsApi(endpoint: BrainForceEndpoint): EventCalendarRepository {
        return EventCalendarRepository(endpoint)
    }
}
