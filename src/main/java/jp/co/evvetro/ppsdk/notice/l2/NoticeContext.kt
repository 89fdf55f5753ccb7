/*
 * Builds the notice library's shared context: one instance of each store, accessor and manager,
 * created eagerly when the context is constructed and exposed through read-only interface
 * properties. The storage and user-info accessors get only the application context. The log
 * generator, frequency controller, notification manager and resource manager also receive this
 * context, so they can reach the other components through it.
 */
package jp.co.evvetro.ppsdk.notice.l2

import jp.co.evvetro.ppsdk.core.interfaces.PP3CSDKContextIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NAppFrequencyAccessorIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NFrequencyControllerIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeContextIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeDBAccessorIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeEventDBAccessorIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeLogGeneratorIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeResourceManagerIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeStateAccessorIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeUserInfoAccessorIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNotificationProcManagerIF
import jp.co.evvetro.ppsdk.notice.l2.noticelog.NoticeLogGenerator
import jp.co.evvetro.ppsdk.notice.update.noticeresource.NoticeResourceManager
import jp.co.evvetro.ppsdk.notice.notification.NoticeNotificationManager
import jp.co.evvetro.ppsdk.notice.store.NoticeStateChecker
import jp.co.evvetro.ppsdk.notice.local.db.NoticeDbAccessor
import jp.co.evvetro.ppsdk.notice.local.db.NoticeEventStore
import jp.co.evvetro.ppsdk.notice.l3.frequency.AppFrequencyAccessor
import jp.co.evvetro.ppsdk.notice.l3.userInfo.NoticeUserInfoAccessor

/**
 * 通知ライブラリのコンテキスト
 */
@ExperimentalUnsignedTypes
class NoticeContext(sdkContext: PP3CSDKContextIF) : PP3NNoticeContextIF {

    /**
     * Takes the whole SDK context, unlike the accessors below, which get only the application
     * context.
     */
    override val noticeStateAccessor: PP3NNoticeStateAccessorIF =
        NoticeStateChecker(sdkContext)

    override val appFrequencyAccessor : PP3NAppFrequencyAccessorIF =
        AppFrequencyAccessor(sdkContext.applicationContext)

    override val noticeDBAccessor : PP3NNoticeDBAccessorIF =
        NoticeDbAccessor(sdkContext.applicationContext)

    override val noticeEventDBAccessor : PP3NNoticeEventDBAccessorIF =
        NoticeEventStore(sdkContext.applicationContext)

    override val noticeUserInfoAccessor : PP3NNoticeUserInfoAccessorIF =
        NoticeUserInfoAccessor(sdkContext.applicationContext)

    /**
     * Properties are initialized top to bottom, so a component given this here sees only the
     * properties declared above it as assigned while its constructor runs. Those below are still
     * null at that point, so reordering these declarations changes what each constructor can
     * safely touch.
     */
    override val noticeLogGenerator: PP3NNoticeLogGeneratorIF =
        NoticeLogGenerator(sdkContext, this)

    override val frequencyController: PP3NFrequencyControllerIF =
        FrequencyController(sdkContext, this)

    override val notificationProcManager: PP3NNotificationProcManagerIF =
        NoticeNotificationManager(sdkContext, this)

    override val noticeResourceManager: PP3NNoticeResourceManagerIF =
        NoticeResourceManager(sdkContext, this)

}
