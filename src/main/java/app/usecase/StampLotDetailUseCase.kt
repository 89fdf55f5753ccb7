package app.usecase

import api.StampLotDetailRepository

/**
 * スタンプ当選発表詳細ユースケース
 *
 * @param stampLotDetailRepository スタンプ当選発表詳細リポジトリ
 */
class StampLotDetailUseCase(
    val stampLotDetailRepository: StampLotDetailRepository
)
