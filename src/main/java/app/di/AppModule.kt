/*
 * Builds the app's repositories, use cases and the e-money Retrofit client from dependencies
 * handed in by the caller, and keeps no state of its own. Most functions forward some of their
 * parameters by name into a single constructor. Two functions wrap the Android Context's
 * dataStore. provideEmoneyApi builds an OkHttpClient whose interceptors run in the order they are
 * added, attaches an authenticator, and creates the EmoneyApi implementation against a fixed base
 * URL. Every call constructs a new Retrofit and OkHttpClient, so callers that want one shared
 * client must keep the result themselves.
 */
package app.di

import android.content.Context
import dagger.internal.Preconditions
import app.account.data.LastShownDateRepository
import app.api.CardNoStub
import app.api.CardNoTestRunner
import app.api.LoginTestRepository
import app.api.TransactionHistoryRepository
import app.auth.AppTokenAuthenticator
import app.auth.AuthHeaderInterceptor
import app.auth.JsonHeadersInterceptor
import app.datastore.ApiTokenRepository
import app.datastore.CardNumberRepository2
import app.datastore.CardNumberStore
import app.datastore.DeviceIdRepository
import app.datastore.LastLotteryDateStore
import app.datastore.ObjectStore
import app.datastore.StringStore
import api.CardRegistrationApi
import api.ErrorMapper
import app.repository.LoginApi
import api.PinVerifier
import app.repository.PointCardRepository
import api.StringSource
import app.usecase.EmoneyHistoryLoader
import app.usecase.LoginTokenUseCase
import app.usecase.PasswordChangeHandler
import com.squareup.moshi.Moshi
import data.retrofit.appapi.AppTokenApi
import data.retrofit.appapi.EmoneyApi
import app.model.AuthHeaderKey
import app.network.OriginOverrideInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.common.dataStore

object AppModule {

    /**
     * Builds a new ApiTokenRepository on each call, backed by the dataStore extension of the given
     * context.
     */
    fun provideAppToken(appContext: Context): ApiTokenRepository {
        // the converter factory built here is not used
        MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
        return ApiTokenRepository(appContext.dataStore)
    }

    fun provideLoginUseCase(
        loginRepository: LoginApi,
        mockLoginRepository: LoginTestRepository,
    ): LoginTokenUseCase {
        // The login API is the use case's only dependency.
        return LoginTokenUseCase(loginRepository = loginRepository)
    }

    /**
     * Pulls the Context out of the ContextModule; Dagger's checkNotNullFromProvides throws a
     * NullPointerException on null, so callers never receive a null Context from here.
     */
    fun unwrapContext(module: ContextModule): Context {
        val context = module.context
        Preconditions.checkNotNullFromProvides(context)
        return context
    }

    fun provideEmoneyHistoryUseCase(
        emoneyHistoryRepository: PinVerifier,
        mockEmoneyHistoryRepository: TransactionHistoryRepository,
        pointCardRepository: CardNoTestRunner,
    ): EmoneyHistoryLoader {
        // The PinVerifier becomes the loader's emoneyHistoryRepository and the CardNoTestRunner
        // its pointCardRepository.
        return EmoneyHistoryLoader(
            emoneyHistoryRepository = emoneyHistoryRepository,
            pointCardRepository = pointCardRepository
        )
    }

    /**
     * Despite the function name, returns a LastLotteryDateStore over the context's dataStore.
     */
    fun provideAppTokenStore(
        appContext: Context
    ): LastLotteryDateStore {
        // the converter factory built here is not used
        MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
        return LastLotteryDateStore(appContext.dataStore)
    }

    fun provideAccountUseCase(
        loginRepository: LoginApi,
        mockLoginRepository: LoginTestRepository,
        accountRepository: CardRegistrationApi,
        mockAccountRepository: CardNoStub,
        deviceIdRepository: StringSource,
        passwordHashSaltRepository: ErrorMapper,
        mockPasswordHashSaltRepository: CardNoStub,
        pointCardRepository: PointCardRepository,
    ): PasswordChangeHandler {
        // The handler receives five collaborators: login, card registration, device id source,
        // error mapper and point card repository.
        return PasswordChangeHandler(
            loginRepository = loginRepository,
            accountRepository = accountRepository,
            deviceIdRepository = deviceIdRepository,
            passwordHashSaltRepository = passwordHashSaltRepository,
            pointCardRepository = pointCardRepository,
        )
    }

    fun provideEmoneyApi(
        appApiToken: ApiTokenRepository,
        normalEndpoint: AppTokenApi,
        appApiTokenStore: StringStore,
        thirteenCardNoStore: CardNumberRepository2,
        sixteenDigitCardNoStore: CardNumberStore,
        pinNoStore: DeviceIdRepository,
    ): EmoneyApi {
        // KotlinJsonAdapterFactory lets Moshi build reflection-based adapters for Kotlin classes,
        // honouring constructor defaults and nullability.
        val converterFactory = MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
        // Interceptors run in the order added: origin override, JSON headers, then the auth header
        // under APP_APP_TOKEN read from appApiToken. The authenticator is OkHttp's hook for 401
        // responses and receives the token endpoint, token store, both card number stores and the
        // device id repository. Relative paths such as api/v1/auth/emoney/balance resolve against
        // the base URL.
        val emoneyApi = Retrofit.Builder()
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(OriginOverrideInterceptor)
                    .addInterceptor(JsonHeadersInterceptor())
                    .addInterceptor(AuthHeaderInterceptor(key = AuthHeaderKey.APP_APP_TOKEN, apiToken = appApiToken))
                    .authenticator(
                        AppTokenAuthenticator(
                            normalEndpoint,
                            appApiTokenStore,
                            thirteenCardNoStore,
                            sixteenDigitCardNoStore,
                            pinNoStore
                        )
                    )
                    .build()
            )
            .addConverterFactory(converterFactory)
            .baseUrl("https://api.appv2.store.example")
            .build()
            .create(EmoneyApi::class.java)
        // Fails with a NullPointerException rather than handing back a null API.
        Preconditions.checkNotNullFromProvides(emoneyApi)
        return emoneyApi
    }

    fun provideLastShownDialogDateRepository(
        lastShowedNotificationAlertDialogDateStore: ObjectStore,
    ): LastShownDateRepository {
        // Wraps the given ObjectStore as the storage for the last-shown dialog date.
        return LastShownDateRepository(
            lastShowedNotificationAlertDialogDateStore = lastShowedNotificationAlertDialogDateStore
        )
    }
}
