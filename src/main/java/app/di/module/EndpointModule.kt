/*
 * Builds Retrofit service interfaces for the app API and two objects that sit on top of such
 * services. All of its Retrofit instances are set up the same way: an OkHttp client with the
 * origin-override interceptor followed by the JSON-headers interceptor, a Moshi converter with
 * Kotlin reflection support, and the app API base URL. None of them attaches a token. Each call
 * builds its own OkHttpClient and Retrofit, so the services it returns do not share a client.
 */
package app.di.module

import api.BonusPointRepository
import api.DeviceRepository
import app.account.data.DailyLotteryRepository
import app.api.CardNoTestRunner
import app.api.EmoneyRepository
import app.auth.JsonHeadersInterceptor
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.datastore.LastDrawnDailyLotteryDateStore
import data.retrofit.appapi.EmoneyApi
import data.retrofit.appapi.MaintenanceApi
import data.retrofit.appapi.ShopApi
import data.retrofit.appapi.AppTokenApi
import data.retrofit.appapi.ReceiveEndpointWithAuth
import app.usecase.BalanceSynchronizer
import com.squareup.moshi.Moshi
import app.network.OriginOverrideInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object EndpointModule {
    fun createDailyLotteryService(
        normalEndpointWithAuth: EmoneyApi,
        receiveEndpointWithAuth: ReceiveEndpointWithAuth,
        lastDrawnDailyLotteryDateStore: LastDrawnDailyLotteryDateStore
    ): DailyLotteryRepository {
        // Positional order is the authenticated normal API, then the receive endpoint, then the
        // last-drawn-date store. PointCardModule.createCurrentStampService takes the same endpoint
        // pair.
        return DailyLotteryRepository(
            normalEndpointWithAuth,
            receiveEndpointWithAuth,
            lastDrawnDailyLotteryDateStore
        )
    }

    fun createEmoneyBalanceUseCase(
        /** 実際のEmoneyBalanceRepository */
        emoneyBalanceRepository: DeviceRepository,
        /** テスト用のEmoneyBalanceRepository */
        mockEmoneyBalanceRepository: EmoneyRepository,
        pointCardRepository: BonusPointRepository,
        mockPointCardRepository: CardNoTestRunner,
    ): BalanceSynchronizer {
        // Positional order is the device repository first, then the bonus-point repository.
        return BalanceSynchronizer(emoneyBalanceRepository, pointCardRepository)
    }

    /**
     * OkHttp runs application interceptors in the order they are added, so the origin override
     * sees each request before the JSON headers are set.
     */
    fun createNormalEndpoint(): AppTokenApi {
        // KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection, taking account of
        // nullability and constructor default values.
        val apiClient = MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
        // Retrofitインスタンスを作成
        val normalRetrofit = Retrofit.Builder()
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(OriginOverrideInterceptor)
                    .addInterceptor(JsonHeadersInterceptor())
                    .build()
            )
            .addConverterFactory(apiClient)
            .baseUrl("https://api.appv2.example")
            .build()
        // Retrofit.create returns a proxy that turns each AppTokenApi method call into an HTTP
        // request against the base URL above.
        return normalRetrofit.create(AppTokenApi::class.java)
    }

    /**
     * Each call goes through createPlainRetrofit and so gets a new Retrofit instance and a new
     * OkHttpClient.
     */
    fun createMaintenanceApi(): MaintenanceApi = createPlainRetrofit().create(MaintenanceApi::class.java)

    fun createShopApi(): ShopApi = createPlainRetrofit().create(ShopApi::class.java)

    /**
     * maintenance.json and shops.json are plain files of the app API, fetched without a token.
     */
    private fun createPlainRetrofit(): Retrofit = Retrofit.Builder()
        .client(
            OkHttpClient.Builder()
                .addInterceptor(OriginOverrideInterceptor)
                .addInterceptor(JsonHeadersInterceptor())
                .build()
        )
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .baseUrl("https://api.appv2.example")
        .build()
}
