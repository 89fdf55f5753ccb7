package app.usecase

import api.CardApiClient
import api.CardIssueApi
import api.HistoryApi
import app.model2.FlyerProduct

/**
 * チラシ商品一覧取得ユースケース
 *
 * @param flyerProductsRepository チラシ商品取得リポジトリ
 * @param loginRepository ログインリポジトリ
 * @param pointCardRepository ポイントカードリポジトリ
 */
class FlyerProductsUseCase(
    val flyerProductsRepository: HistoryApi,
    val loginRepository: CardIssueApi,
    val pointCardRepository: CardApiClient
) : HistoryQuery {

    /**
     * チラシ商品一覧取得
     * ポイントカードリポジトリから取得したトークンを使って取得する
     *
     * @param limit 取得上限
     * @param offset 取得オフセット
     * @param searchText 検索カテゴリ
     * @param selectOrder 表示順の選択
     * @return List<FlyerProduct>
     */
    override suspend fun queryHistory(
        limit: Int,
        offset: Int,
        searchText: String,
        selectOrder: String
    ): List<FlyerProduct> {
        // The token is read again on each call, so every page request uses the token current at
        // that moment.
        val cardToken = pointCardRepository.getCardNoWithoutPrefix()
        // Limit, offset, search and order values pass through unchanged to fetchHistory.
        return flyerProductsRepository.fetchHistory(cardToken, limit, offset, searchText, selectOrder)
    }
}
