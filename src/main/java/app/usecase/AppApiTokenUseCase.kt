/*
 * Delegates each AccountRepository operation unchanged to the injected SessionRepository, so all
 * network and storage behaviour for the token lives there.
 */
package app.usecase

import api.SessionRepository
import app.api.error.HttpApiException
import app.api.error.EmptyRequestException
import app.model2.AppApiToken

/**
 * 認証トークン保存・取り出しユースケース
 *
 * @param appApiTokenRepository 認証リポジトリ
 */
class AppApiTokenUseCase(
    private val appApiTokenRepository: SessionRepository
) : AccountRepository {

    /**
     * ログイン
     *
     * @return AppApiToken
     */
    @Throws(HttpApiException::class, EmptyRequestException::class)
    override suspend fun login(userName: String, password: String): AppApiToken {
        // Any HttpApiException or EmptyRequestException from the repository propagates to the
        // caller, since nothing here catches it.
        return appApiTokenRepository.login(userName, password)
    }

    /**
     * 認証トークン取り出し
     *
     * @return AppApiToken
     */
    override suspend fun loadAccount(): AppApiToken {
        // Nothing is cached here, so every call reaches the repository.
        return appApiTokenRepository.loadSession()
    }

    /**
     * 認証トークン保存
     *
     * @param key 認証トークン
     */
    override suspend fun saveAccount(key: AppApiToken) {
        appApiTokenRepository.saveSession(key)
    }
}
