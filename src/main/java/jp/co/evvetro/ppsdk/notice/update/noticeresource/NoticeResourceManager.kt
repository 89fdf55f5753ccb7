/*
 * Keeps the local notice database in step with the notice files stored under a package-specific S3
 * prefix, and refreshes the user information needed for conditional notices. Three entry points
 * lead into the same companion functions: the UpdateNoticeResourceTask registered in init, the S3
 * resource callback also registered there, and updateState when the notice state switches on. Each
 * runs performNoticeUpdate, which syncs only when the app setting's resource update time differs
 * from the saved one, and then fetchUserInfo. The new update time is written back only after both
 * succeed. The static noticeActive flag gates every entry point, and the shared lock keeps a sync
 * and a user-info request from running at the same time.
 */
package jp.co.evvetro.ppsdk.notice.update.noticeresource

import android.content.Context
import android.os.Handler
import android.os.HandlerThread

import java.security.MessageDigest
import java.util.Date

import jp.co.evvetro.ppsdk.core.interfaces.PP3CBaseTask
import jp.co.evvetro.ppsdk.core.interfaces.PP3CListObjectsV2Output
import jp.co.evvetro.ppsdk.core.interfaces.PP3CNetworkAccessorIF
import jp.co.evvetro.ppsdk.core.interfaces.PP3CS3Obj
import jp.co.evvetro.ppsdk.core.interfaces.PP3CSDKContextIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeContextIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeDBEntity
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeResourceManagerIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeS3FilePathEntity
import jp.co.evvetro.ppsdk.notice.util.NoticeTimeUtil

import kotlin.ExperimentalUnsignedTypes

import org.json.JSONException
import org.json.JSONObject

/**
 * お知らせリソースマネージャークラス
 */
@ExperimentalUnsignedTypes
internal class NoticeResourceManager(
    private val sdkContext: PP3CSDKContextIF,
    private val noticeContext: PP3NNoticeContextIF
) : PP3NNoticeResourceManagerIF {

    /**
     * These functions take the manager as a parameter, so the task, the S3 callback and the posted
     * handler work can all reach its contexts. State kept here is shared by every instance.
     */
    companion object {
        /**
         * Monitor held by both performNoticeUpdate and fetchUserInfo, so the work started by the
         * task, the callback and updateState runs one caller at a time.
         */
        private val lock = Object()

        // お知らせ有効フラグ
        private var noticeActive = false
        /**
         * Checked before any work by the task, the callback and performNoticeUpdate; only
         * updateState writes the flag.
         */
        fun isNoticeActive(): Boolean {
            return noticeActive
        }

        // 条件つき通知のフラグ
        private fun hasConditionalNoticeFlag(noticeResourceManager: NoticeResourceManager): Boolean {
            // The conditional flag lives in its own private preferences file rather than in
            // sharePreferenceAccessor, and reads as false when it was never written.
            val sp = noticeResourceManager.sdkContext.applicationContext
                .getSharedPreferences("jp.evvetro.ppsdk3.pp3n_notice_resource", Context.MODE_PRIVATE)
            return sp.getBoolean("conditional_notice_flg", false)
        }

        // 条件つき通知のフラグを立てる
        private fun setConditionalNoticeFlag(noticeResourceManager: NoticeResourceManager) {
            val sp = noticeResourceManager.sdkContext.applicationContext
                .getSharedPreferences("jp.evvetro.ppsdk3.pp3n_notice_resource", Context.MODE_PRIVATE)
            val editor = sp.edit()
            editor.putBoolean("conditional_notice_flg", true)
            // apply() writes to disk in the background, but later reads from the same preferences
            // see the new value at once, so a following fetchUserInfo sees the flag.
            editor.apply()
        }

        // お知らせ通信リソースの実行日時
        private fun getExecutionTime(noticeResourceManager: NoticeResourceManager): Long {
            // Wall-clock milliseconds of the last completed periodic check. The default 0 means
            // none was stored, and doTask then runs the check without waiting.
            val sp = noticeResourceManager.sdkContext.applicationContext
                .getSharedPreferences("jp.evvetro.ppsdk3.pp3n_notice_resource", Context.MODE_PRIVATE)
            return sp.getLong("notice_execution_time", 0)
        }

        // お知らせ通信リソースの実行日時の保存
        private fun saveExecutionTime(noticeResourceManager: NoticeResourceManager, executionTime: Long) {
            val sp = noticeResourceManager.sdkContext.applicationContext
                .getSharedPreferences("jp.evvetro.ppsdk3.pp3n_notice_resource", Context.MODE_PRIVATE)
            val editor = sp.edit()
            editor.putLong("notice_execution_time", executionTime)
            editor.apply()
        }

        private fun getNoticeContext(noticeResourceManager: NoticeResourceManager): PP3NNoticeContextIF {
            return noticeResourceManager.noticeContext
        }

        private fun getSdkContext(noticeResourceManager: NoticeResourceManager): PP3CSDKContextIF {
            return noticeResourceManager.sdkContext
        }

        // 戻り値 1:更新失敗 2:更新中断・更新不要 3:更新完了
        private fun performNoticeUpdate(noticeResourceManager: NoticeResourceManager): Int {
            synchronized(lock) {
                noticeResourceManager.sdkContext.debugLogGenerator.generateDebugLog(
                    "debug", "通知リソース更新開始", null)

                if (!isNoticeActive()) {
                    noticeResourceManager.sdkContext.debugLogGenerator.generateDebugLog(
                        "debug", "通知リソース更新中断(ステータス)", null)
                    return 2
                }

                // Example: if the setting reads 5 and the saved value is 4, a sync runs. The saved
                // value only becomes 5 after the sync and the user-info fetch both succeed, so a
                // failed run is retried on the next trigger.
                val updateTime = noticeResourceManager.sdkContext.appSettingAccessor.noticeResourceUpdateTime
                val updateTimeSaved = noticeResourceManager.sdkContext.sharePreferenceAccessor
                    .getLong("notice_update_last_time", 0)

                // アプリ設定の通知リソース更新日時が前回と異なる場合は更新処理実行
                if (updateTime != updateTimeSaved) {
                    // 条件つき通知フラグの初期化
                    noticeResourceManager.sdkContext.applicationContext
                        .getSharedPreferences("jp.evvetro.ppsdk3.pp3n_notice_resource", Context.MODE_PRIVATE)
                        .edit().putBoolean("conditional_notice_flg", false).apply()

                    // The conditional flag was cleared just above, so this sync derives it again
                    // and sets it only if some current notice still has "conditions".
                    val result = noticeResourceManager.syncNoticeResources()

                    noticeResourceManager.sdkContext.debugLogGenerator.generateDebugLog(
                        "debug", "通知リソース更新終了", null)
                    return if (result) {
                        3
                    } else {
                        1
                    }
                } else {
                    noticeResourceManager.sdkContext.debugLogGenerator.generateDebugLog(
                        "debug", "通知リソース更新中断(更新日付に変化無し、更新不要)", null)
                    return 2
                }
            }
        }

        private fun getUpdateStatus(noticeResourceManager: NoticeResourceManager): Int {
            return performNoticeUpdate(noticeResourceManager)
        }

        /**
         * Runs when the S3 resource manager's completion callback fires. Returns true whenever no
         * exception escaped, even if the sync failed or was skipped. Returns false on an exception
         * or when notices are inactive.
         */
        fun updateNoticeResourceCallback(noticeResourceManager: NoticeResourceManager): Boolean {
            var result = false
            try {
                noticeResourceManager.sdkContext.debugLogGenerator.generateDebugLog(
                    "debug", "通知リソース更新コールバック 開始", null
                )

                if (!isNoticeActive()) {
                    noticeResourceManager.sdkContext.debugLogGenerator.generateDebugLog(
                        "debug", "通知リソースコールバック中断(ステータス)", null)
                    return result
                }

                val updateResult = getUpdateStatus(noticeResourceManager)
                // Only a completed sync (3) leads to the user-info fetch; after 1 or 2 nothing is
                // saved.
                if (updateResult == 3) {
                    val userInfoResult = updateUserInfo(noticeResourceManager)
                    // If the fetch fails, the old saved update time stays, so the times still
                    // differ and the next trigger syncs again.
                    if (userInfoResult) {
                        // 通知リソースの更新日時を保存
                        getSdkContext(noticeResourceManager).sharePreferenceAccessor.putLong(
                            "notice_update_last_time",
                            getSdkContext(noticeResourceManager).appSettingAccessor.noticeResourceUpdateTime
                        )
                    }
                }
                noticeResourceManager.sdkContext.debugLogGenerator.generateDebugLog(
                    "debug", "通知リソース更新コールバック 終了", null)
                result = true

            } catch (e: Exception) {
                result = false
            }
            return result
        }

        /**
         * Returns true without any request when no conditional notice exists, because user info is
         * only needed to evaluate conditions.
         */
        private fun fetchUserInfo(noticeResourceManager: NoticeResourceManager): Boolean {
            // 条件判定用のユーザ情報を取得する
            // 条件つき通知フラグが立っていない場合は処理しない
            if (!hasConditionalNoticeFlag(noticeResourceManager)) {
                return true
            }

            synchronized(lock) {
                // ユーザ情報取得API呼び出し
                val authKey =
                    noticeResourceManager.sdkContext.appSettingAccessor.appAuthKey
                val packageName =
                    noticeResourceManager.sdkContext.applicationContext.packageName
                // The result pairs the HTTP status, as a string, with the body; only "200" counts
                // as success.
                val userInfo = noticeResourceManager.sdkContext.networkAccessor.requestGetUserInfo(
                    PP3CNetworkAccessorIF.getUserInfoUrl(), packageName, authKey)

                // ユーザ情報のDB登録
                // ※HTTPステータスコードが200の場合のみ本処理を行う
                if (userInfo.first == "200") {
                    val userInfoData = userInfo.second
                    // A 200 with a null body counts as success and leaves the stored user info as
                    // it was.
                    if (userInfoData != null) {
                        if (!noticeResourceManager.noticeContext.noticeUserInfoAccessor
                            .setUserInfo(userInfoData)) {
                            return false
                        }
                    }
                } else {
                    noticeResourceManager.sdkContext.debugLogGenerator.generateDebugLog(
                        "debug",
                        "ユーザー情報取得API 取得失敗(Code:" + userInfo.first + ", Data:" + userInfo.second + ")", null)
                    // A non-200 status returns false, so callers do not save the update time.
                    return false
                }
            }
            return true
        }

        private fun updateUserInfo(noticeResourceManager: NoticeResourceManager): Boolean {
            return fetchUserInfo(noticeResourceManager)
        }

        /**
         * Posted to the SDK handler thread by updateState. It follows the same sequence as the
         * callback, but swallows every exception and logs nothing of its own.
         */
        fun saveUpdateTime(noticeResourceManager: NoticeResourceManager) {
            try {
                Thread.currentThread().name

                var result = false
                try {
                    // result stays false for codes 1 and 2, so the update time is saved only after
                    // a completed sync followed by a successful fetch.
                    if (getUpdateStatus(noticeResourceManager) == 3) {
                        result = updateUserInfo(noticeResourceManager)
                    }
                } catch (e: Exception) {
                    result = false
                }

                // 通知リソースの更新日時を保存
                if (result) {
                    noticeResourceManager.sdkContext.sharePreferenceAccessor.putLong(
                        "notice_update_last_time",
                        noticeResourceManager.sdkContext.appSettingAccessor.noticeResourceUpdateTime)
                }

            } catch (e: Exception) {
            }
        }
    }

    /* メンバ変数 */
    private var updateTask: UpdateNoticeResourceTask? = null

    /**
     * 更新タスクの生成と登録
     */
    init {
        // The task is kept in updateTask and handed to the task manager, which calls its doTask.
        val task = UpdateNoticeResourceTask(sdkContext, this)
        updateTask = task
        sdkContext.taskManager.addTask(task, true)

        // サーバーリソースファイル通信処理完了コールバック登録
        sdkContext.s3ResourceManager.addNoticeCallback(
            "PP3NNoticeResourceManager_CallBack") {
            // The lambda's value is the Boolean returned by updateNoticeResourceCallback.
            updateNoticeResourceCallback(this)
        }
    }

    /**
     * お知らせS3リソースの同期
     */
    private fun syncNoticeResources(): Boolean {
        // 1個ずつ同期処理を行う
        // DBのお知らせデータと比較しながら、必要なものだけダウンロードする
        // DBのデータはS3と同じ順序を保つ
        var s3Files = ArrayList<PP3CS3Obj>()
        // Two cursors advance together like a merge: the S3 listing, paged by continuation token,
        // and the DB file-path list, paged by marker 1000 rows at a time. Keys are compared as
        // strings, head against head.
        var s3FilePathList: ArrayList<PP3NNoticeS3FilePathEntity>? = null
        // パッケージ名のSHA-256ハッシュからS3のお知らせファイルのプレフィックスを作成
        val hashStr = "android/" + sdkContext.applicationContext.packageName
        // The hex digest is 64 lowercase characters, giving a prefix of the form "ppsdk3-s3/<64
        // hex>/notice/".
        val hash = MessageDigest.getInstance("SHA-256").digest(hashStr.toByteArray())
        val s3FilePrefix = "ppsdk3-s3/" + hash.joinToString("") { "%02x".format(it) } + "/notice/"
        // Set when the appfrequency object appears in the listing, then passed to setAppFrequency
        // after the download.
        var appFrequencyTime = 0L
        var listObjectsOutput: PP3CListObjectsV2Output? = null
        var next: String? = null
        var marker: String? = null
        // True while the DB may still hold more rows; it is cleared once a page comes back with
        // fewer than 1000 rows.
        var isList = true

        while (true) {
            // S3バケットのオブジェクトリストを取得
            if (listObjectsOutput == null || (listObjectsOutput.s3Data.size == 0 && listObjectsOutput.isTruncated)) {
                // A new S3 page is requested only on the first pass, or when the current page is
                // drained but truncated. A null result aborts the sync.
                listObjectsOutput = sdkContext.s3ResourceAccessor.listObjects(s3FilePrefix, next)

                // 取得できない場合は処理中断し、falseを返す
                listObjectsOutput ?: return false
                // 次リスト取得用のトークンを取得
                next = listObjectsOutput.nextContinuationToken
            }

            // DBのお知らせファイルパスリストが無ければ取得
            if (s3FilePathList == null || (s3FilePathList.size == 0 && isList)) {
                // marker is passed as the position for the next page. Example: 2,500 rows arrive
                // as pages of 1000, 1000 and 500; the third page clears isList, and no further
                // page is requested.
                s3FilePathList = noticeContext.noticeDBAccessor
                    .getNoticeS3FilePathDataList(marker, 1000)

                // 取得できない場合は処理中断し、falseを返す
                s3FilePathList ?: return false

                // 取得件数が上限未満なら最後のリスト
                if (s3FilePathList.size < 1000) {
                    isList = false
                }
            }

            // 未チェックファイルが無ければ処理終了
            if (listObjectsOutput.s3Data.size == 0 && !listObjectsOutput.isTruncated &&
                s3FilePathList.size == 0 && !isList) {
                // Both sides are exhausted, so the queued files are downloaded in one getMultiObj
                // call. Its callback can only turn result to false.
                var result = true

                // S3のお知らせ通知ファイルをダウンロードする
                sdkContext.s3ResourceAccessor.getMultiObj(s3Files) { s3Obj, jsonString ->
                    if (jsonString != null) {
                        // アプリフリークエンシー
                        if (s3Obj.url.contains("appfrequency.json.gz")) {
                            // アプリフリークエンシーファイルの保存
                            if (!noticeContext.appFrequencyAccessor.setAppFrequency(
                                    jsonString, appFrequencyTime)) {
                                // A rejected frequency file is logged, but it does not fail the
                                // sync.
                                sdkContext.debugLogGenerator.generateDebugLog(
                                    "debug",
                                    "異常なアプリフリークエンシーファイル：${s3Obj.url}", null)
                            }
                            // お知らせファイル
                        } else {
                            try {
                                // Only the first entry of "notices" is stored, and it is keyed by
                                // its "id".
                                val noticeArray = JSONObject(jsonString).getJSONArray("notices")
                                val jsonData = noticeArray.getJSONObject(0)

                                // 条件つき通知ファイルかを判定する
                                if (!hasConditionalNoticeFlag(this) &&
                                    jsonData.has("conditions")) {
                                    // Setting the flag here makes fetchUserInfo request user info
                                    // after this sync.
                                    setConditionalNoticeFlag(this)
                                }

                                // お知らせデータのDB保存
                                val noticeData = PP3NNoticeDBEntity()
                                noticeData.noticeID = jsonData.getInt("id")
                                noticeData.noticeData = jsonData.toString()
                                noticeData.noticeS3FilePath = s3Obj.url
                                noticeData.lastUpdateTime = s3Obj.s3FileLastModified
                                val registerResult = noticeContext.noticeDBAccessor.registerNoticeData(noticeData)
                                // A null or non-positive register result marks the sync as failed,
                                // but the remaining files are still processed.
                                if (registerResult == null || registerResult < 1) {
                                    result = false
                                }

                            } catch (jsonException: JSONException) {
                                // Malformed JSON only skips that file; result is left unchanged.
                                sdkContext.debugLogGenerator.generateDebugLog("debug",
                                    "通知リソースの登録をスキップ(ファイル異常)：${s3Obj.url}", null)
                            } catch (exception: Exception) {
                                result = false
                            }
                        }
                    } else {
                        // A null body for any queued file fails the whole sync.
                        result = false
                    }
                }
                // false becomes code 1 in performNoticeUpdate, so the update time is not saved and
                // the next trigger retries.
                return result
            }

            // アプリフリークエンシーファイル
            if (listObjectsOutput.s3Data.size > 0 &&
                listObjectsOutput.s3Data[0].s3Key.endsWith("appfrequency.json.gz")) {

                // The frequency object is taken off the S3 head before the merge comparison, so it
                // is never matched against DB paths.
                var freqUpdateTime: Long? = null
                val freqFile = noticeContext.appFrequencyAccessor.appFrequency
                if (freqFile != null) {
                    freqUpdateTime = noticeContext.appFrequencyAccessor.appFrequencyTime
                }
                appFrequencyTime = NoticeTimeUtil.convertLastModifiedDateToInt(
                    listObjectsOutput.s3Data[0].fileLastModified)
                // アプリフリークエンシーがない場合、又は更新日時が異なる場合アプリフリークエンシーファイルをダウンロードする
                if (freqFile == null || (freqUpdateTime != null && freqUpdateTime != appFrequencyTime)) {
                    s3Files.add(PP3CS3Obj(listObjectsOutput.s3Data[0].s3Key,
                        listObjectsOutput.s3Data[0].fileLastModified))
                }

                listObjectsOutput.s3Data.removeAt(0)
                // キーが'/'で終わる場合(ディレクトリ)は処理しない
            } else if (listObjectsOutput.s3Data.size > 0 &&
                listObjectsOutput.s3Data[0].s3Key.endsWith("/")) {
                // Directory placeholder keys are dropped without moving the DB cursor.
                listObjectsOutput.s3Data.removeAt(0)

                // S3のキーとDBのファイルパスを比べる
            } else if ((s3FilePathList.size != 0 || listObjectsOutput.s3Data.size <= 0) &&
                (listObjectsOutput.s3Data.size <= 0 || listObjectsOutput.s3Data[0].s3Key >=
                        s3FilePathList[0].noticeS3FilePath)) {
                // S3に存在しないDBのデータは削除する
                if ((listObjectsOutput.s3Data.size == 0 && s3FilePathList.size > 0) ||
                    (listObjectsOutput.s3Data.size > 0 &&
                            listObjectsOutput.s3Data[0].s3Key > s3FilePathList[0].noticeS3FilePath)) {

                    if (!noticeContext.noticeDBAccessor
                        .deleteNoticeDataByNoticeS3FilePath(s3FilePathList[0].noticeS3FilePath)) {
                        // A failed delete aborts with false, and files queued so far are not
                        // downloaded.
                        return false
                    }

                    // S3のファイルに存在するデータの更新日時と、DBの更新日時と比べる
                } else {
                    // Both times pass through the same NoticeTimeUtil conversion before they are
                    // compared. Any difference queues a re-download.
                    if (NoticeTimeUtil.convertLastModifiedDateToInt(
                            listObjectsOutput.s3Data[0].fileLastModified) !=
                        NoticeTimeUtil.convertLastModifiedDateToInt(s3FilePathList[0].lastUpdateTime)) {
                        s3Files.add(PP3CS3Obj(listObjectsOutput.s3Data[0].s3Key,
                            listObjectsOutput.s3Data[0].fileLastModified))
                        // マーカーの設定
                        marker = listObjectsOutput.s3Data[0].s3Key
                    } else {
                        // 更新日時が一致していて条件つき通知フラグが立っていない場合、
                        // DBのお知らせデータにjson keyの「conditions」が存在していたら、フラグを立てる。
                        if (!sdkContext.applicationContext
                                .getSharedPreferences("jp.evvetro.ppsdk3.pp3n_notice_resource", Context.MODE_PRIVATE)
                                .getBoolean("conditional_notice_flg", false)) {
                            // S3のキーからお知らせ通知IDを取り出し、DBのデータを取得する
                            val s3FileId = listObjectsOutput.s3Data[0].s3Key
                                .removePrefix(s3FilePrefix).removeSuffix(".json.gz").toInt()
                            val noticeData = getNoticeContext(this).noticeDBAccessor.getNoticeDataByNoticeID(s3FileId)

                            // データが取れない場合は処理中断
                            noticeData ?: return false
                            val tmpJsonStr = JSONObject(noticeData.noticeData)
                            if (tmpJsonStr.has("conditions")) {
                                setConditionalNoticeFlag(this)
                            }
                        }
                    }
                    // The S3 head is removed after a matching key, whether the file was queued or
                    // unchanged.
                    listObjectsOutput.s3Data.removeAt(0)
                }

                // The DB head is consumed both on deletion and on a match. The S3 head is only
                // removed on a match, so after a deletion it is compared with the next DB row.
                // マーカーの設定
                marker = s3FilePathList[0].noticeS3FilePath
                s3FilePathList.removeAt(0)
                continue
            } else {
                // DBに存在しないS3ファイルはダウンロード対象にする
                s3Files.add(PP3CS3Obj(listObjectsOutput.s3Data[0].s3Key,
                    listObjectsOutput.s3Data[0].fileLastModified))
                // マーカーの設定
                marker = listObjectsOutput.s3Data[0].s3Key
                listObjectsOutput.s3Data.removeAt(0)
            }
        }
    }

    /**
     * お知らせ更新のタスククラス
     */
    class UpdateNoticeResourceTask(
        private val sdkContext: PP3CSDKContextIF,
        private val resourceManager: NoticeResourceManager
    ) : PP3CBaseTask("PP3NNoticeResourceManager_UpdateNoticeResourceTask") {

        /**
         * Returns 1 whether it ran, skipped or failed; any exception is swallowed.
         */
        override fun doTask(context: Context): Int {
            try {
                sdkContext.debugLogGenerator.generateDebugLog(
                    "debug", "定期通知リソース更新確認開始", null)

                // ステータス(お知らせ):OFFの場合処理中断する
                if (!isNoticeActive()) {
                    sdkContext.debugLogGenerator.generateDebugLog(
                        "debug", "定期通知リソース更新中断(ステータス)", null)

                    return 1
                }

                val now = Date().time
                val saveTime = getExecutionTime(resourceManager)

                // 前回更新チェック
                if (saveTime != 0L) {
                    // 更新間隔を取得する
                    val updateTimeInterval =
                        sdkContext.remoteConfigAccessor.getValue(
                            "debug.notice_resource_update_interval",
                            Int::class.java, 86400
                        )
                            ?: 86400

                    // The interval is in seconds, with 86400 as the default. Example: if saveTime
                    // is T and now is T + 3,600,000 ms, then T + 86,400,000 > now, so the check is
                    // skipped. If now is not after saveTime, the check runs.
                    if (now > saveTime && saveTime + (updateTimeInterval * 1000L) > now) {
                        return 1
                    }
                }

                // 更新ステータスチェック
                val result = getUpdateStatus(resourceManager)

                // Code 2 (setting unchanged) still refreshes user info and the execution time;
                // only code 1 skips both.
                if (result != 1) {
                    val completed = updateUserInfo(resourceManager)

                    // 更新処理が正常に終了した場合
                    // 通知リソースが更新された場合のみ更新日時を保存する
                    if (completed) {
                        // The update time is saved only for a completed sync, but the execution
                        // time is saved for both 2 and 3.
                        if (result == 3) {
                            // お知らせ更新日時を保存
                            sdkContext.sharePreferenceAccessor.putLong(
                                "notice_update_last_time",
                                sdkContext.appSettingAccessor.noticeResourceUpdateTime)
                        }
                        // 保存時刻の更新
                        saveExecutionTime(resourceManager, now)
                    }
                }

                sdkContext.debugLogGenerator.generateDebugLog(
                    "debug", "定期通知リソース更新確認終了", null)
            } catch (e: Exception) {
            }

            return 1
        }
    }

    /**
     * Reads the current state on every call. Only an off-to-on change queues work, posted to
     * sdkThread's looper so the sync runs on that thread. getLooper returns null if the thread is
     * not alive, and then nothing is posted.
     */
    override fun updateState(sdkThread: HandlerThread) {
        val lastStatus = noticeActive
        // 最新のステータスを取得
        noticeActive = noticeContext.noticeStateAccessor.getNoticeState()
        Thread.currentThread().name

        if (noticeActive && !lastStatus) {
            val workerLooper = sdkThread.looper ?: return
            Handler(workerLooper).post(Runnable {
                saveUpdateTime(this)
            })
        }
    }
}
