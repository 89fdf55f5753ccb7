/*
 * Four ways forward plus an error callback; only the forced update receives cardNo and pinNo.
 */
package tutorial

/**
 * Where the tutorial's version check sends the user once the last page is passed.
 */
interface TutorialViewer {
    fun navigateToHome()

    fun navigateToFirstPage()

    fun navigateToSecondPage()

    fun showForceUpdate(cardNo: String, pinNo: String)

    fun showError(error: Throwable)
}
