/*
 * Holds a DailyLotDetailRepository reference and defines no behaviour of its own.
 */
package app.usecase

import api.DailyLotDetailRepository

class DailyLotDetailHolder(val dailyLotDetailRepository: DailyLotDetailRepository)
