/*
 * Holds a DailyLotDetailRepository and declares no methods of its own.
 */
package app.usecase

import api.DailyLotDetailRepository

class DailyLotDetailUseCase(val dailyLotDetailRepository: DailyLotDetailRepository) {
}
