/*
 * Saved-state ViewModel factory bound to the given fragment: each create call passes the
 * SavedStateHandle it receives, plus every stored dependency in constructor order, into a new
 * CardViewModel.
 */
package app.card.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.usecase.AccountRepository
import app.usecase.NameStore
import app.usecase.ProfileSource
import app.usecase.SettingsStore
import app.usecase.SyncTask
import app.usecase.TokenSource
import app.usecase.ValueStore
import app.usecase.WalletSource
import app.usecase.WalletUpdater
import jp.lantelix.pages.card.CardFragment
import java.lang.ref.WeakReference

/**
 * カード画面用の ViewModel を生成するファクトリ。
 */
class CardViewModelFactory(
    fragment: CardFragment,
    val viewRef: WeakReference<CardPageCallbacks?>,
    val cardRepository: AccountRepository,
    val cardValidator: TokenSource,
    val cardInfoRepository: ProfileSource,
    val cardSaver: SyncTask,
    val loginRepository: WalletUpdater,
    val statsRepository: SettingsStore,
    val sessionStore: WalletSource,
    val tokenStore: NameStore,
    val logger: ValueStore,
) : AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * key and modelClass are ignored, so whatever class is requested the result is a
     * CardViewModel; the cast to T is unchecked, and a mismatch only surfaces as a
     * ClassCastException where the caller uses the value.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // The view callbacks stay in a WeakReference, which does not keep them reachable, so get()
        // on it may return null later.
        val viewModel =
            CardViewModel(
                handle,
                viewRef,
                cardRepository,
                cardValidator,
                cardInfoRepository,
                cardSaver,
                loginRepository,
                statsRepository,
                sessionStore,
                tokenStore,
                logger,
            )
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
