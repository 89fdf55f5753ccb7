/*
 * Sets the bottom bar tab images for the current navigation destination. Each call first resets
 * four tabs to their inactive drawables, then swaps in the active drawable for the tab that
 * matches the destination. The ViewBundle slots map second to e-money history, third to flyer,
 * fourth to information and fifth to recipe; no card tab image is set here. The Context is fetched
 * through the lambda at each drawable load rather than being held.
 */
package app.entrypoint2

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import jp.lantelix.databinding.ViewBundle
import app.ui.DrawableLoader
import jp.lantelix.R

class BottomNavTabIcons(
    private val bottomNavTopFooter: ViewBundle,
    private val getContext: () -> Context
) {

    fun updateTabIcons(destination: String) {
        val binding = bottomNavTopFooter
        val context = getContext

        // Resetting all four tabs first means the previously active tab loses its highlight before
        // the new one is set.
        binding.fourth.background = DrawableLoader.loadDrawable(context(), R.drawable.tab_information)
        (binding.third as AppCompatImageView).background =
            DrawableLoader.loadDrawable(context(), R.drawable.tab_flyer)
        (binding.fifth as AppCompatImageView).background =
            DrawableLoader.loadDrawable(context(), R.drawable.tab_recipe)
        (binding.second as AppCompatImageView).background =
            DrawableLoader.loadDrawable(context(), R.drawable.tab_belcpay_history)

        // Only the text after the last slash is compared, so "x/dest_recipe" and "dest_recipe"
        // both select the recipe tab.
        val currentDestination = destination.substringAfterLast("/")

        // Destinations other than the five listed names, and dest_card, leave every tab in its
        // inactive state.
        when (currentDestination) {
            "dest_information", "dest_flyer", "dest_card", "dest_recipe", "dest_emoney_history" -> {
                when (currentDestination) {
                    "dest_information" -> (binding.fourth as AppCompatImageView).background =
                        DrawableLoader.loadDrawable(context(), R.drawable.tab_information_active)

                    "dest_flyer" -> binding.third.background =
                        DrawableLoader.loadDrawable(context(), R.drawable.tab_flyer_active)

                    "dest_card" -> {}
                    "dest_recipe" -> binding.fifth.background =
                        DrawableLoader.loadDrawable(context(), R.drawable.tab_recipe_active)

                    "dest_emoney_history" -> binding.second.background =
                        DrawableLoader.loadDrawable(context(), R.drawable.tab_belcpay_history_active)
                }
            }

            else -> {
            }
        }
    }
}
