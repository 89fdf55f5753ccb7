package app.entrypoint2

import app.injection.ActionGlobalCardRegistration

/**
 * Acts only on false; true does nothing.
 */
class NavigateOnFalseCallback(private val navController: j1.m_2) : (Boolean) -> Unit {
    override fun invoke(isRegistered: Boolean) {
        if (!isRegistered) {
            navController.l(ActionGlobalCardRegistration(true))
        }
    }
}
