/*
 * Only holds a StampLotDetailRepository and declares no methods.
 */
package app.usecase

import api.StampLotDetailRepository

class StampLotDetailHolder(
    private val stampLotDetailRepository: StampLotDetailRepository
)
