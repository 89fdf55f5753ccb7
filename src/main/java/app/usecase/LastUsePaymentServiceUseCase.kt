/*
 * Reads and writes the last-used payment service as one string through UserNameStore's user-name
 * getter and setter, with no conversion.
 */
package app.usecase

import api.UserNameStore

/**
 * 最終利用決済サービス取得・保存ユースケース
 *
 * @param lastUsePaymentServiceRepository 最終利用決済サービスリポジトリ
 */
class LastUsePaymentServiceUseCase(
    val lastUsePaymentServiceRepository: UserNameStore
) : NameStore {

    /**
     * 最終利用決済サービスの呼び出し
     *
     * @return 最終利用決済サービス
     */
    override suspend fun readName(): String {
        return lastUsePaymentServiceRepository.getUserName()
    }

    /**
     * 最終利用決済サービスの保存
     *
     * @param key 最終利用決済サービス
     */
    override suspend fun writeName(key: String) {
        // The key is stored exactly as passed, without validation.
        lastUsePaymentServiceRepository.setUserName(key)
    }
}
