/*
 * Gets app API tokens from the remote API and keeps them in a string store. login trades a card
 * number and PIN for a token, and mergeProfiles trades an old and new card pair for a fresh token
 * through an authenticated call. saveSession writes the token string and loadSession reads it
 * back. Only login maps transport errors; mergeProfiles has no error mapping of its own.
 */
package app.account.data

import api.SessionRepository
import app.api.error.EmptyRequestException
import app.api.error.HttpClientException
import app.datastore.StringStore
import app.model2.AppApiToken
import app.model2.PointCard
import data.retrofit.appapi.AppTokenApi
import data.retrofit.appapi.EmoneyApi
import app.api.errormapping.ApiErrorParser
import jp.lantelix.data.datasources.retrofit.appapi.v1.model.Card
import jp.lantelix.data.datasources.retrofit.appapi.v1.request.ChangeAppCardRequest
import jp.lantelix.data.datasources.retrofit.appapi.v1.request.FetchAppTokenRequest
import jp.lantelix.data.datasources.retrofit.appapi.v1.response.ChangeAppCardResponse
import retrofit2.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.SocketTimeoutException

/**
 * アプリトークンのリポジトリクラス
 *
 * アプリトークンを取得する通信と、データストアへの保存を連携する。
 *
 * @property normalEndpoint 認証なしでWebAPIを実行するためのオブジェクト
 * @property normalEndpointWithAuth 認証ありでWebAPIを実行するためのオブジェクト
 * @property appApiTokenStore アプリトークンを保存するためのDataStore
 */
open class AppTokenRepositoryImpl(
    private val normalEndpoint : AppTokenApi,
    private val normalEndpointWithAuth : EmoneyApi,
    private val appApiTokenStore : app.datastore.StringStore
) : SessionRepository {
    /**
     * ログインを実行する
     *
     * @param cardNo カード番号
     * @param pin ピンコード
     * @throws HttpClientException APIを実行し、エラーの場合
     * @throws EmptyRequestException ネットワークエラー
     */
    @Throws(HttpClientException::class, EmptyRequestException::class)
    override suspend fun login(cardNo: String, pin: String): AppApiToken {
        // Only HttpException and SocketTimeoutException are translated here; any other exception
        // from the call reaches the caller unchanged.
        try {
            return normalEndpoint.fetchAppToken(
                FetchAppTokenRequest(
                    cardNo = cardNo,
                    pin = pin
                )
            ).run {
                // Only the response's appToken is kept, and nothing is stored here, so saveSession
                // is what persists it.
                AppApiToken(this.appToken)
            }
        } catch (e: HttpException) {
            // URL, detail code and message are read from the same HttpException, so the caller
            // gets the HTTP status and error details in one object.
            throw HttpClientException(
                ApiErrorParser.requestUrl(e),
                ApiErrorParser.detailCode(e),
                e.code(),
                e.message()
            )
        } catch (e: SocketTimeoutException) {
            // A timeout with a null message becomes an EmptyRequestException with an empty message
            // rather than null.
            throw EmptyRequestException(e.message.orEmpty())
        }
    }
    /**
     * アプリトークンを保存する
     *
     * @param token アプリトークン
     */
    override suspend fun saveSession(token: AppApiToken){
        // Only the raw token string is stored, and loadSession rebuilds the AppApiToken from it.
        return appApiTokenStore.saveToken(token.appApiToken)
    }
    /**
     * カードを変更し、新しいアプリトークンを取得する
     *
     * @param oldCard 過去のカード
     * @param newCard 新しいカード
     */
    override suspend fun mergeProfiles(oldCard: PointCard, newCard: PointCard): AppApiToken =
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher. Each card is sent as its point card number plus PIN,
            // going from the old card to the new one.
            val request = ChangeAppCardRequest(
                from = Card(oldCard.pointCardNo, oldCard.pinCode),
                to = Card(newCard.pointCardNo, newCard.pinCode)
            )
            (AuthFacade.runAuthenticated("updateCard") {
                // The result of runAuthenticated is cast to ChangeAppCardResponse, so any other
                // result type throws ClassCastException. Failures are not mapped here as they are
                // in login.
                normalEndpointWithAuth.changeAppCard(request)
            } as ChangeAppCardResponse).run {
                AppApiToken(this.appToken)
            }
        }

    /**
     * Wraps whatever fetchToken returns, with no check here for an absent token.
     */
    override suspend fun loadSession(): AppApiToken = app.model2.AppApiToken(appApiToken = appApiTokenStore.fetchToken())
}
