/*
 * Builds a stamp endpoint repository, a DataStore-backed preference store and a stamp-lot use
 * case, each by passing its dependencies to a constructor. The functions are independent, and
 * every call returns a new instance.
 */
package app.di.module

import android.content.Context
import api.StampLotDetailRepository
import app.account.data.FlyerBonusPointRepository
import app.api.StampRepository
import data.retrofit.brainforce.BrainForceEndpoint
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.common.dataStore
import app.datastore.EmoneyPrefsRepository
import app.usecase.StampLotDetailHolder
import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory

object StampModule {
    fun createStampEndpointService(
        endpoint: BrainForceEndpoint,
    ): FlyerBonusPointRepository {
        // The endpoint is the plain BrainForceEndpoint type, which TokenModule builds without the
        // auth-header interceptor or authenticator.
        return FlyerBonusPointRepository(endpoint)
    }

    fun createStampPreferenceStore(
        appContext: Context,
    ): EmoneyPrefsRepository {
        val apiClient = MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())

        // Context の拡張プロパティ(プロパティ委譲)から DataStore を取得して渡す
        return EmoneyPrefsRepository(
            dataStore = appContext.dataStore
        )
    }

    fun createStampLotDetailUseCase(
        stampLotDetailRepository: StampLotDetailRepository,
        mockStampLotDetailRepository: StampRepository,
    ): StampLotDetailHolder {
        // The holder is built from the StampLotDetailRepository argument.
        return StampLotDetailHolder(stampLotDetailRepository)
    }
}
