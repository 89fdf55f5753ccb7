/*
 * Runs a subclass's execute and makes one more attempt only when the failure's message names a
 * lock, read-only or schema-change condition. The loop allows at most two attempts. Any other
 * failure ends it at once and null is returned.
 */
package jp.co.evvetro.ppsdk.notice.local.db

/**
 * データベースのロック状態を確認しリトライを行う
 */
open abstract class DbRetryTask {

   /**
    * リトライを実施する
    *
    * @return 処理結果
    */
   fun executeWithRetry(): Any? {
      // Attempts are counted from 0, and the loop exits once the count reaches 2, so execute runs
      // at most twice.
      var retryCount: Int = 0
      var isRetry = false
      do {
         try {
            // A successful attempt returns its result directly, even if that result is null.
            return execute()
         } catch (e: Exception) {
            // These are matched as substrings anywhere in the exception message, so wrapped or
            // longer messages still qualify for a retry.
            val localMessages = arrayOf(
               "database is locked",
               "database table is locked",
               "attempt to write a readonly database",
               "database schema has changed"
            )
            // An exception with a null message is never retried.
            if (e.message != null) {
               for (msg in localMessages) {
                  if (e.message!!.indexOf(msg) != -1) {
                     isRetry = true
                  }
               }
               if (!isRetry) {
                  val corruptMessages = arrayOf(
                     "database disk image is malformed",
                     "file is encrypted or is not a database"
                  )
                  for (msg in corruptMessages) {
                     if (e.message!!.indexOf(msg) != -1) {
                        isRetry = false
                     }
                  }
               }
            }
            // Any unmatched failure leaves the loop on the first attempt, and the exception is not
            // rethrown.
            if (!isRetry) {
               break
            }
         }
         retryCount++
      } while (retryCount < 2)
      // Reached after two retryable failures or one non-retryable failure, so callers cannot tell
      // either case from an execute that legitimately returned null.
      return null
   }

   /**
    * 実施する処理
    *
    * @return 処理結果
    */
   abstract fun execute(): Any?

}
