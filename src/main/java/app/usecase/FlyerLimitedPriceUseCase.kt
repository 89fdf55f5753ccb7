package app.usecase

import api.BalanceApi
import api.CardApiClient
import api.CardIssueApi
import app.model2.FlyerLimitedPrice

/**
 * チラシタイムセール情報取得ユースケース
 *
 * @param flyerLimitedPriceRepository 格安（チラシ）商品一覧取得リポジトリ
 * @param loginRepository ログインリポジトリ
 * @param pointCardRepository ポイントカードリポジトリ
 */
class FlyerLimitedPriceUseCase(
    private val flyerLimitedPriceRepository: BalanceApi,
    private val loginRepository: CardIssueApi,
    private val pointCardRepository: CardApiClient
) : ListingQuery {

    /**
     * チラシタイムセール情報取得
     * ポイントカードリポジトリから取得したトークンを使って取得する
     *
     * @param limit 取得上限
     * @param offset 取得オフセット
     * @param searchText 検索カテゴリ
     * @param selectOrder 表示順の選択
     * @return List<FlyerLimitedPrice>
     */
    override suspend fun queryItems(
        limit: Int,
        offset: Int,
        searchText: String,
        selectOrder: String
    ): List<FlyerLimitedPrice> {
        // The token is read again on every call, so each page request uses the token held at that
        // moment.
        val cardToken = pointCardRepository.getCardNoWithoutPrefix()
        // Paging and ordering arguments pass through unchanged.
        return flyerLimitedPriceRepository.fetchBalance(cardToken, limit, offset, searchText, selectOrder)
    }
}
