/*
 * Builds point-card sync, daily-lot, notification-date and stamp objects, plus a payment-service
 * repository, by passing each constructor the dependencies it is given. Every function is
 * independent, holds no state and returns a fresh instance per call. The stamp repository takes
 * the same EmoneyApi and ReceiveEndpointWithAuth pair as EndpointModule's daily-lottery
 * repository. A caller can therefore give both the same endpoint instances.
 */
package app.di.module

import api.BonusPointRepository
import api.DailyLotDetailRepository
import api.DeviceIdProvider
import api.MessageSender
import app.account.data.LastUsePaymentServiceRepository
import app.account.data.StampsRepository
import app.api.CardNoTestRunner
import app.api.LastDrawnDateRepository
import app.datastore.CurrentStampsStore
import app.datastore.PaymentServiceStore
import data.retrofit.appapi.EmoneyApi
import data.retrofit.appapi.ReceiveEndpointWithAuth
import app.usecase.DailyLotDetailUseCase
import app.usecase.NotificationDialogDateChecker
import app.usecase.PointCardSync

object PointCardModule {
    fun createPointCardUseCase(
        /** 実際のPointCardRepository */
        pointCardRepository: BonusPointRepository,
        /** テスト用のPointCardRepository */
        mockPointCardRepository: CardNoTestRunner,
        deviceIdRepository: DeviceIdProvider,
    ): PointCardSync {
        // Positional order is the point-card repository first, then the device-id provider.
        return PointCardSync(pointCardRepository, deviceIdRepository)
    }

    // LastUsePaymentServiceRepository を作成する関数
    internal fun createLastPaymentServiceStore(
        lastUsePaymentServiceStore: PaymentServiceStore
    ): LastUsePaymentServiceRepository {
        // The enclosing function is internal, so only code in the same Kotlin module can build
        // this repository here.
        return LastUsePaymentServiceRepository(lastUsePaymentServiceStore)
    }

    /**
     * AppModule.createDailyLotDetailUseCase takes the same two inputs but yields a
     * DailyLotDetailHolder.
     */
    fun createDailyLotUseCase(
        /** 実際のDailyLotDetailRepository */
        dailyLotDetailRepository: DailyLotDetailRepository,
        /** テスト用のDailyLotDetailRepository */
        mockDailyLotDetailRepository: LastDrawnDateRepository
    ): DailyLotDetailUseCase {
        // 実際に使用するRepositoryを選択
        return DailyLotDetailUseCase(dailyLotDetailRepository)
    }

    fun createNotificationAlertUseCase(
        notificationAlertDialogRepository: MessageSender,
    ): NotificationDialogDateChecker {
        return NotificationDialogDateChecker(notificationAlertDialogRepository)
    }

    fun createCurrentStampService(
        normalEndpointWithAuth: EmoneyApi,
        receiveEndpointWithAuth: ReceiveEndpointWithAuth,
        currentStampStore: CurrentStampsStore
    ): StampsRepository {
        // Positional order is the normal authenticated API, then the receive endpoint, then the
        // stamps store.
        return StampsRepository(normalEndpointWithAuth, receiveEndpointWithAuth, currentStampStore)
    }
}
