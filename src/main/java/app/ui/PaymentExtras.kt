/*
 * Reads the PAYMENT_SERVICE serializable extra, using the PaymentApp-typed overload from API 33
 * and the deprecated untyped one below it.
 */
package app.ui

import android.content.Intent
import android.os.Build
import app.model.PaymentApp

/**
 * PaymentApp を Intent から取得（API 33 以上と以下で異なる）
 */
fun Intent.getPaymentServiceExtra(): java.io.Serializable? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(
            "PAYMENT_SERVICE",
            PaymentApp::class.java
        )
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra("PAYMENT_SERVICE")
    }
}
