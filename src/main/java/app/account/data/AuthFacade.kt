/*
 * Runs suspending blocks one at a time behind a shared Mutex and converts their failures into the
 * app's error types. The lock is held for the whole block, so a slow call delays every other
 * caller of runAuthenticated.
 */
package app.account.data

import android.util.Log
import app.api.error.EmptyRequestException
import app.api.error.HttpClientException
import app.api.errormapping.ApiErrorParser
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException

object AuthFacade {
    // 認証処理を直列に実行するためのロック
    private val mutex = Mutex()

    // リフレッシュトークンの失効をシミュレートするためのフラグ
    var simulateExpiredToken = false

    suspend fun runAuthenticated(accountId: String, block: suspend () -> Any): Any {
        return mutex.withLock {
            if (simulateExpiredToken) {
                // This is thrown before the block runs, with the account ID in the URL slot, a
                // fixed detail code and status 0.
                throw HttpClientException(accountId, "88888888", 0, "")
            }

            try {
                return block()
            } catch (k: HttpException) {
                // The flag is read again because it is public and can change while the block is
                // suspended.
                return if (!simulateExpiredToken) {
                    throw HttpClientException(
                        ApiErrorParser.requestUrl(k),
                        ApiErrorParser.detailCode(k),
                        k.code(),
                        k.message ?: ""
                    )
                } else {
                    // 失効シミュレーション中は403エラーとして扱う
                    val errorCode = k.response()?.raw()?.request?.url?.toString() ?: ""
                    throw HttpClientException(errorCode, "99999999", 403, "")
                }
            } catch (e: EmptyRequestException) {
                throw EmptyRequestException(e.message ?: "")
            }  catch (e: Exception) {
                Log.e("REAUTH_TEST","AuthFacade($accountId): Unknown Exception occurred[${e.message}]")
                throw e
            }
        }
    }

}
