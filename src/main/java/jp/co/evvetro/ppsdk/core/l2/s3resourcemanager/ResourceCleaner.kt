/*
 * release sets the app setting to null through the context; the instance carries nothing but that
 * context.
 */
package jp.co.evvetro.ppsdk.core.l2.s3resourcemanager

import jp.co.evvetro.ppsdk.core.interfaces.PP3CSDKContextIF

/**
 * サービス停止時に、S3から取得したアプリ設定を破棄する (次の開始で取得し直す)
 */
class ResourceCleaner(private val sdkContext: PP3CSDKContextIF) {
    companion object {
        @JvmStatic
        fun release(cleaner: ResourceCleaner) {
            cleaner.sdkContext.appSettingAccessor.setAppSetting(null)
        }
    }
}
