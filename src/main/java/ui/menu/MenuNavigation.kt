/*
 * Turns a menu item into navigation options and a call to j. It reports true only if f()
 * afterwards, or an element reached from it through w_2.d, has the item's id.
 */
package ui.menu

import android.view.MenuItem
import j1.e0_2
import j1.m_2
import j1.w_2
import j1.x_2
import j1.z
import jp.lantelix.R
import kotlin.sequences.generateSequence

object MenuNavigation {

    @JvmStatic
    fun navigateFromMenuItem(item: MenuItem, navController: m_2): Boolean {
        // Both f() and its b must be non-null, or the !! throws NullPointerException.
        val parent = navController.f()!!.b!!

        val enterAnim: Int
        val exitAnim: Int
        val popEnterAnim: Int
        val popExitAnim: Int
        // Activity destinations take view animations, all others animators.
        if (parent.i(item.itemId, true) is j1.b_2.a_2) {
            enterAnim = R.anim.nav_default_enter_anim
            exitAnim = R.anim.nav_default_exit_anim
            popEnterAnim = R.anim.nav_default_pop_enter_anim
            popExitAnim = R.anim.nav_default_pop_exit_anim
        } else {
            enterAnim = R.animator.nav_default_enter_anim
            exitAnim = R.animator.nav_default_exit_anim
            popEnterAnim = R.animator.nav_default_pop_enter_anim
            popExitAnim = R.animator.nav_default_pop_exit_anim
        }

        // Items outside the secondary category pop back to the start destination.
        val popUpTo: Int
        val popUpToInclusive: Boolean
        // For example, order 5 masks to 0 and pops, while order 0x10000 masks to 0x10000 and does
        // not.
        if ((item.order and 0x30000) == 0) {
            val a = navController.g()

            // Follows z.d from a.i(a.m, true) until it returns null and takes the last element's
            // h. A null start makes last() throw NoSuchElementException.
            popUpTo = generateSequence(a.i(a.m, true), z.d).last().h
            popUpToInclusive = true
        } else {
            popUpToInclusive = false
            popUpTo = -1
        }

        val options = e0_2(
            true, true, popUpTo, false, popUpToInclusive,
            enterAnim, exitAnim, popEnterAnim, popExitAnim
        )

        // Only IllegalArgumentException from j is turned into false; any other exception
        // propagates.
        return try {
            navController.j(item.itemId, null, options)
            val destination = navController.f()
            destination != null && hasDestinationWithId(destination, item.itemId)
        } catch (ex: IllegalArgumentException) {
            false
        }
    }

    // Checks the destination and all of its parents.
    @JvmStatic
    fun hasDestinationWithId(destination: x_2, id: Int): Boolean {
        return generateSequence(destination, w_2.d).any { it.h == id }
    }
}
