/*
 * Rebuilds the card screen's single boolean argument from a navigation Bundle.
 */
package app.card.viewmodel

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * カード画面に渡す引数。
 */
data class CardFragmentArgs(
    val showCardExplanation: Boolean = false,
) : NavArgs {
    companion object {
        /**
         * Bundle から引数を復元する。
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardFragmentArgs {
            bundle.setClassLoader(CardFragmentArgs::class.java.classLoader)
            // A missing key yields false, the same as the constructor default, so a Bundle without
            // the flag gives CardFragmentArgs(false).
            val shouldShowExplanation =
                if (bundle.containsKey("showCardExplanation")) {
                    bundle.getBoolean("showCardExplanation")
                } else {
                    false
                }
            return CardFragmentArgs(shouldShowExplanation)
        }
    }
}
