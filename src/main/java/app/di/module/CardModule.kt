/*
 * Builds card-related repositories, use cases and a DataStore-backed preference store from
 * caller-supplied dependencies. The card repository combines the authenticated points endpoint
 * with both card-number stores, the PIN store and a ValueStore. The other functions combine
 * existing use cases or repositories into a higher-level object. The object has no fields and no
 * function calls another, so each call simply returns a new instance.
 */
package app.di.module

import android.content.Context
import api.BonusPointRepository
import api.FlyerCalendarUseCase
import api.SessionRepository
import app.account.data.CardNumberRepositoryImpl
import app.api.AppApiRepository
import app.api.CardNoTestRunner
import app.api.PointInfoStub
import data.retrofit.brainforce.BrainForceEndpointWithAuth
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.common.dataStore
import app.datastore.CurrentStampRepository
import app.datastore.DeviceIdRepository
import app.datastore.CardNumberStore
import app.datastore.CardNumberRepository2
import selection.ValueStore
import app.usecase.CardReplaceUseCase
import app.usecase.LoadLocalCardUseCase
import app.usecase.PointCardInteractor
import app.usecase.PointCardUseCase
import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory

object CardModule {
    /**
     * The endpoint should come from TokenModule.createBrainForceEndpointWithAuth, so that every
     * call this repository makes carries the points token.
     */
    fun createCardRepository(
        endpointWithAuth: BrainForceEndpointWithAuth,
        sixteenDigitCardNoStore: CardNumberStore,
        thirteenDigitCardNoStore: CardNumberRepository2,
        pinNoStore: DeviceIdRepository,
        myStoreDao: ValueStore
    ): CardNumberRepositoryImpl {
        // The DeviceIdRepository received as pinNoStore is the store of the PIN.
        // The endpoint passed in is the authenticated BrainForce one.
        return CardNumberRepositoryImpl(
            brainForceEndpointWithAuth = endpointWithAuth,
            sixteenDigitCardNoStore = sixteenDigitCardNoStore,
            thirteenDigitCardNoStore = thirteenDigitCardNoStore,
            pinNoStore = pinNoStore,
            myStoreDao = myStoreDao
        )
    }

    /**
     * TokenModule.createLocalCardUpdateUseCase takes the same two inputs but builds a
     * CardRegistrationUseCase instead.
     */
    fun createLoadCardUseCase(
        loadLocalCardUseCase: LoadLocalCardUseCase,
        updateCardUseCase: PointCardUseCase,
    ): CardReplaceUseCase {
        // Positional order must match the CardReplaceUseCase constructor: the local-card loader
        // first, then the card-update use case.
        return CardReplaceUseCase(loadLocalCardUseCase, updateCardUseCase)
    }

    // CurrentStampRepository を作成する関数
    fun createCardPreferenceStore(
        appContext: Context,
    ): CurrentStampRepository {
        val apiClient = MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())

        // Context の拡張プロパティ(プロパティ委譲)から DataStore を取得して渡す
        return CurrentStampRepository(
            dataStore = appContext.dataStore
        )
    }

    /**
     * The returned interactor depends on three sources: the point-card repository, the point-info
     * source and the app API token repository.
     */
    fun createPointInfoUseCase(
        pointCardRepository: BonusPointRepository,
        mockPointCardRepository: CardNoTestRunner,
        pointInfoRepository: FlyerCalendarUseCase,
        mockPointInfoRepository: PointInfoStub,
        appApiTokenRepository: SessionRepository,
        mockAppApiTokenRepository: AppApiRepository,
    ): PointCardInteractor {
        // Every argument is passed by name, so each source still reaches the matching parameter if
        // the PointCardInteractor constructor changes its parameter order.
        return PointCardInteractor(
            pointCardRepository = pointCardRepository,
            pointInfoRepository = pointInfoRepository,
            appApiTokenRepository = appApiTokenRepository,
        )
    }
}
