package app.di.module

import android.content.Context
import api.StampLotDetailRepository
import app.account.data.FlyerBonusPointRepository
import app.api.StampRepository
import app.brainforce.BrainForceEndpoint
import app.common.ResponseConverter
import app.common.dataStore
import app.datastore.EmoneyPrefsRepository
import app.usecase.StampLotDetailHolder
import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory

object StampModule : t8.a_2 {
    fun createStampEndpointService(
        endpoint: BrainForceEndpoint,
    ): FlyerBonusPointRepository {
        // This uses the plain BrainForceEndpoint. No auth interceptor is added here.
        return FlyerBonusPointRepository(endpoint)
    }

    fun createStampPreferenceStore(
        appContext: Context,
    ): EmoneyPrefsRepository {
        val apiClient = MoshiConverterFactory.create(Moshi.Builder().add(ResponseConverter()).build())

        // Context の拡張プロパティ(プロパティ委譲)から DataStore を取得して渡す
        return EmoneyPrefsRepository(
            dataStore = appContext.dataStore
        )
    }

    fun createStampLotDetailUseCase(
        stampLotDetailRepository: StampLotDetailRepository,
        mockStampLotDetailRepository: StampRepository,
    ): StampLotDetailHolder {
        // The real StampLotDetailRepository is the one passed into StampLotDetailHolder.
        return StampLotDetailHolder(stampLotDetailRepository)
    }
}
