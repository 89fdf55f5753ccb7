package stubs

import java.security.MessageDigest
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in for the points server (cust-bf.example): member cards, member accounts and logins,
 * points and their history, purchases and receipts, stores and their flyers, withdrawals.
 *
 * Every call is a JSON POST. An error is an HTTP 400 with `{result_code, message}`; a call made
 * with the member token (header `Token`) that is missing or unknown gets a 401 with no body; a list
 * with nothing in it is answered with result code "0010". Card PINs and barcodes that the server
 * sends are hex-encoded, each character XOR-ed with the card number's characters in turn.
 * Tests and the start command fill the state through the public members.
 */
class PointsServerHost : StubServer.Host {
    /** A member card: 13 digits, or 16 digits for a card with e-money (its last 13 are its point card number). */
    class Card(val number: String, var pin: String, var points: Int = 0, var status: Int = 0, var replacedBy: String? = null) {
        val pointCardNo: String get() = if (number.length == 16) number.drop(3) else number
    }

    /** A member: the password is kept as the app sends it, SHA-256 of salt + password × 3001 in hex. */
    class Account(val loginId: String, val salt: String, val passwordHash: String, var cardNo: String,
                  val myStores: MutableList<String> = mutableListOf(), var withdrawn: Boolean = false)

    val cards = LinkedHashMap<String, Card>()
    val accounts = LinkedHashMap<String, Account>()
    /** Member token → login id. */
    val tokens = LinkedHashMap<String, String>()
    /** Point card number (13 digits) → its point history entries, newest first. */
    val pointHistory = HashMap<String, MutableList<JSONObject>>()
    /** Point card number (13 digits) → its purchases: the list fields plus `products` (the receipt lines). */
    val purchases = HashMap<String, MutableList<JSONObject>>()
    /** Stores as the store search answers them, with `latitude`, `longitude` and `belcpay_available` for shops.json. */
    val stores = mutableListOf<JSONObject>()
    /** Flyer items of each kind, each with its `store_code` and `category_code`. */
    val products = mutableListOf<JSONObject>()
    val bonusPoints = mutableListOf<JSONObject>()
    val limitedPrices = mutableListOf<JSONObject>()
    /** Calendar events, each with its `store_code` and `event_datetime` (yyyyMMdd). */
    val events = mutableListOf<JSONObject>()
    /** Withdrawals received: point card number, reason code and comment. */
    val withdrawals = mutableListOf<JSONObject>()

    private var issued = 0

    fun addMember(loginId: String, password: String, card: Card, salt: String = "salt-$loginId"): Account {
        cards[card.number] = card
        return Account(loginId, salt, hash(salt, password), card.number).also { accounts[loginId] = it }
    }

    override fun handles(host: String) = host == HOST

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val body = JSONObject(request.body.readUtf8().ifEmpty { "{}" })
        val path = request.requestUrl!!.encodedPath.removePrefix("/")
        val account = request.getHeader("Token")?.let { tokens[it] }?.let { accounts[it] }
        return when (path) {
            "api/belc/GetAccountLoginInfo" -> accountOf(body)?.let { ok().put("account_key", it.salt) } ?: error("2000")
            "api/belc/AccountLogin" -> login(body)
            "api/belcpay/TmpCardIssue" -> issue(body.getString("uuid"))
            "api/belc/ReissueCardNo" -> reissue(body.getString("card_no"))
            "api/belc/StoreInfoSearch" -> ok().put("store_list", JSONArray(stores.filter {
                (body.optString("store_code").isEmpty() || it.optString("store_code") == body.optString("store_code")) &&
                    (body.optString("address1").isEmpty() || it.optString("address1") == body.optString("address1"))
            }))
            "api/belc/GetFlyerProduct" -> flyer(products, body, "flyer_product_list")
            "api/belc/GetBonusPoint" -> flyer(bonusPoints, body, "bonus_point_list")
            "api/belc/GetLimitedPrice" -> flyer(limitedPrices, body, "limited_price_list")
            "api/belc/GetEventCalendar" -> list(events.filter {
                it.getString("store_code") == body.getString("store_code") &&
                    it.getString("event_datetime").take(8) in body.getString("date_from")..body.getString("date_to")
            }) { ok().put("event_calendar_list", JSONArray(it)) }
            "api/belc/GetPointInfo" -> pointInfo(cardOf(body.getString("point_card_no")), body, withBarcode = false)
            "api/belcpay/GetPointInfo" -> pointInfo(cards[body.getString("belcpay_card_no")], body, withBarcode = true)
            else -> if (account == null || account.withdrawn) MockResponse().setResponseCode(401) else member(path, body, account)
        }.let { if (it is JSONObject) MockResponse().setBody(it.toString()) else it as MockResponse }
    }

    private fun member(path: String, body: JSONObject, account: Account): Any {
        val card = cards.getValue(account.cardNo)
        return when (path) {
            "api/belc/AccountInfo" -> ok().put("point_card_no", card.pointCardNo).put("pin_code", card.pin)
                .put("belcpay_card_no", card.number.takeIf { it.length == 16 } ?: JSONObject.NULL)
                .put("belcpay_pin_code", if (card.number.length == 16) encode(card.number, card.pin) else JSONObject.NULL)
                .put("barcode_info", encode(card.number, card.number))
                .put("my_store1", account.myStores.getOrNull(0) ?: JSONObject.NULL)
                .put("my_store2", account.myStores.getOrNull(1) ?: JSONObject.NULL)
                .put("my_store3", account.myStores.getOrNull(2) ?: JSONObject.NULL)
            "api/belc/PointInfo" -> pointInfo(cardOf(body.getString("point_card_no")), body, withBarcode = false)
            "api/belc/GetPointHistory" -> page(pointHistory[body.getString("point_card_no")].orEmpty(), body, "point_history_list")
            "api/belc/GetPurchaseHistory" -> page(purchases[body.getString("point_card_no")].orEmpty(), body, "purchase_history_list")
            "api/belc/GetPurchaseHistoryItem" -> purchases[body.getString("point_card_no")].orEmpty().firstOrNull { p ->
                listOf("store_code", "pos_no", "receipt_no").all { p.getString(it) == body.getString(it) } &&
                    p.getString("date") == body.getString("transaction_datetime")
            }?.let { p ->
                ok().put("purchase_history_item", JSONObject(p.toString()).put("point_card_no", body.getString("point_card_no"))
                    .put("product_list", p.optJSONArray("products") ?: JSONArray()))
            } ?: error("3000")
            "api/belc/MyStoreEdit" -> {
                account.myStores.clear()
                account.myStores += listOf("my_store1", "my_store2", "my_store3").mapNotNull { body.optString(it).ifEmpty { null } }
                ok()
            }
            "api/belc/AccountWithdraw" -> {
                account.withdrawn = true
                tokens.values.removeAll { it == account.loginId }
                withdrawals += JSONObject().put("point_card_no", body.getString("point_card_no"))
                    .put("reason", body.getString("withdrawal_reason_code")).put("comment", body.getString("withdrawal_reason_comment"))
                ok()
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun login(body: JSONObject): Any {
        val account = accountOf(body) ?: return error("2000")
        if (account.passwordHash != body.getString("password")) return error("2010")
        val token = "bf-${tokens.size + 1}-${account.loginId}"
        tokens[token] = account.loginId
        return ok().put("token", token).put("lang", "ja").put("point_card_no", cards.getValue(account.cardNo).pointCardNo)
    }

    private fun issue(uuid: String): Any {
        issued++
        val card = Card("60000%011d".format(issued), "%04d".format((uuid.hashCode() and 0x7fffffff) % 10000), status = 2)
        cards[card.number] = card
        return ok().put("belcpay_card_no", card.number).put("pin_code", encode(card.number, card.pin))
            .put("barcord_info", encode(card.number, card.number)).put("account_id", "tmp-$issued")
    }

    private fun reissue(cardNo: String): Any {
        val next = cards[cardNo]?.replacedBy?.let { cards[it] } ?: return error("3700")
        return ok().put("belcpay_card_no", next.number).put("pin_code", encode(next.number, next.pin))
            .put("barcode_info", encode(next.number, next.number))
    }

    private fun pointInfo(card: Card?, body: JSONObject, withBarcode: Boolean): Any {
        if (card == null || card.pin != body.getString("pin_code")) return error("3100")
        val next = card.replacedBy?.let { cards[it] }
        return ok().put("point", card.points).put("crm_status", 0).put("bf_status", card.status)
            .put("barcode_info", if (withBarcode) encode(card.number, card.number) else JSONObject.NULL)
            .put("new_card_no", next?.number ?: JSONObject.NULL)
            .put("new_pin_code", next?.pin ?: JSONObject.NULL)
            .put("new_barcode_info", next?.let { encode(it.number, it.number) } ?: JSONObject.NULL)
    }

    private fun flyer(items: List<JSONObject>, body: JSONObject, key: String) = page(items.filter {
        it.getString("store_code") == body.getString("store_code") &&
            (body.getString("category_code").isEmpty() || it.getString("category_code") == body.getString("category_code"))
    }, body, key)

    private fun page(items: List<JSONObject>, body: JSONObject, key: String): Any = list(items) {
        val perPage = body.getInt("per_page")
        val page = body.getInt("page")
        ok().put("pager_page_cnt", (items.size + perPage - 1) / perPage).put("pager_current_page", page)
            .put("pager_per_page", perPage).put("total_cnt", items.size).put("update_date", "2024/04/01")
            .put(key, JSONArray(items.drop((page - 1) * perPage).take(perPage)))
    }

    private fun list(items: List<JSONObject>, answer: (List<JSONObject>) -> JSONObject): Any =
        if (items.isEmpty()) JSONObject().put("result_code", NO_DATA) else answer(items)

    private fun accountOf(body: JSONObject) = accounts[body.getString("login_id")]?.takeUnless { it.withdrawn }

    private fun cardOf(pointCardNo: String) = cards.values.firstOrNull { it.pointCardNo == pointCardNo }

    private fun ok() = JSONObject().put("result_code", "0000")

    private fun error(code: String) = MockResponse().setResponseCode(400)
        .setBody(JSONObject().put("result_code", code).put("message", "error $code").toString())

    companion object {
        const val HOST = "cust-bf.example"
        const val NO_DATA = "0010"

        fun hash(salt: String, password: String): String {
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(salt.toByteArray())
            repeat(3001) { digest.update(password.toByteArray()) }
            return digest.digest().joinToString("") { "%02x".format(it) }
        }

        fun encode(cardNo: String, code: String) =
            code.mapIndexed { i, c -> "%02x".format(c.code xor cardNo[i % cardNo.length].code) }.joinToString("")
    }
}
