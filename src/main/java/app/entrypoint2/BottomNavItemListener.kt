/*
 * Handles taps on the bottom navigation bar. Each tap first navigates to the tapped destination. A
 * tap on the card tab also starts a background check for a stored local card number, and if none
 * is found, NavigateOnFalseCallback sends the user to card registration. Taps on the five content
 * tabs are then logged to Firebase Analytics under a per-tab event name.
 */
package app.entrypoint2

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.lifecycle.viewModelScope
import app.model.ContentType
import jp.lantelix.R
import jp.lantelix.entrypoint.EntrypointActivity
import kotlinx.coroutines.launch

class BottomNavItemListener(
    private val navController: NavController,
    private val activity: EntrypointActivity
) : NavigationBarView.OnItemSelectedListener {


    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        NavigationUI.onNavDestinationSelected(item, navController)

        if (item.itemId == R.id.dest_card) {
            val viewModel = activity.navViewModel
            val callback = NavigateOnFalseCallback(navController)
            // Sends the user to card registration when no local card is stored
            viewModel.viewModelScope.launch {
                // An empty pointCardNo gives false, which makes the callback navigate. This check
                // runs only after the tab navigation above has been requested.
                callback(viewModel.loadLocalCardUseCase.fetchProfile().pointCardNo.length > 0)
            }
        }

        // Item ids other than these five map to null, so no analytics event is sent for them.
        val screen = when (item.itemId) {
            R.id.dest_information -> ContentType.INFORMATION
            R.id.dest_flyer -> ContentType.FLYER
            R.id.dest_card -> ContentType.CARD
            R.id.dest_recipe -> ContentType.RECIPE
            R.id.dest_emoney_history -> ContentType.EMONEY_HISTORY
            else -> null
        }

        screen?.let { type ->
            val eventName = when (type) {
                ContentType.INFORMATION -> "information"
                ContentType.FLYER -> "flyer"
                ContentType.CARD -> "card"
                ContentType.RECIPE -> "recipe"
                ContentType.EMONEY_HISTORY -> "emoney_history"
            }
            val params = Bundle()
            params.putString("clickEvent", eventName)
            // Example: tapping dest_flyer maps to FLYER and logs the event "flyer" with clickEvent
            // = "flyer".
            FirebaseAnalytics.getInstance(activity).logEvent(eventName, params)
        }

        // Returning true always marks the tapped item as selected, whatever
        // onNavDestinationSelected returned.
        return true
    }
}
