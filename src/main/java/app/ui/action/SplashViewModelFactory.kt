/*
 * Builds SplashViewModel instances from a SavedStateHandle plus the repository, preferences,
 * session and API service given here. The null default arguments mean the handle starts with no
 * defaults.
 */
package app.ui.action

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import androidx.savedstate.SavedStateRegistryOwner

import app.data.ApiService
import app.data.AppPreferences
import app.data.AppRepository
import app.data.SessionManager

import jp.lantelix.pages.splash.SplashViewModel

class SplashViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val repository: AppRepository,
    private val preferences: AppPreferences,
    private val session: SessionManager,
    private val service: ApiService
) : AbstractSavedStateViewModelFactory(owner, null) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return SplashViewModel(handle, repository, preferences, session, service) as T
    }
}
