/*
 * Supplies Dagger bindings for the point info and app token use cases, a PointInfoRepository wired
 * to two endpoints and five stores, a LimitedPriceRepository, and a preferences repository over
 * the Context's dataStore. The preferences provider first runs the private helper that builds a
 * Moshi converter. All bindings are unscoped, so every request builds new objects.
 */
package app.di.module

import dagger.Module
import dagger.Provides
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
import data.retrofit.brainforce.BrainForceEndpoint
import data.retrofit.brainforce.BrainForceEndpointWithAuth
import data.retrofit.brainforce.PointInfoEndpoint
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.common.dataStore
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class PointInfoModule {

    @Provides
    fun providePointInfoUseCase(
        pointInfoRepository: WalletRepository,
        mockPointInfoRepository: PointInfoStub
    ): PointInfoDelegate {
        return PointInfoDelegate(
            pointInfoRepository
        )
    }

    /**
     * Seven arguments go to PointInfoRepository by position in the listed order: the fixed-token
     * endpoint, the authenticated endpoint, the token and record stores, then the thirteen-digit,
     * sixteen-digit and pin stores.
     */
    @Provides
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

    @Provides
    fun providePointInfoStoreHolder(appContext: Context): PointPrefsRepository {
        // the converter is built but not used here
        providePointApiClient()
        return PointPrefsRepository(
            appContext.dataStore
        )
    }

    /**
     * Builds AppApiTokenUseCase from the SessionRepository argument.
     */
    @Provides
    fun provideAppApiTokenUseCase(
        appApiTokenRepository: SessionRepository,
        mockAppApiTokenRepository: AppApiRepository
    ): AppApiTokenUseCase {
        return AppApiTokenUseCase(appApiTokenRepository)
    }

    /**
     * Returns a new LimitedPriceRepository over the BrainForceEndpoint for each request.
     */
    @Provides
    fun provideBrainApi(endpoint: BrainForceEndpoint): LimitedPriceRepository {
        return LimitedPriceRepository(endpoint)
    }

    /**
     * Moshi with KotlinJsonAdapterFactory, as the other clients use.
     */
    private fun providePointApiClient(): MoshiConverterFactory {
        // Each call builds a new Moshi instance and converter factory; nothing is kept between
        // calls.
        val builder = Moshi.Builder()
        val client =
            builder
                .add(KotlinJsonAdapterFactory()).build()
        return MoshiConverterFactory.create(client)
    }
}
