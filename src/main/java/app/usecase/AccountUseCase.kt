package app.usecase

import api.CardIssueApi
import api.CardRegistrationApi
import api.LocalCache
import app.model2.MyStore

/**
 * アカウント・My店舗ユースケース
 *
 * @param accountRepository ユーザー情報リポジトリ
 * @param loginRepository ログインリポジトリ
 * @param myStoreRepository My店舗リポジトリ
 */
class AccountUseCase(
    private val accountRepository: CardRegistrationApi,
    private val loginRepository: CardIssueApi,
    private val myStoreRepository: LocalCache
) : LocalDataStore {

    /**
     * 指定したIDのデータを削除
     *
     * @param id 削除対象のID
     */
    override suspend fun deleteItem(id: String) {
        myStoreRepository.removeEntry(id)
    }

    /**
     * My店舗情報を登録する
     *
     * @param id MyストアID
     * @param lastDate 前回抽選日
     * @param lastLottery 前回当選フラグ
     */
    override suspend fun insertItem(id: String, lastDate: String, lastLottery: String) {
        myStoreRepository.saveEntry(id, lastDate, lastLottery)
    }

    /**
     * 最後のIDを取得する
     *
     * @return id
     */
    override suspend fun getLastKey(): String {
        return myStoreRepository.loadLastValue()
    }

    /**
     * My店舗情報更新
     *
     * @param items 更新データ
     */
    override suspend fun replaceAll(items: List<MyStore>) {
        // （My店舗更新前処理）
        //  店舗名と店舗IDがともに空のMy店舗が存在する場合のみ実施します。
        val myStoreList = myStoreRepository.snapshot()
        // １．My店舗取得
        val myStoreDb = myStoreList.find { it.storeName.isEmpty() && it.delishKitchenId.isEmpty() }
        // ２．該当するMy店舗がある場合のみ処理を実行
        if (myStoreDb != null) {
            // Merge happens only when some stored entry has both name and kitchenSystemStoreId
            // empty; otherwise items are dropped without error, including when nothing is stored.
            myStoreRepository.mergeEntries(items)
        }
    }

    /**
     * My店舗情報追加
     *
     * @param items 追加データ
     */
    override suspend fun addAll(items: ArrayList<MyStore>) {
        myStoreRepository.replaceAll(items)
    }

    /**
     * 指定したIDをMy店舗リポジトリへ渡す
     *
     * @param id 対象のID
     */
    override suspend fun removeKey(id: String) {
        myStoreRepository.contains(id)
    }

    /**
     * 全My店舗情報取得
     *
     * @return List<MyStore>
     */
    override suspend fun loadAllItems(): List<MyStore> {
        // This is the same list replaceAll scans for an empty entry before merging.
        return myStoreRepository.snapshot()
    }

    /**
     * ユーザー情報を取得し、そのMy店舗情報を送信する
     */
    override suspend fun clearAll() {
        // Each step needs the result of the one before: card list, then registration status, then
        // its three My store values.
        val cardList = loginRepository.fetchCardList()
        val registrationStatus = accountRepository.fetchRegistrationStatus(cardList)
        // Exactly three store values, myStore1 to myStore3, are sent in that order.
        accountRepository.submitCardDetails(registrationStatus.myStore1, registrationStatus.myStore2, registrationStatus.myStore3)
    }
}
