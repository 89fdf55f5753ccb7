/*
 * Runs one of three deferred actions chosen by kind, casting target to the type that branch
 * expects. A target of the wrong type throws ClassCastException only when run() executes, not at
 * construction.
 */
package app.background

import com.google.firebase.messaging.FirebaseMessaging
import jp.lantelix.databinding.ProductListBinding
import jp.co.evvetro.ppsdk.core.l2.c_2

class DeferredTask(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        // Any kind other than 0 or 1, including negative values, falls to the else branch.
        when (kind) {
            0 -> {
                val messaging = target as FirebaseMessaging
                val autoInit = messaging.g
                // Use the stored flag if one is set, otherwise fall back to the default
                val enabled = synchronized(autoInit) {
                    autoInit.a()
                    autoInit.c ?: messaging.a.g()
                }
                if (enabled) {
                    messaging.h()
                }
            }
            1 -> (target as ProductListBinding).productList.c0(0)
            else -> c_2.a(target as c_2)
        }
    }
}
