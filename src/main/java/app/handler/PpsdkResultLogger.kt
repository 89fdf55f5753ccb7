package app.handler

/**
 * Usable wherever a (code, message) callback is expected; a null message appears as "null".
 */
object PpsdkResultLogger : (String, String?) -> Unit {
    override fun invoke(code: String, message: String?) {
        log("PPSDK機能", "PPSDKサービス起動結果 code:$code, message:$message")
    }

    // Log output is disabled; the message is only built
    private fun log(tag: String, msg: String) {
    }
}
