/*
 * Navigation argument holder for the login page, carrying the single required string from.
 */
package login

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The login page's argument: where it was opened from ("1" from the card screens, "menu" from the
 * menu).
 */
data class LoginFragmentArgs(val from: String) : NavArgs {
    companion object {
        /**
         * Reads "from" from the bundle. A missing key or a null value makes requireNotNull throw
         * IllegalArgumentException with the message shown.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs = LoginFragmentArgs(
            requireNotNull(bundle.getString("from")) { "Argument \"from\" is marked as non-null but was passed a null value." },
        )
    }
}
