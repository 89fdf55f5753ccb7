/*
 * Holds the launch decision shared by every SplashFragment of one activity. The fragment's load
 * writes cardData, error and loadCompleted, then publishes the outcome through state, which the
 * fragment's observer reads.
 */
package jp.lantelix.pages.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.model2.PointCard
import app.usecase.PairSource
import app.usecase.ProfileSource
import app.usecase.ResetTask
import app.usecase.ToggleStore

class SplashViewModel(
    savedStateHandle: SavedStateHandle,
    val loadLocalCardUseCase: ProfileSource,
    val deviceIdUseCase: ResetTask,
    val maintenanceUseCase: PairSource,
    val tutorialUseCase: ToggleStore
) : ViewModel() {

    enum class SplashState {
        SPLASH,        // 初期状態
        MAINTENANCE,   // メンテナンスダイアログ
        FORCE_UPDATE,  // アップデートダイアログ
        CARD,          // カード画面
        REGISTER_CARD, // カード登録画面
        TUTORIAL,      // チュートリアル画面
        ERROR          // エラーアラート
    }

    /**
     * Must be set before state becomes ERROR, because the fragment's observer throws when it is
     * null.
     */
    var error: Throwable? = null
    var loadCompleted = false

    /**
     * Placeholder until each load replaces it with the fetched profile.
     */
    var cardData = PointCard("", "", null)
    val state = MutableLiveData(SplashState.SPLASH)
}
