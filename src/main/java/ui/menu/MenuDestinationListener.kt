/*
 * Checks every menu item whose id appears in the reported destination's chain. Once the weakly
 * held view has been collected, it removes itself from the controller given at construction rather
 * than the one passed in.
 */
package ui.menu

import android.os.Bundle
import androidx.core.view.forEach
import j1.m_2
import j1.x_2
import p4.g_2
import java.lang.ref.WeakReference

class MenuDestinationListener(
    private val viewRef: WeakReference<g_2>,
    private val controller: m_2
) : m_2.b_2 {
    override fun a(controller: m_2, destination: x_2, bundle: Bundle?) {
        // The view is gone: stop listening.
        val view: g_2 = viewRef.get() ?: this.controller.p.remove(this).let { return }

        view.menu.forEach { menuItem ->
            if (MenuNavigation.hasDestinationWithId(destination, menuItem.itemId))
                menuItem.isChecked = true
        }
    }
}
