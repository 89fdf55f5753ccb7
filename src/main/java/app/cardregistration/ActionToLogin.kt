/*
 * Navigation action to the login destination, carrying isHideFooter and from as arguments, which
 * default to true and "1".
 */
package app.cardregistration

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.lantelix.R

data class ActionToLogin(
    val isHideFooter: Boolean = true,
    val from: String = "1",
) : NavDirections {
    override val actionId: Int = R.id.action_to_login
    /**
     * Builds a new Bundle on each read from the current property values.
     */
    override val arguments: Bundle
        get() =
            Bundle().apply {
                putBoolean("isHideFooter", isHideFooter)
                putString("from", from)
            }
}
