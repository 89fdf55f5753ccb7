/*
 * Keeps one handler per event type, and setting a type again replaces its handler. triggerEvent is
 * the only way events reach a handler.
 */
package jp.co.evvetro.ppsdk.core.l2

import jp.co.evvetro.ppsdk.core.interfaces.PP3CLibraryRelayDataEntity
import jp.co.evvetro.ppsdk.core.interfaces.PP3CLibraryRelayDataEntity.EventType

/**
 * ライブラリ間のイベント中継 (検知 → 通知)
 *
 * イベント種別ごとに1つの受け手を持つ。検知(geo)の受け手は、検知ライブラリが登録するまでは
 * 検知IDのお知らせをそのまま通知イベントとして中継する。
 */
class DetectNoticeManager {
    private val events = HashMap<EventType, (PP3CLibraryRelayDataEntity) -> Unit>()

    init {
        setEvent(EventType.geo) { relayToNotice(it) }
    }

    fun setEvent(eventType: EventType, event: (PP3CLibraryRelayDataEntity) -> Unit) {
        synchronized(events) { events[eventType] = event }
    }

    fun triggerEvent(eventType: EventType, data: PP3CLibraryRelayDataEntity) {
        // The handler is read under the lock but invoked outside it, so a handler may itself call
        // triggerEvent or setEvent without deadlock, as relayToNotice does. An event type with no
        // handler is dropped.
        synchronized(events) { events[eventType] }?.invoke(data)
    }

    private fun relayToNotice(data: PP3CLibraryRelayDataEntity) {
        val detect = data.detectDataEntity ?: return
        val notice = PP3CLibraryRelayDataEntity()
        // The detect id fills both notificationId and triggerId, and triggerTagId is -1; for
        // example, detectId 42 gives notice 42, triggered by geo 42 with tag -1.
        notice.noticeDataEntity = PP3CLibraryRelayDataEntity.NoticeDataEntity(
            detect.detectId,
            PP3CLibraryRelayDataEntity.TriggerKind.geo,
            detect.detectId,
            -1,
            PP3CLibraryRelayDataEntity.TriggerEventType.inside
        )
        triggerEvent(EventType.notice, notice)
    }
}
