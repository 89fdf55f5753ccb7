/*
 * Wraps a Preferences DataStore and names the string key under which the last drawn daily lottery
 * date is kept.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class LastLotteryDateStore(private val dataStore: DataStore<Preferences>) : LastDrawnDailyLotteryDateStore {
    private val lastShowedDateKey = stringPreferencesKey("lastDrawnDailyLotteryDate")
}
