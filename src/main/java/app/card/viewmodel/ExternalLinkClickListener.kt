/*
 * Both URIs are looked up in the catalog for the given payment app on every click, and each is
 * wrapped in an ACTION_VIEW intent.
 */
package app.card.viewmodel

import android.content.Intent
import android.net.Uri
import android.view.View
import jp.lantelix.databinding.PageCardBinding
import jp.lantelix.pages.card.CardFragment
import app.model.PaymentApp
import app.model.PaymentAppCatalog

/**
 * Opens the payment app, falling back to its store page when the app cannot be started.
 */
class ExternalLinkClickListener(
    private val link: PaymentApp,
    private val binding: PageCardBinding,
    private val fragment: CardFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val catalog = PaymentAppCatalog.SERVICES
        val deepLink = Uri.parse(catalog.linksFor(link).link)
        val storeLink = Uri.parse(catalog.linksFor(link).store)

        val intent = Intent(Intent.ACTION_VIEW, deepLink)
        val storeIntent = Intent(Intent.ACTION_VIEW, storeLink)
        // runCatching catches any throwable from startActivity, such as ActivityNotFoundException
        // when no app handles the deep link. The store intent is started outside it, so a failure
        // there propagates.
        val result = runCatching { fragment.startActivity(intent) }
        result.onFailure { fragment.startActivity(storeIntent) }
    }
}
