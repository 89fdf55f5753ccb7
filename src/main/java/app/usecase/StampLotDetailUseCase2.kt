/*
 * Holds a StampLotDetailRepository and declares no methods of its own.
 */
package app.usecase

import api.StampLotDetailRepository

class StampLotDetailUseCase2(val stampLotDetailRepository: StampLotDetailRepository) {
}
