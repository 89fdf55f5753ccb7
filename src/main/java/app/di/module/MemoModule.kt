/*
 * Builds a memo-folder preference store, a memo-folder service and the my-store repository from
 * caller-supplied dependencies. The store wraps the DataStore reached through the Context
 * extension property. The repository combines the plain and authenticated points endpoints with
 * the thirteen-digit card-number store, a ValueStore and a StringCache for the selected store
 * code. No function keeps state, and each call returns a new instance.
 */
package app.di.module

import android.content.Context
import api.DisplayItem
import app.account.data.MyStoreRepositoryImpl
import app.api.MemoFolderCache
import data.retrofit.brainforce.BrainForceEndpoint
import data.retrofit.brainforce.BrainForceEndpointWithAuth
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.common.dataStore
import app.datastore.PreferenceFlagStore
import app.datastore.StringCache
import app.datastore.CardNumberRepository2
import selection.ValueStore
import app.usecase.MemoFolderItemService
import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory

object MemoModule {
    fun createMemoFolderStore(
        appContext: Context,
    ): PreferenceFlagStore {
        val apiClient = MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())

        // Context の拡張プロパティ(プロパティ委譲)から DataStore を取得して渡す
        return PreferenceFlagStore(
            dataStore = appContext.dataStore
        )
    }

    /**
     * TokenModule.createMemoFolderRepositoryUseCase takes the same inputs but builds a
     * MemoFolderManager.
     */
    fun createMemoFolderUseCase(
        memoFolderRepository: DisplayItem,
        mockMemoFolderRepository: MemoFolderCache,
    ): MemoFolderItemService {
        // The DisplayItem repository is bound by name to the memoFolderRepository parameter.
        return MemoFolderItemService(memoFolderRepository = memoFolderRepository)
    }

    fun createMyStoreRepository(
        brainForceEndpoint: BrainForceEndpoint,
        brainforceEndpointWithAuth: BrainForceEndpointWithAuth,
        thirteenDigitCardNoStore: CardNumberRepository2,
        myStoreDao: ValueStore,
        selectedMyStoreCodeStore: StringCache,
    ): MyStoreRepositoryImpl {
        // Arguments are positional and must follow the constructor's order: plain endpoint,
        // authenticated endpoint, card-number store, ValueStore, then the selected-code cache.
        return MyStoreRepositoryImpl(
            brainForceEndpoint,
            brainforceEndpointWithAuth,
            thirteenDigitCardNoStore,
            myStoreDao,
            selectedMyStoreCodeStore
        )
    }
}
