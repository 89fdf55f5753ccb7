/*
 * Supplies Dagger bindings for two use cases, an e-money history repository and an authenticated
 * Retrofit service. The service comes from a private helper that pairs a Moshi converter with an
 * OkHttp client carrying three interceptors and an app token authenticator. No method has a scope
 * annotation, so Dagger runs a method again for each request of its type, and each request for the
 * service builds a new client.
 */
package app.di.module

import dagger.Module
import dagger.Provides
import api.BalanceApi
import api.CardApiClient
import api.CardIssueApi
import api.UserNameStore
import app.account.data.DefaultEmoneyHistoryRepository
import app.api.ProductSummaryEndpoint
import app.auth.AcceptHeaderInterceptor
import app.auth.AppTokenAuthenticator
import app.auth.AuthHeaderInterceptor
import app.datastore.ApiTokenRepository
import app.datastore.CardNumberRepository2
import app.datastore.CardNumberStore
import app.datastore.DeviceIdRepository
import app.datastore.StringStore
import app.usecase.FlyerLimitedPriceUseCase
import app.usecase.LastUsePaymentServiceUseCase
import com.squareup.moshi.Moshi
import data.retrofit.appapi.AppTokenApi
import data.retrofit.appapi.EmoneyApi
import data.retrofit.appapi.ReceiveEndpointWithAuth
import app.model.AuthHeaderKey
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import app.network.OriginOverrideInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
class AuthApiModule {

    /**
     * Passes BalanceApi, CardIssueApi and CardApiClient to the use case constructor by position,
     * in that order.
     */
    @Provides
    fun provideFlyerLimitedPriceUseCase(
        flyerLimitedPriceRepository: BalanceApi,
        mockFlyerLimitedPriceRepository: ProductSummaryEndpoint,
        loginRepository: CardIssueApi,
        pointCardRepository: CardApiClient
    ): FlyerLimitedPriceUseCase {
        return FlyerLimitedPriceUseCase(
            flyerLimitedPriceRepository,
            loginRepository,
            pointCardRepository
        )
    }

    @Provides
    fun provideLastUsePaymentServiceUseCase(
        lastUsePaymentServiceRepository: UserNameStore
    ): LastUsePaymentServiceUseCase {
        return LastUsePaymentServiceUseCase(
            lastUsePaymentServiceRepository
        )
    }

    /**
     * Forwards its six arguments to provideApiEndpoint by name; the token repository feeds the
     * auth header interceptor, and the other five feed the authenticator.
     */
    @Provides
    fun provideAuthenticatedApiV1(
        appApiToken: ApiTokenRepository,
        normalEndpoint: AppTokenApi,
        appApiTokenStore: StringStore,
        thirteenDigitCardNoStore: CardNumberRepository2,
        sixteenDigitCardNoStore: CardNumberStore,
        pinNoStore: DeviceIdRepository
    ): ReceiveEndpointWithAuth {
        return provideApiEndpoint(
            appApiToken = appApiToken,
            normalEndpoint = normalEndpoint,
            appApiTokenStore = appApiTokenStore,
            thirteenDigitCardNoStore = thirteenDigitCardNoStore,
            sixteenDigitCardNoStore = sixteenDigitCardNoStore,
            pinNoStore = pinNoStore
        )
    }

    /**
     * Wraps the EmoneyApi endpoint in a new DefaultEmoneyHistoryRepository on every request for
     * it.
     */
    @Provides
    fun provideFlyerLimitedPriceApi(endpoint: EmoneyApi) : DefaultEmoneyHistoryRepository {
        return DefaultEmoneyHistoryRepository(
            endpoint
        )
    }

    private fun provideApiEndpoint(
        appApiToken: ApiTokenRepository,
        normalEndpoint: AppTokenApi,
        appApiTokenStore: StringStore,
        thirteenDigitCardNoStore: CardNumberRepository2,
        sixteenDigitCardNoStore: CardNumberStore,
        pinNoStore: DeviceIdRepository
    ): ReceiveEndpointWithAuth {
        // KotlinJsonAdapterFactory reads the Kotlin classes that have no generated adapter.
        val builder = Moshi.Builder()
        val converterFactory = MoshiConverterFactory.create(
            builder.add(KotlinJsonAdapterFactory()).build()
        )
        // OkHttp runs application interceptors in the order they are added, so the origin override
        // sees each request before the Accept and auth header interceptors act on it. The
        // authenticator is consulted only when a response asks for credentials, typically a 401.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(OriginOverrideInterceptor)
            .addInterceptor(AcceptHeaderInterceptor())
            .addInterceptor(AuthHeaderInterceptor(AuthHeaderKey.APP_APP_TOKEN, appApiToken))
            .authenticator(
                AppTokenAuthenticator(
                    normalEndpointV1 = normalEndpoint,
                    appApiTokenStore = appApiTokenStore,
                    thirteenDigitCardNoStore = thirteenDigitCardNoStore,
                    sixteenDigitCardNoStore = sixteenDigitCardNoStore,
                    pinNoStore = pinNoStore
                )
            )
            .build()
        // Retrofit resolves the relative paths of ReceiveEndpointWithAuth against this base URL
        // and decodes bodies with the Moshi converter built above.
        val apiEndpoint = Retrofit.Builder()
            .client(httpClient)
            .addConverterFactory(converterFactory)
            .baseUrl("https://api.appv2.example")
            .build()
            .create(ReceiveEndpointWithAuth::class.java)
        return apiEndpoint
    }
}
