package app.handler

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import jp.lantelix.MainApplication

object Analytics {
    /**
     * Created on first use of this object, so MainApplication.instance must already be set.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(MainApplication.getApplicationContext())
    /**
     * The same empty Bundle goes with every event.
     */
    private val eventParams = Bundle()

    fun logEvent(tagName: String) {
        firebaseAnalytics.logEvent(tagName, eventParams)
    }
}
