/*
 * Decides whether notices may be processed. It checks, in order, the SDK state, the app's
 * noticeStart setting and the "push.stop" remote flag. The last SDK-derived result is cached, so
 * LOADING repeats the previous answer.
 */
package jp.co.evvetro.ppsdk.notice.store

import jp.co.evvetro.ppsdk.core.interfaces.PP3CPPSdkState
import jp.co.evvetro.ppsdk.core.interfaces.PP3CSDKContextIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeStateAccessorIF

class NoticeStateChecker(
   private val sdkContext: PP3CSDKContextIF
) : PP3NNoticeStateAccessorIF {

   // 前回チェック時のステータス
   private var cachedNoticeState: Boolean = checkPpSdkState()

   /**
    * @return 通知可能：true 通知不可：false
    */
   fun checkPpSdkState(): Boolean {
      val isEnabled: Boolean = when (sdkContext.ppsdkStateAccessor.getPPSdkState()) {
         // LOADING中は直前の状態を返す
         PP3CPPSdkState.LOADING -> cachedNoticeState
         PP3CPPSdkState.WORK    -> true
         else                   -> false
      }
      return isEnabled
   }

   /**
    * Each call refreshes the cache before the other checks, so later LOADING results reflect this
    * call's outcome.
    */
   override fun getNoticeState(): Boolean {
      // 前回チェック時のステータスを保持
      cachedNoticeState = checkPpSdkState()

      if (!cachedNoticeState) {
         return false
      }

      // Only an explicit false blocks notices.
      if (false == sdkContext.appSettingAccessor.noticeStart) {
         return false
      }

      // The flag is requested with false as its default, and only a true value stops notices.
      if (true == sdkContext.remoteConfigAccessor.getValue(
            "push.stop", Boolean::class.java, false
         )
      ) {
         // リモートコンフィグ値がtrueの場合は通知を処理しない
         return false
      }

      return true
   }

}
