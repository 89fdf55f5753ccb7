package app.datastore

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Returns an empty string when no date is stored.
suspend fun readLotteryDate(lotteryDateSource: LastNotificationDateRepositoryImpl) =
    lotteryDateSource.dataStore.data.map { it[lotteryDateSource.lastShowedDateKey] ?: "" }.first()
