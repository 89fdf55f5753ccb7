/*
 * Follows a push notice from an FCM message through AppFirebaseMessagingService and the SDK's
 * checks, to a posted notification and the activity that a tap starts. It also covers the SDK's
 * service flag, its device token registration and its notice file sync with PpsdkServerHost. setUp
 * resets the SDK's process-wide statics by reflection and starts a test WorkManager. It creates
 * the SDK manager before the server starts, then puts the app setting. startService, receive and
 * notice feed the SDK. posted, blockCauses and startedActivities read what it produced. waitFor
 * polls, because the SDK works on its own threads.
 */
package jp.lantelix.notification

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.evvetro.ppsdk.core.PPSDKManager
import jp.co.evvetro.ppsdk.core.l2.PP3CSDKController
import jp.co.evvetro.ppsdk.notice.PPNoticeManager
import jp.co.evvetro.ppsdk.notice.l2.PP3NNoticeController
import jp.co.evvetro.ppsdk.notice.local.db.NoticeDbAccessor
import jp.lantelix.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.PpsdkServerHost
import stubs.StubServer

/**
 * Push notices: FCM message → AppFirebaseMessagingService → the SDK's checks → notification → tap → EntrypointActivity,
 * and the SDK's service flag, device token and notice file sync, against the SDK server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PushNoticeTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = PpsdkServerHost()
    private lateinit var server: StubServer
    /**
     * Robolectric hands out each started activity intent only once, so intents are collected here
     * across calls to startedActivities.
     */
    private val started = ArrayList<Intent>()
    /**
     * Fixed when the test is built, so every publish window and every file date in one test shares
     * the same reference time.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun setUp() {
        // what the manifest's WorkManager provider does at process start (Robolectric starts no providers);
        // Firebase only where a test starts it (without it the SDK gets no device token)
        FirebaseApp.clearInstancesForTest()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // the SDK keeps process-wide singletons; each test is a fresh process
        listOf(PPSDKManager::class.java to "sharedManager", PP3CSDKController::class.java to "instance",
            PP3NNoticeController::class.java to "instance", FirebaseMessaging::class.java to "store").forEach { (type, field) ->
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        // A static boolean inside the SDK, reached by class name and reset to false like the
        // fields above.
        Class.forName("jp.co.evvetro.ppsdk.notice.update.noticeresource.NoticeResourceManager")
            .getDeclaredField("noticeActive").apply { isAccessible = true }.setBoolean(null, false)
        // at once, so that the last test's SDK threads reach this test's SDK and not a new one of theirs
        PPSDKManager.sharedManager(app)
        // start returns the server, which is kept for tearDown.
        server = StubServer(listOf(host)).start()
        // The sync test later puts 2 for the same package before its second startService.
        host.putAppSetting(app.packageName, 1)
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun aPushedNoticeIsPostedAndItsTapOpensTheEntrypointWithTheNoticeUrl() {
        // The SDK service must be started before it handles messages.
        startService()

        // A serverPush message carries its own title, message and url, while an insidePush message
        // names a notice by id that must already be synced from the host.
        receive("request_type" to "serverPush", "pp2_asns_notice_id" to "12", "title" to "Sale",
            "message" to "Today only", "url" to "belc-scheme://flyer/")

        // posted(12) looks up notification id 12 + 777777 = 777789.
        val notification = waitFor("the notification") { posted(12) }
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("jp.evvetro.ppsdk3.android.notice.ChannelId", notification.channelId)
        // Sending the content intent starts the click activity, which startedActivities then
        // drains from Robolectric.
        notification.contentIntent.send()
        val click = waitFor("the click intent") { startedActivities().firstOrNull() }
        assertEquals("jp.co.evvetro.ppsdk.notice.action.PP_NOTICE_CLICK", click.action)
        // EntrypointActivity.onResume hands its intent to the SDK
        assertTrue(PPNoticeManager.onNoticeClick(click, app))
        // The click intent is already collected in started, so the filter picks out the
        // EntrypointActivity intent that onNoticeClick starts.
        val entrypoint = waitFor("EntrypointActivity") {
            startedActivities().firstOrNull { it.component?.className == "jp.lantelix.entrypoint.EntrypointActivity" }
        }
        assertEquals("belc-scheme://flyer/", entrypoint.getStringExtra("onIntoTap"))
    }

    @Test
    fun aNoticeIsPostedOnlyWithinItsPublishWindowAndWithNotificationsOn() {
        // Notice 21 runs from an hour ago to an hour ahead, notice 22 ended a minute ago, and
        // notice 23 starts in an hour.
        host.putNotice(app.packageName, notice(21))
        host.putNotice(app.packageName, notice(22, end = -60_000))
        host.putNotice(app.packageName, notice(23, start = 3_600_000, end = 7_200_000))
        startService()
        // Waiting until 23 is in the notice DB means all three notices were synced before any
        // message arrives.
        waitFor("the notice files") { NoticeDbAccessor(app).getNoticeDataByNoticeID(23) }

        receive("request_type" to "insidePush", "pp2_asns_inside_push_id" to "22")
        receive("request_type" to "insidePush", "pp2_asns_inside_push_id" to "23")
        receive("request_type" to "insidePush", "pp2_asns_inside_push_id" to "21")
        // messages are handled in order: once 21 is posted, the others were refused
        assertEquals("title 21", waitFor("notice 21") { posted(21) }.extras.getString(Notification.EXTRA_TITLE))
        // Exactly one notification shows that 22 and 23 were not posted.
        assertEquals(1, shadowOf(notificationManager()).allNotifications.size)
        // One block entry each for 22 and 23, with the same cause string.
        assertEquals(listOf("通知掲載期間外", "通知掲載期間外"), blockCauses())

        shadowOf(notificationManager()).setNotificationsEnabled(false)
        receive("request_type" to "serverPush", "pp2_asns_notice_id" to "11", "title" to "t", "message" to "m", "url" to "u")
        // The third block entry shows that the SDK has handled the serverPush sent with
        // notifications off.
        waitFor("the refusal") { blockCauses().getOrNull(2) }
        assertEquals("通知設定OFF/通知権限拒否", blockCauses()[2])
        assertNull(posted(11))
    }

    @Test
    fun frequencyLimitsOfTheNoticeAndOfTheAppStopFurtherNotices() {
        // Notice 41 may be shown once per 3600 s, and the app as a whole twice per 3600 s.
        host.putNotice(app.packageName, notice(41) { put("frequency", JSONObject().put("count", 1).put("seconds", 3600)) })
        host.putNotice(app.packageName, notice(42))
        host.putAppFrequency(app.packageName, 2, 3600)
        startService()
        waitFor("the notice files") { NoticeDbAccessor(app).getNoticeDataByNoticeID(42) }

        receive("request_type" to "insidePush", "pp2_asns_inside_push_id" to "41")
        waitFor("notice 41") { posted(41) }
        // Clearing the notifications means a later posted(41) only finds a new posting.
        notificationManager().cancelAll()
        receive("request_type" to "insidePush", "pp2_asns_inside_push_id" to "41")
        receive("request_type" to "insidePush", "pp2_asns_inside_push_id" to "42")
        waitFor("notice 42") { posted(42) }
        // The second 41 hit its own limit, while 42 was the app's second notice in the hour.
        assertNull("notice 41 only once an hour", posted(41))

        notificationManager().cancelAll()
        // This third insidePush in the hour is refused by the app limit, yet the serverPush 99
        // after it is still posted.
        receive("request_type" to "insidePush", "pp2_asns_inside_push_id" to "42")
        receive("request_type" to "serverPush", "pp2_asns_notice_id" to "99", "title" to "t", "message" to "m", "url" to "u")
        waitFor("the pushed notice") { posted(99) }
        assertNull("two notices an hour for the app", posted(42))
    }

    @Test
    fun serviceStartRegistersTheDeviceTokenNewTokensArePassedOnAndServiceStopUnregisters() {
        // The token is stored before startService, so the SDK finds it when the service starts.
        givenFirebaseToken("cIJK7R1dQ:APA91b-token-1")
        val activity = startService()
        val manager = PPSDKManager.sharedManager(app)

        assertTrue(manager.serviceFlag)
        // With isRequestPushPermit set to "true", serviceStart requests POST_NOTIFICATIONS from
        // the given activity.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        waitFor("token-1 registered") { host.deviceTokens().values.singleOrNull()?.takeIf { it == "cIJK7R1dQ:APA91b-token-1" } }

        givenFirebaseToken("cIJK7R1dQ:APA91b-token-2")
        // The new token is stored first, then passed in through onNewToken as Firebase would;
        // single() checks that the same device entry is updated rather than a second one added.
        Robolectric.setupService(AppFirebaseMessagingService::class.java).onNewToken("cIJK7R1dQ:APA91b-token-2")
        waitFor("token-2 registered") { host.deviceTokens().values.single()?.takeIf { it == "cIJK7R1dQ:APA91b-token-2" } }

        manager.serviceStop()
        assertFalse(manager.getServiceFlag())
        // serviceStop keeps the device entry on the host but sets its token to null.
        waitFor("the token unregistered") { host.deviceTokens().entries.single().takeIf { it.value == null } }
    }

    @Test
    fun theNoticeSyncMergesTheListedFilesIntoTheNoticeDb() {
        host.putNotice(app.packageName, notice(31))
        // putNotice returns the stored object, which removeObject takes later.
        val removed = host.putNotice(app.packageName, notice(32))
        startService()
        val db = NoticeDbAccessor(app)
        waitFor("the notice files") { db.getNoticeDataByNoticeID(32) }

        // Notice 31 is stored again with a new title and a Date a minute after now.
        host.putNotice(app.packageName, notice(31) { put("title", "changed") }, Date(now + 60_000))
        host.removeObject(removed)
        host.putNotice(app.packageName, notice(33))
        host.putAppSetting(app.packageName, 2)
        // A second start syncs again against the changed file list.
        startService()

        waitFor("notice 33") { db.getNoticeDataByNoticeID(33) }
        assertEquals("changed", JSONObject(db.getNoticeDataByNoticeID(31)!!.noticeData).getString("title"))
        assertNull(db.getNoticeDataByNoticeID(32))
        // Only 31 and 33 remain after 32's file was removed.
        assertEquals(2, db.countNoticeData())
    }

    private fun startService(): Activity {
        // A plain Activity, set up to the resumed state, serves as the host for the SDK's
        // permission requests.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Location requests are off and the push request is on; the completion callback is
        // ignored.
        PPSDKManager.sharedManager(app).serviceStart(activity, hashMapOf("isRequestLocationPermit" to "false",
            "isRequestBackgroundLocationPermit" to "false", "isRequestPushPermit" to "true")) { _, _ -> }
        return activity
    }

    private fun receive(vararg data: Pair<String, String>) {
        val message = Bundle().apply {
            // "from" is set to the app's sender id, as in a message from FCM; the pairs become the
            // message data.
            putString("from", app.getString(R.string.gcm_defaultSenderId))
            data.forEach { (key, value) -> putString(key, value) }
        }
        // A new service instance handles each message, so handling does not depend on state left
        // in an earlier instance.
        Robolectric.setupService(AppFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(message))
    }

    /** A notification_bar notice published from [start] to [end] ms from now. */
    private fun notice(id: Int, start: Long = -3_600_000, end: Long = 3_600_000, more: JSONObject.() -> Unit = {}): JSONObject {
        // In UTC the XXX pattern writes the offset as Z, for example 2026-12-01T10:00:00Z.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // more is applied last, so it can add keys such as frequency or replace ones such as
        // title.
        return JSONObject().put("id", id).put("type", "notification_bar").put("title", "title $id")
            .put("message", "message $id").put("url", "belc-scheme://information/$id")
            .put("publish_start", format.format(Date(now + start))).put("publish_end", format.format(Date(now + end)))
            .apply(more)
    }

    /** The token that Firebase has stored when it calls onNewToken (FirebaseMessaging's token store). */
    private fun givenFirebaseToken(token: String) {
        // Firebase is started through its init provider only once per test, on the first call.
        if (FirebaseApp.getApps(app).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "jp.lantelix.firebaseinitprovider")
        }
        // The marker file and the preferences entry are written directly, so that
        // FirebaseMessaging reads this token without any network call.
        File(app.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        // The entry holds the token, the installed versionCode and the current time, and commit
        // writes it synchronously.
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
            .putString("|T|" + app.getString(R.string.gcm_defaultSenderId) + "|*",
                JSONObject().put("token", token).put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString())
            .commit()
    }

    /** Why notices were refused, in order (the SDK's block logs). */
    private fun blockCauses(): List<String> {
        val file = File(app.filesDir, "ppsdk3/db/log.ppdb")
        // The SDK creates this log DB only when it first logs something; until then no causes
        // exist.
        if (!file.exists()) return emptyList()
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT log FROM log_data WHERE log_type = ? ORDER BY _id", arrayOf("notice_block")).use { cursor ->
                return generateSequence { if (cursor.moveToNext()) JSONObject(cursor.getString(0)).getString("cause") else null }.toList()
            }
        }
    }

    private fun notificationManager() = app.getSystemService(NotificationManager::class.java)

    /**
     * The notification id is the notice id plus 777777, so notice 21 is posted as 777798.
     */
    private fun posted(noticeId: Int): Notification? = shadowOf(notificationManager()).getNotification(noticeId + 777777)

    private fun startedActivities(): List<Intent> {
        // Drains every intent Robolectric has queued and keeps it, so earlier ones stay visible to
        // later lookups.
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { started.add(it) }
        return started
    }

    private fun <T> waitFor(what: String, get: () -> T?): T {
        // Up to 500 rounds of 20 ms sleeps, about ten seconds; each round first runs the main
        // looper's pending work so that the SDK's posted callbacks can complete.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
