/*
 * Rebuilds the fragment's arguments from a Bundle. A missing isHideFooter key falls back to true,
 * which matches the constructor default.
 */
package app.cardregistration

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CardRegistrationFragmentArgs(
    val isHideFooter: Boolean = true,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardRegistrationFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(CardRegistrationFragmentArgs::class.java.classLoader)
            return CardRegistrationFragmentArgs(
                isHideFooter =
                    if (bundle.containsKey("isHideFooter")) {
                        bundle.getBoolean("isHideFooter")
                    } else {
                        true
                    },
            )
        }
    }
}
