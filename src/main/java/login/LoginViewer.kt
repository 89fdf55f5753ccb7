/*
 * Three callbacks: login done, show a failure, hide the keyboard.
 */
package login

/**
 * The login page as its view model sees it.
 */
interface LoginViewer {
    fun onLoginComplete()

    fun showError(error: Throwable)

    fun hideKeyboard()
}
