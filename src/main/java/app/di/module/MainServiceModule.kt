/*
 * Supplies Dagger bindings for the account and flyer calendar use cases, two repositories built
 * over injected endpoints, and a notification date repository over the Context's dataStore. The
 * preference provider first runs the private helper, which builds a Moshi converter, and then
 * wraps the dataStore. All methods are unscoped, so each request builds new objects.
 */
package app.di.module

import dagger.Module
import dagger.Provides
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
import data.retrofit.brainforce.BrainForceEndpoint
import com.squareup.moshi.Moshi
import data.retrofit.appapi.EmoneyApi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.common.dataStore
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class MainServiceModule {

    /**
     * Passes CardRegistrationApi, CardIssueApi and LocalCache to AccountUseCase by position, in
     * that order.
     */
    @Provides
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
     * Passes ReceiptApi, CardIssueApi and CardApiClient to FlyerCalendarInteractor by position, in
     * that order.
     */
    @Provides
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

    /**
     * Builds a new DefaultEmoneyRepository from the record source and the EmoneyApi endpoint for
     * each request.
     */
    @Provides
    fun provideEmoneyApi(
        emoneyStore: RecordSource,
        endpoint: EmoneyApi
    ): DefaultEmoneyRepository {
        return DefaultEmoneyRepository(
            emoneyStore,
            endpoint
        )
    }

    /**
     * Returns a new AccountLoginInfoRepository over the BrainForceEndpoint for each request.
     */
    @Provides
    fun provideMyStoreApi(endpoint: BrainForceEndpoint): AccountLoginInfoRepository {
        return AccountLoginInfoRepository(endpoint)
    }

    @Provides
    fun providePreferenceStoreHolder(appContext: Context): LastNotificationDateRepositoryImpl {
        // the converter is built but not used here
        provideEmoneyHistoryApiClient()
        return LastNotificationDateRepositoryImpl(
            appContext.dataStore
        )
    }

    /**
     * Each call builds a new Moshi instance and converter factory; nothing is kept between calls.
     */
    private fun provideEmoneyHistoryApiClient(): MoshiConverterFactory {
        // Moshi with KotlinJsonAdapterFactory, as the other clients use.
        val builder = Moshi.Builder()
        val client =
            builder
                .add(KotlinJsonAdapterFactory()).build()
        return MoshiConverterFactory.create(client)
    }
}
