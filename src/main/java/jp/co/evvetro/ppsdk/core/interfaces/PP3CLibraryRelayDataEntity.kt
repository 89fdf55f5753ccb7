/*
 * A relay message carrying either a notice or a detection payload in its nullable fields. The
 * sender sets the one matching the event type, and receivers such as DetectNoticeManager return
 * early when theirs is null.
 */
package jp.co.evvetro.ppsdk.core.interfaces

/**
 * ライブラリ間で中継するイベントのデータ (検知 → 通知)
 */
class PP3CLibraryRelayDataEntity {
    enum class EventType { notice, geo }

    enum class TriggerKind { geo }

    enum class TriggerEventType { inside }

    /** 通知イベント: DBのお知らせ notificationId を表示する */
    class NoticeDataEntity(
        val notificationId: Int,
        val triggerKind: TriggerKind,
        val triggerId: Int,
        val triggerTagId: Int,
        val triggerEvent: TriggerEventType
    )

    /** 検知イベント: プッシュで届いた検知ID */
    class DetectDataEntity(val detectId: Int)

    var noticeDataEntity: NoticeDataEntity? = null
    var detectDataEntity: DetectDataEntity? = null
}
