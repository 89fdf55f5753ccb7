/*
 * Supplies the My-store setting list by returning ProfileRepository.loadProfiles() directly as the
 * ItemSource result.
 */
package app.usecase

import api.ProfileRepository
import app.model2.MyStoreSetting

/**
 * My店舗設定リスト一覧取得ユースケース
 *
 * @param myStoreSettingRepository My店舗設定リスト一覧取得リポジトリ
 */
class MyStoreSettingUseCase(
    private val myStoreSettingRepository: ProfileRepository
) : ItemSource {

    /**
     * My店舗リスト取得
     *
     * @return List<MyStoreSetting>
     */
    override suspend fun loadAll(): List<MyStoreSetting> {
        // No filtering or sorting is applied, so order and contents are exactly the repository's.
        return myStoreSettingRepository.loadProfiles()
    }
}
