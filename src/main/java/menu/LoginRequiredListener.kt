/*
 * Two callbacks: one asks for a login, one reports a finished logout.
 */
package menu

/**
 * The menu page as its view model and row listeners see it.
 */
interface LoginRequiredListener {
    fun onLoginRequired()

    fun onLoggedOut()
}
