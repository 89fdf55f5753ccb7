package app.di.module

import android.content.Context
import api.CardApiClient
import api.CardIssueApi
import api.CardRegistrationApi
import api.LocalCache
import api.ReceiptApi
import app.account.data.AccountLoginInfoRepository
import app.account.data.DefaultEmoneyRepository
import app.api.BrainForceLoginTest
import app.api.DailyScheduleEndpoint
import app.api.LoginTestRepository
import app.api.MyStoreCache
import app.datastore.LastNotificationDateRepositoryImpl
import app.datastore.RecordSource
import app.usecase.AccountUseCase
import app.usecase.FlyerCalendarInteractor
import brainforce.BrainForceEndpoint
import client.ClientFactory
import data.retrofit.appapi.EmoneyApi
import inject.Provider
import local.ResponseConverter
import app.common.dataStore
import net.valnelor.ApiClientAdapter
import parser.ApiClient

@Module
class MainServiceModule : Provider {

    /**
     * Only accountRepository, loginRepository and myStoreRepository reach AccountUseCase, in that
     * order, since its constructor arguments are positional.
     */
    @Bind
    fun provideAccountUseCase(
        accountRepository: CardRegistrationApi,
        mockAccountRepository: LoginTestRepository,
        loginRepository: CardIssueApi,
        mockLoginRepository: BrainForceLoginTest,
        myStoreRepository: LocalCache,
        mockMyStoreRepository: MyStoreCache
    ): AccountUseCase {
        return AccountUseCase(
            accountRepository,
            loginRepository,
            myStoreRepository
        )
    }

    /**
     * FlyerCalendarInteractor gets the receipt, card-issue and card-client instances, in that
     * order.
     */
    @Bind
    fun provideFlyerCalendarUseCase(
        flyerCalendarRepository: ReceiptApi,
        mockFlyerCalendarRepository: DailyScheduleEndpoint,
        loginRepository: CardIssueApi,
        pointCardRepository: CardApiClient
    ): FlyerCalendarInteractor {
        return FlyerCalendarInteractor(
            flyerCalendarRepository,
            loginRepository,
            pointCardRepository
        )
    }

    @Bind
    fun provideEmoneyApi(
        emoneyStore: RecordSource,
        endpoint: EmoneyApi
    ): DefaultEmoneyRepository {
        return DefaultEmoneyRepository(
            emoneyStore,
            endpoint
        )
    }

    @Bind
    fun provideMyStoreApi(endpoint: BrainForceEndpoint): AccountLoginInfoRepository {
        return AccountLoginInfoRepository(endpoint)
    }

    /**
     * This wraps appContext.dataStore, as PointPrefsRepository in PointInfoModule does.
     */
    @Bind
    fun providePreferenceStoreHolder(appContext: Context): LastNotificationDateRepositoryImpl {
        // the converter is built but not used here
        provideEmoneyHistoryApiClient()
        return LastNotificationDateRepositoryImpl(
            appContext.dataStore
        )
    }

    private fun provideEmoneyHistoryApiClient(): ApiClientAdapter {
        // The same builder instance fills both builder arguments of ClientFactory.create.
        val builder = ApiClient.JsonParserBuilder()
        val client =
            ClientFactory
                .create(ResponseConverter(), builder, builder)
        return ApiClientAdapter(client)
    }
}
