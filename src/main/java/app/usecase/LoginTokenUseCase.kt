/*
 * Exposes the login token string from CardIssueApi as a nullable value.
 */
package app.usecase

import api.CardIssueApi

/**
 * ログイントークン取得ユースケース
 *
 * @param loginRepository ログインリポジトリ
 */
class LoginTokenUseCase(
    private val loginRepository: CardIssueApi
) : TokenSource {

    /**
     * ログイントークン取得
     * 空の場合はnullを返す
     */
    override suspend fun fetchToken(): String? {
        val token = loginRepository.deleteCard()
        // An empty string becomes null, and any other string is returned as is.
        return if (token.isEmpty()) null else token
    }
}
