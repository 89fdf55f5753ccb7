/*
 * Removes one store from the saved my-store list, then refreshes the shop list through the view
 * model. When a non-empty token is available, it first rewrites the saved data without that store.
 * The key removal, reload and loading-flag reset then run whether or not that rewrite took place.
 */
package app.mystore

/**
 * マイストアリストから店舗を削除
 */
class DeleteMyStoreLambda(
    private val viewModel2: ShopListViewModel, // ShopListViewModelへの参照
    private val storeId: String // 解除対象のストアID
) {
    suspend operator fun invoke() {
        // トークンが取得できた場合のみ保存データを更新
        viewModel2.brainForceTokenUseCase.fetchToken()?.takeIf { it.isNotEmpty() }?.run {
            // Any failure during the rewrite is caught here and shown to the viewer, and the key
            // removal below still runs. This includes toPaddedNames returning fewer than three
            // entries.
            Result.runCatching {
                // マイストアデータを取得
                val allStores = viewModel2.myStoreUseCase.loadAllItems()
                // ストアIDが一致しないデータのみを残す
                val storesToKeep = allStores.filter { it.storeCode != storeId }
                // 残ったデータを保存用の文字列リストに変換
                val storeDataList = viewModel2.toPaddedNames(ArrayList(storesToKeep))
                viewModel2.myStoreUseCase.insertItem(
                    storeDataList[0],
                    storeDataList[1],
                    storeDataList[2]
                )
            }.exceptionOrNull()?.let {
                // エラー発生時にUIにエラーを通知
                viewModel2.viewer.get()?.showError(it)
            }
        }
        // ストアIDをキーにしてマイストアリストから削除
        val result = Result.runCatching { viewModel2.myStoreUseCase.removeKey(storeId) }
        if (result.isSuccess) {
            // 削除成功時に最新のデータを再読み込み
            viewModel2.loadShopData()
        }
        result.exceptionOrNull()?.let {
            // エラー発生時にUIにエラーを通知
            viewModel2.viewer.get()?.showError(it)
        }
        // ローディング状態を解除
        viewModel2.isLoading.value = false
    }
}
