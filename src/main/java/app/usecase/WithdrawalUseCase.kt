/*
 * saveValue fetches the card list, passes it with both arguments to the tokenizer, and then calls
 * tokenize.
 */
package app.usecase

import api.CardIssueApi
import api.CardTokenizer

/**
 * 退会ユースケース
 *
 * @param withdrawalRepository 退会リポジトリ
 * @param loginRepository ログインリポジトリ
 */
class WithdrawalUseCase(
    private val withdrawalRepository: CardTokenizer,
    private val loginRepository: CardIssueApi
) : KeyValueWriter {

    /**
     * 退会処理
     * ログインリポジトリから取得した値と引数を退会リポジトリへ渡し、続けて後処理を行う
     */
    override suspend fun saveValue(value: String, key: String) {
        val cardList = loginRepository.fetchCardList()
        // Value comes before key here, the reverse of saveValue's own parameter order.
        withdrawalRepository.tokenizeWithExpiry(cardList, value, key)
        // Runs only after tokenizeWithExpiry returns, so an exception there skips it.
        withdrawalRepository.tokenize()
    }
}
