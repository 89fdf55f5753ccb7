/*
 * Adapts WalletRepository to WalletSource: each of the five methods forwards to one repository
 * call under a different name, for instance getWallet to loadWallet and loadWallet to
 * loadDefaultWallet.
 */
package app.usecase

import api.WalletRepository
import app.model2.PointInfo

class PointInfoDelegate(val pointInfoRepository: WalletRepository) : WalletSource {
    override suspend fun deleteWallet(): PointInfo = pointInfoRepository.clearWallet()

    override suspend fun getWallet(): PointInfo = pointInfoRepository.loadWallet()

    override suspend fun loadWallet(): PointInfo = pointInfoRepository.loadDefaultWallet()

    override suspend fun refreshWallet(): PointInfo = pointInfoRepository.refreshWallet()

    override suspend fun storeWallet(pointInfo: PointInfo) = pointInfoRepository.saveWallet(pointInfo)
}
