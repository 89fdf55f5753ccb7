package app.di.module

import android.content.Context
import api.SessionRepository
import api.WalletRepository
import app.account.data.LimitedPriceRepository
import app.account.data.PointInfoRepository
import app.api.AppApiRepository
import app.api.PointInfoStub
import app.datastore.CardNumberRepository2
import app.datastore.CardNumberStore
import app.datastore.DeviceIdRepository
import app.datastore.PointPrefsRepository
import app.datastore.RecordStore
import app.datastore.StringSource
import app.usecase.AppApiTokenUseCase
import app.usecase.PointInfoDelegate
import brainforce.BrainForceEndpoint
import brainforce.BrainForceEndpointWithAuth
import brainforce.PointInfoEndpoint
import client.ClientFactory
import inject.Provider
import local.ResponseConverter
import app.common.dataStore
import net.valnelor.ApiClientAdapter
import parser.ApiClient

/**
 * Supplies the point-info, app-token and limited-price pieces.
 */
@Module
class PointInfoModule : Provider {

    @Bind
    fun providePointInfoUseCase(
        pointInfoRepository: WalletRepository,
        mockPointInfoRepository: PointInfoStub
    ): PointInfoDelegate {
        return PointInfoDelegate(
            pointInfoRepository
        )
    }

    /**
     * The seven instances are passed on in the order declared here, which must match
     * PointInfoRepository's constructor order.
     */
    @Bind
    fun providePointInfoApi(
        brainForceEndpointWithFixedToken: PointInfoEndpoint,
        brainForceEndpointWithAuth: BrainForceEndpointWithAuth,
        brainTokenStore: StringSource,
        pointInfoStore: RecordStore,
        thirteenDigitCardNoStore: CardNumberRepository2,
        sixteenDigitCardNoStore: CardNumberStore,
        pinNoStore: DeviceIdRepository
    ) : PointInfoRepository {
        return PointInfoRepository(
            brainForceEndpointWithFixedToken,
            brainForceEndpointWithAuth,
            brainTokenStore,
            pointInfoStore,
            thirteenDigitCardNoStore,
            sixteenDigitCardNoStore,
            pinNoStore
        )
    }

    /**
     * This wraps appContext.dataStore, as LastNotificationDateRepositoryImpl in MainServiceModule
     * does.
     */
    @Bind
    fun providePointInfoStoreHolder(appContext: Context): PointPrefsRepository {
        // the converter is built but not used here
        providePointApiClient()
        return PointPrefsRepository(
            appContext.dataStore
        )
    }

    @Bind
    fun provideAppApiTokenUseCase(
        appApiTokenRepository: SessionRepository,
        mockAppApiTokenRepository: AppApiRepository
    ): AppApiTokenUseCase {
        return AppApiTokenUseCase(appApiTokenRepository)
    }

    @Bind
    fun provideBrainApi(endpoint: BrainForceEndpoint): LimitedPriceRepository {
        return LimitedPriceRepository(endpoint)
    }

    /**
     * The same builder instance fills both builder arguments of ClientFactory.create.
     */
    private fun providePointApiClient(): ApiClientAdapter {
        val builder = ApiClient.JsonParserBuilder()
        val client =
            ClientFactory
                .create(ResponseConverter(), builder, builder)
        return ApiClientAdapter(client)
    }
}
