/*
 * The view receives limited-price results as a list or an error, and after a memo registration it
 * receives the already flag.
 */
package app.flyer.pricelist

/**
 * The limited-price screen as its view model sees it.
 */
interface LimitedPriceView {
    fun submitLimitedPriceViews(limitedPriceViews: ArrayList<FlyerLimitedPriceListItem>)

    fun showError(error: Throwable)

    fun onMemoRegistered(already: Boolean)
}
