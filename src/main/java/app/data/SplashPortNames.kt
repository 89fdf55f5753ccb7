/*
 * Aliases create no new types, so a value of any app.usecase port here passes as its alias
 * unchanged.
 */
package app.data

import app.usecase.PairSource
import app.usecase.ProfileSource
import app.usecase.ResetTask
import app.usecase.ToggleStore

// The names that SplashViewModelFactory gives the ports that SplashViewModel takes.

typealias AppRepository = ProfileSource
typealias AppPreferences = ResetTask
typealias SessionManager = PairSource
typealias ApiService = ToggleStore
