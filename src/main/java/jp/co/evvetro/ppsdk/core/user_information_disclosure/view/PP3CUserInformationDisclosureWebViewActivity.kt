/*
 * Loads the disclosure HTML into a WebView from the path passed in the intent, and calls the
 * pending disclosure callback when the activity is really finishing.
 */
package jp.co.evvetro.ppsdk.core.user_information_disclosure.view

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import jp.co.evvetro.ppsdk.core.user_information_disclosure.UserInformationDisclosure
import jp.lantelix.R

/**
 * 利用者情報の開示ページ (INTENT_KEY_HTML_URL_PATH の index.html) を表示する。閉じたら show のコールバックを呼ぶ
 */
class PP3CUserInformationDisclosureWebViewActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ppsdk_activity_user_information_disclosure)
        // Without the path extra, the activity finishes at once, and onDestroy still runs the
        // callback.
        val urlPath = intent.getStringExtra("INTENT_KEY_HTML_URL_PATH") ?: return finish()
        findViewById<WebView>(R.id.ppsdk_disclosure_web_view).loadUrl("$urlPath/index.html")
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing skips a destroy caused by a configuration change such as rotation, so the
        // callback is not called while the page stays open.
        if (isFinishing) {
            UserInformationDisclosure.invokePendingCallback()
        }
    }
}
