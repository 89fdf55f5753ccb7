/*
 * Builds the points-server Retrofit services together with token and memo-folder objects. The
 * plain endpoints use a client that only adds the origin override and JSON headers. The
 * authenticated endpoint adds an auth-header interceptor that reads the stored points token, plus
 * a TokenAuthenticator that holds a plain endpoint. Because of this, the plain BrainForceEndpoint
 * must exist before the authenticated one is built. The authenticated one must in turn exist
 * before repositories that take it, such as those made in CardModule and MemoModule.
 */
package app.di.module

import api.DisplayItem
import app.account.data.AppTokenRepositoryImpl
import app.account.data.MemoFolderRepositoryImpl
import app.api.MemoFolderCache
import app.auth.AuthHeaderInterceptor
import app.auth.JsonHeadersInterceptor
import app.auth.TokenAuthenticator
import data.retrofit.brainforce.BrainForceEndpoint
import data.retrofit.brainforce.BrainForceEndpointWithAuth
import data.retrofit.brainforce.PointInfoEndpoint
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.datastore.BrainForceTokenRepositoryImpl
import app.datastore.StringStore
import data.retrofit.appapi.EmoneyApi
import data.retrofit.appapi.AppTokenApi
import app.model.AuthHeaderKey
import selection.ItemStore
import app.usecase.CardRegistrationUseCase
import app.usecase.LoadLocalCardUseCase
import app.usecase.MemoFolderManager
import app.usecase.PointCardUseCase
import com.squareup.moshi.Moshi
import app.network.OriginOverrideInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object TokenModule {
    fun createAppApiTokenService(
        normalEndpoint: AppTokenApi,
        normalEndpointWithAuth: EmoneyApi,
        appApiTokenStore: StringStore
    ): AppTokenRepositoryImpl {
        // Positional order is the unauthenticated token API, then the authenticated app API, then
        // the token store.
        return AppTokenRepositoryImpl(
            normalEndpoint,
            normalEndpointWithAuth,
            appApiTokenStore
        )
    }

    fun createBrainForceEndpointWithAuth(
        brainForceToken: BrainForceTokenRepositoryImpl,
        brainForceEndpoint: BrainForceEndpoint,
    ): BrainForceEndpointWithAuth {
        val apiClient = MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
        // Interceptors run in the order added, so the auth header is set after the origin override
        // and JSON headers. The authenticator is not an interceptor: OkHttp calls it only when a
        // response comes back 401. Calls that TokenAuthenticator makes through its plain endpoint
        // go over the plain client, which has neither the auth interceptor nor this authenticator.
        val authenticatedRetrofit = Retrofit.Builder()
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(OriginOverrideInterceptor)
                    .addInterceptor(JsonHeadersInterceptor())
                    .addInterceptor(
                        AuthHeaderInterceptor(
                            AuthHeaderKey.BRAINFORCE_TOKEN,
                            brainForceToken
                        )
                    )
                    .authenticator(
                        TokenAuthenticator(
                            brainForceEndpoint
                        )
                    )
                    .build()
            )
            .addConverterFactory(apiClient)
            .baseUrl("https://cust-bf.example")
            .build()
        // Every call on the returned proxy goes through the client above, so it gets the token
        // header and the 401 handling.
        return authenticatedRetrofit.create(BrainForceEndpointWithAuth::class.java)
    }

    fun createLocalCardUpdateUseCase(
        loadLocalCardUseCase: LoadLocalCardUseCase,
        updateCardUseCase: PointCardUseCase,
    ): CardRegistrationUseCase {
        // CardModule.createLoadCardUseCase takes the same pair but builds a CardReplaceUseCase.
        // Here too the loader comes first and the update use case second.
        return CardRegistrationUseCase(loadLocalCardUseCase, updateCardUseCase)
    }

    fun createMemoFolderService(
        memoFolderDao: ItemStore,
    ): MemoFolderRepositoryImpl {
        // The ItemStore is passed by name as the memo-folder DAO.
        return MemoFolderRepositoryImpl(
            memoFolderDao = memoFolderDao
        )
    }

    fun createMemoFolderRepositoryUseCase(
        memoFolderRepository: DisplayItem,
        mockMemoFolderRepository: MemoFolderCache,
    ): MemoFolderManager {
        // The DisplayItem repository is bound by name to the memoFolderRepository parameter.
        return MemoFolderManager(
            memoFolderRepository = memoFolderRepository
        )
    }

    /**
     * Each call builds a new Retrofit and a new OkHttpClient through
     * createPlainBrainForceRetrofit. Callers that want one shared instance must keep the result
     * themselves.
     */
    fun createBrainForceEndpoint(): BrainForceEndpoint =
        createPlainBrainForceRetrofit().create(BrainForceEndpoint::class.java)

    /**
     * This uses the same plain client setup and base URL as createBrainForceEndpoint, but gets a
     * separate client instance.
     */
    fun createPointInfoEndpoint(): PointInfoEndpoint =
        createPlainBrainForceRetrofit().create(PointInfoEndpoint::class.java)

    /**
     * The points server's calls that need no member token: only JSON headers are set.
     */
    private fun createPlainBrainForceRetrofit(): Retrofit = Retrofit.Builder()
        .client(
            OkHttpClient.Builder()
                .addInterceptor(OriginOverrideInterceptor)
                .addInterceptor(JsonHeadersInterceptor())
                .build()
        )
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .baseUrl("https://cust-bf.example")
        .build()
}
