/*
 * Builds service, repository and preference-store objects by passing the dependencies each
 * function receives straight to a constructor. Each function returns a new instance and none calls
 * another, so they can run in any order once their arguments exist. The preference store is backed
 * by the DataStore that app.common exposes as an extension property on the given Context.
 */
package app.di.module

import android.content.Context
import api.BonusPointRepository
import api.CardIssueApi
import api.DailyLotDetailRepository
import api.TransferApi
import app.account.data.FlyerProductRepository
import app.api.LastDrawnDateRepository
import app.api.ProductListEndpoint
import data.retrofit.brainforce.BrainForceEndpoint
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.common.dataStore
import app.datastore.StoreCodePrefsRepository
import app.usecase.BonusPointService
import app.usecase.DailyLotDetailHolder
import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The object holds no fields, so any sharing of the built instances is up to the caller.
 */
object AppModule {
    // BonusPointService を作成する関数
    fun createBonusPointUseCase(
        bonusPointRepository: TransferApi,
        mockBonusPointRepository: ProductListEndpoint,
        loginRepository: CardIssueApi,
        pointCardRepository: BonusPointRepository,
    ): BonusPointService {
        // Arguments are positional, so their order must match the BonusPointService constructor:
        // transfer API, card-issue API, then the bonus-point repository.
        return BonusPointService(bonusPointRepository, loginRepository, pointCardRepository)
    }

    // FlyerProductRepository を作成する関数
    fun createPointCardService(
        endpoint: BrainForceEndpoint,
    ): FlyerProductRepository {
        // The endpoint is handed over unchanged; whatever headers or authentication it carries
        // come from the Retrofit client that built it.
        return FlyerProductRepository(endpoint)
    }

    // DailyLotDetailHolder を作成する関数
    fun createDailyLotDetailUseCase(
        dailyLotDetailRepository: DailyLotDetailRepository,
        mockDailyLotDetailRepository: LastDrawnDateRepository
    ): DailyLotDetailHolder {
        // 実際に使用するRepositoryを選択
        return DailyLotDetailHolder(dailyLotDetailRepository)
    }

    // StoreCodePrefsRepository を作成する関数
    fun createAppPreferenceStore(
        appContext: Context,
    ): StoreCodePrefsRepository {
        val apiClient = MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())

        // Context の拡張プロパティ(プロパティ委譲)から DataStore を取得して渡す
        return StoreCodePrefsRepository(
            dataStore = appContext.dataStore
        )
    }
}
