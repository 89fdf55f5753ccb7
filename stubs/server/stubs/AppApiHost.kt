package stubs

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Stand-in for the app API (api.appv2.example, api.appv2.store.example): app tokens for a card and
 * PIN that the points server knows, e-money balance and history, moving e-money to a new card, and
 * the static files bin/v1/maintenance.json and bin/v1/shops.json (the points server's stores).
 *
 * A 16-digit card that the points server knows and that has no e-money record holds a zero balance.
 * An error is `{code, message}`: 400 "400900" for a card or PIN it does not know, 400 "400800"
 * for any call but maintenance.json during maintenance, 401 "401000" for a missing or unknown
 * token (header `Access-Token`) and 401 "401010" for an expired one. Tests and the start command
 * set the state through the public members.
 */
class AppApiHost(private val points: PointsServerHost) : StubServer.Host {
    class Emoney(var balance: Int, var expiresDate: String?, var updatedAt: String, val history: MutableList<JSONObject> = mutableListOf())

    /** Card number → its e-money; history entries as the history call answers them. */
    val emoney = HashMap<String, Emoney>()
    /** App token → the card it was issued for, in the order issued. */
    val tokens = LinkedHashMap<String, String>()
    val expiredTokens = HashSet<String>()
    /** When set, every token is issued already expired. */
    var issueExpiredTokens = false
    var maintenance = false
    var androidForceUpdateVersion = "0.0.0"
    var iosForceUpdateVersion = "0.0.0"

    override fun handles(host: String) = host in HOSTS

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath.removePrefix("/")
        if (path == "bin/v1/maintenance.json") return answer(JSONObject().put("is_maintenance", maintenance)
            .put("android", JSONObject().put("force_update_version", androidForceUpdateVersion))
            .put("ios", JSONObject().put("force_update_version", iosForceUpdateVersion)))
        if (maintenance) return error(400, "400800")
        if (path == "bin/v1/shops.json") return answer(JSONObject().put("store_list", JSONArray(points.stores.map { store ->
            JSONObject().apply { SHOP_KEYS.forEach { put(it, store.opt(it)) } }
        })))
        val body = JSONObject(request.body.readUtf8().ifEmpty { "{}" })
        if (path == "api/v1/app-token") {
            val card = card(body.getString("card_no"), body.getString("pin")) ?: return error(400, "400900")
            return answer(JSONObject().put("app_token", issue(card)))
        }
        val token = request.getHeader("Access-Token")
        val tokenCard = tokens[token] ?: return error(401, "401000")
        if (token in expiredTokens) return error(401, "401010")
        return when (path) {
            "api/v1/auth/emoney/balance", "api/v1/auth/emoney/history" -> {
                val cardNo = body.getString("card_no")
                if (cardNo != tokenCard || card(cardNo, body.getString("pin")) == null) return error(400, "400900")
                // A 16-digit card is issued as an e-money card, so one with no record yet holds nothing.
                val money = if (cardNo.length != 16) emoney[cardNo] ?: return error(400, "400900")
                    else emoney.getOrPut(cardNo) { Emoney(0, null, Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()) }
                answer(if (path.endsWith("balance")) JSONObject().put("balance", money.balance)
                    .put("expires_date", money.expiresDate ?: JSONObject.NULL).put("updated_at", money.updatedAt)
                else JSONObject().put("card_no", cardNo).put("balance", money.balance).put("history", JSONArray(money.history)))
            }
            "api/v1/auth/app-card/change" -> {
                val from = body.getJSONObject("from")
                val to = body.getJSONObject("to")
                if (from.getString("card_no") != tokenCard || card(from.getString("card_no"), from.getString("pin_no")) == null) return error(400, "400900")
                val next = card(to.getString("card_no"), to.getString("pin_no")) ?: return error(400, "400900")
                emoney.remove(tokenCard)?.let { emoney[next] = it }
                answer(JSONObject().put("app_token", issue(next)))
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** The card number as the app names it, when the points server knows it with this PIN. */
    private fun card(cardNo: String, pin: String) =
        points.cards.values.firstOrNull { (it.number == cardNo || it.pointCardNo == cardNo) && it.pin == pin }?.let { cardNo }

    private fun issue(cardNo: String): String {
        val token = "app-${tokens.size + 1}"
        tokens[token] = cardNo
        if (issueExpiredTokens) expiredTokens += token
        return token
    }

    private fun answer(json: JSONObject) = MockResponse().setBody(json.toString())

    private fun error(status: Int, code: String) = MockResponse().setResponseCode(status)
        .setBody(JSONObject().put("code", code).put("message", "error $code").toString())

    companion object {
        val HOSTS = setOf("api.appv2.example", "api.appv2.store.example")
        private val SHOP_KEYS = listOf("store_code", "store_name", "business_open", "business_close", "latitude", "longitude", "belcpay_available")
    }
}
