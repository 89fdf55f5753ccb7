/*
 * Singleton entry point the SDK core calls to start the notice library, add runtime permission
 * requests and forward state updates. initLibrary has to run first: it keeps the SDK context,
 * records the library version in the app settings and initializes the shared controller that
 * updateState later delegates to.
 */
package jp.co.evvetro.ppsdk.notice.l2

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.HandlerThread
import androidx.core.content.PermissionChecker
import jp.co.evvetro.ppsdk.core.interfaces.PP3CLibraryIF
import jp.co.evvetro.ppsdk.core.interfaces.PP3CSDKContextIF
import jp.co.evvetro.ppsdk.notice.util.DeviceTokenUtil

object PP3NNoticeLibrary : PP3CLibraryIF {

    /**
     * Assigned only in initLibrary, so calling updateState before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var noticeController: PP3NNoticeController

    private var mSdkContext : PP3CSDKContextIF? = null

    override fun initLibrary(sdkContext: PP3CSDKContextIF) {
        val context = sdkContext.applicationContext
        mSdkContext = sdkContext
        sdkContext.appSettingAccessor.setNoticeVer("3.5.2")

        //コントローラーの初期化
        noticeController = PP3NNoticeController.getInstance()
        noticeController.init(sdkContext)

        return
    }

    /**
     * Returns without doing anything when initLibrary has not yet stored the SDK context.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun requestLibraryPermissionDialog(permitList: ArrayList<String>) {
        // コンテキストの取得
        val sdkContext = mSdkContext ?: return
        val context = sdkContext.applicationContext

        // Android 13 以上ではプッシュ通知権限をユーザーにリクエストする必要がある
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            // TargetSdkVersion13未満か判定
            if (Build.VERSION_CODES.TIRAMISU > context.applicationInfo.targetSdkVersion) {
                // TargetSdkVersion 13未満の場合、通知権限の処理をユーティリティに任せる
                DeviceTokenUtil.requestNotificationPermission(sdkContext)
            } else {
                // TargetSdkVersion 13以上の場合、プッシュ通知の許可がなければ権限リストに入れる
                if (PermissionChecker.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                    == PermissionChecker.PERMISSION_DENIED
                ) {
                    // Only appends to the caller's list; below Android 13, or when the permission
                    // is already granted, the list is left unchanged.
                    permitList.add(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    override fun updateState(sdkThread: HandlerThread) {
        noticeController.updateState(sdkThread)
    }

}
