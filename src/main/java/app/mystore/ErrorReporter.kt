/*
 * Callbacks for handing my-store cities and errors to the screen.
 */
package app.mystore

/**
 * The my-store setting screen as its view model sees it.
 */
interface ErrorReporter {
    fun setMyStoreCities(myStoreCityViews: ArrayList<MyStoreCityView>)

    fun showError(error: Throwable)
}
