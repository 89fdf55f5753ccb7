package app.di.module

import api.CardApiClient
import api.CardIssueApi
import api.HistoryApi
import app.account.data.EventCalendarRepository
import app.api.ProductNoticeEndpoint
import app.usecase.FlyerProductsUseCase
import brainforce.BrainForceEndpoint
import inject.Provider

/**
 * Supplies the flyer-product use case and its repository.
 */
@Module
class FlyerProductsModule : Provider {

    /**
     * The three instances reach FlyerProductsUseCase in this order, since its constructor
     * arguments are positional.
     */
    @Bind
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

    @Bind
    fun provideFlyerProductsApi(endpoint: BrainForceEndpoint): EventCalendarRepository {
        return EventCalendarRepository(endpoint)
    }
}
