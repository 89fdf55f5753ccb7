/*
 * MaintenanceViewModel.prepare calls navigateNext once maintenance is over and showError when the
 * check fails.
 */
package maintenance

/**
 * The maintenance page as its view model sees it.
 */
interface MaintenancePageView {
    fun navigateNext()

    fun showError(error: Throwable)
}
