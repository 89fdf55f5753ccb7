/*
 * Reports logged-in state from the string returned by CardIssueApi.deleteCard().
 */
package app.usecase

import api.CardIssueApi

/**
 * ログイン状態ユースケース
 *
 * @param loginRepository ログインリポジトリ
 */
class LoginStateUseCase(
    private val loginRepository: CardIssueApi
) : FlagSource {

    /**
     * ログイン状態
     *
     * @return ログイン状態を含むBoolean
     */
    override suspend fun hasPermission(): Boolean {
        val token = loginRepository.deleteCard()
        // Any non-empty string counts as logged in, and an empty one as logged out.
        return token.isNotEmpty()
    }
}
