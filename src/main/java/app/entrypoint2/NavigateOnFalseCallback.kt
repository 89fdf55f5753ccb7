/*
 * Navigates to card registration only when passed false; true does nothing.
 */
package app.entrypoint2

import androidx.navigation.NavController
import app.injection.ActionGlobalCardRegistration

class NavigateOnFalseCallback(private val navController: NavController) : (Boolean) -> Unit {
    override fun invoke(isRegistered: Boolean) {
        if (!isRegistered) {
            navController.navigate(ActionGlobalCardRegistration(true))
        }
    }
}
